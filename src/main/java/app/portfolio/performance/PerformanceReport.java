/*
 * Turns a list of holdings into ranked views for each period: the largest gainers and losers with
 * their percent shares, the largest positive amounts, and gain, loss and net totals for the top 5,
 * 10 and 15 holdings. fromJson and difference both fill the holdings list, create the four result
 * containers and then run the four compute methods. Each compute method copies and sorts the
 * holdings without changing the source list. The containers must exist before the compute methods
 * run, because those methods put their results into them. A failed difference returns null rather
 * than a report.
 */
package app.portfolio.performance;

import app.logging.LogFacade;
import com.mirovel.android.core.configuration.model.ExchangeCodeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PerformanceReport {
    /**
     * Source data for every computed view; it is created empty in the constructor so fromJson and
     * difference can append to it.
     */
    private List<HoldingPerformance> holdings;
    /**
     * Keyed by period; each list holds up to five named entries plus an optional combined
     * remainder entry.
     */
    private Map<Period, List<Contributor>> gainersByPeriod;
    private Map<Period, List<Contributor>> losersByPeriod;
    private List<Contributor> dailyContributors;
    /**
     * Each list holds three summaries, at positions 0, 1 and 2, for the top 5, top 10 and top 15.
     */
    private Map<Period, List<RankSummary>> summaryByPeriod;

    /**
     * Only holdings is created here; the result maps and the contributor list stay null until a
     * factory method sets them.
     */
    protected PerformanceReport() {
        super();
        holdings = new ArrayList<>();
    }

    public static PerformanceReport fromJson(ExchangeCodeList exchangeCodeList, JSONArray holdings) throws JSONException {
        PerformanceReport performanceReport = new PerformanceReport();
        // Holdings keep the array order, and a malformed element throws JSONException out of
        // fromJson.
        for (int i = 0; i < holdings.length(); i++) {
            HoldingPerformance h = HoldingPerformance.fromJson(exchangeCodeList, holdings.getJSONObject(i));
            performanceReport.holdings.add(h);
        }

        // These must be created before the compute calls below, which write into them. With an
        // empty array they stay empty, because each compute method returns early.
        performanceReport.gainersByPeriod = new HashMap<>();
        performanceReport.losersByPeriod = new HashMap<>();
        performanceReport.dailyContributors = new ArrayList<>();
        performanceReport.summaryByPeriod = new HashMap<>();

        // Each call reads only holdings and writes its own container, so none of the four depends
        // on another's result.
        performanceReport.computeGainers();
        performanceReport.computeLosers();
        performanceReport.computeDailyContributors();
        performanceReport.computeSummaries();

        return performanceReport;
    }

    // Top 5 positive changes per period, the rest grouped as one entry.
    private void computeGainers() {
        if (null == holdings || holdings.size() <= 0) return;
        for (int i = 0; i < Period.values().length; i++) {
            Period p = Period.values()[i];
            // A fresh copy for each period keeps holdings in its original order and lets the
            // removal loop drop entries.
            final List<HoldingPerformance> local = new ArrayList<>(holdings);
            // Sorted descending by change, so the largest gains come first.
            Collections.sort(local, (o1, o2) -> Double.compare(o2.getChange(p), o1.getChange(p)));
            double positive = 0.0;
            for (Iterator<HoldingPerformance> it = local.iterator(); it.hasNext(); ) {
                HoldingPerformance h = it.next();
                // Zero and negative changes are dropped; positive is the sum of what remains and
                // is the base for every percent.
                if (h.getChange(p) <= 0.0) {
                    it.remove();
                } else {
                    positive += h.getChange(p);
                }
            }

            List<Contributor> contributors = new ArrayList<>();
            double others = 0.0;
            // k always equals j, so the first five positive holdings get their own entries and the
            // rest sum into others. For example, changes of 10, 6, 4 and -2 give positive 20 and
            // percents of 50, 30 and 20, with no combined entry.
            for (int j = 0, k = 0; j < local.size(); j++, k++) {
                if (k < 5) {
                    Contributor contributor = Contributor.create(local.get(j).getName());
                    double v = local.get(j).getChange(p);
                    contributor.setValue(v);
                    // An empty list after removal means this line never runs, so the division only
                    // happens with a positive base.
                    contributor.setPercent(100 * v / positive);
                    contributors.add(contributor);
                } else {
                    others += local.get(j).getChange(p);
                }
            }

            // The remainder entry is added only when more than five holdings gained. Its percent
            // is its share of the same positive total, so a list's percents sum to 100 up to
            // rounding.
            if (others > 0) {
                Contributor contributor = Contributor.create("Diğer");
                double other = others;
                contributor.setValue(other);
                contributor.setPercent(100 * other / positive);
                contributors.add(contributor);
            }

            gainersByPeriod.put(p, contributors);
        }
    }

    // Top 5 negative changes per period, the rest grouped as one entry.
    private void computeLosers() {
        if (null == holdings || holdings.size() <= 0) {
            return;
        }
        for (int i = 0; i < Period.values().length; i++) {
            Period p = Period.values()[i];
            final List<HoldingPerformance> local = new ArrayList<>(holdings);
            // Sorted ascending by change, so the deepest losses come first.
            Collections.sort(local, (o1, o2) -> Double.compare(o1.getChange(p), o2.getChange(p)));
            double negative = 0.0;
            for (Iterator<HoldingPerformance> it = local.iterator(); it.hasNext(); ) {
                HoldingPerformance h = it.next();
                // Zero and positive changes are dropped; negative accumulates the absolute losses,
                // so it ends up positive.
                if (h.getChange(p) >= 0.0) {
                    it.remove();
                } else {
                    negative += Math.abs(h.getChange(p));
                }
            }

            List<Contributor> contributors = new ArrayList<>();
            double others = 0.0;
            for (int j = 0, k = 0; j < local.size(); j++, k++) {
                if (k < 5) {
                    Contributor contributor = Contributor.create(local.get(j).getName());
                    // Values keep their negative sign, while percents are positive shares of the
                    // total loss: changes of -8 and -2 give negative 10 and percents of 80 and 20.
                    double v = local.get(j).getChange(p);
                    contributor.setValue(v);
                    double xc = Math.abs(v) * 100;
                    contributor.setPercent(xc / Math.abs(negative));
                    contributors.add(contributor);
                } else {
                    // others is summed as absolute values and negated below, so the combined
                    // entry's value is negative like the other entries.
                    others += Math.abs(local.get(j).getChange(p));
                }
            }

            if (others > 0) {
                Contributor contributor = Contributor.create("Diğer");
                double p1 = Math.abs(others) * 100;
                double p2 = Math.abs(negative);
                double other = others * -1;
                contributor.setValue(other);
                contributor.setPercent(p1 / p2);
                contributors.add(contributor);
            }

            losersByPeriod.put(p, contributors);
        }
    }

    // Top 5 positive amounts, the rest grouped as one entry.
    private void computeDailyContributors() {
        if (null == holdings || holdings.size() <= 0) {
            return;
        }
        // Uses the amount, not any period change, so the result is the same for every period and
        // is stored once.
        final List<HoldingPerformance> local = new ArrayList<>(holdings);
        Collections.sort(local, (o1, o2) -> Double.compare(o2.getAmount(), o1.getAmount()));
        double total = 0.0;
        for (Iterator<HoldingPerformance> it = local.iterator(); it.hasNext(); ) {
            HoldingPerformance h = it.next();
            // Non-positive amounts are left out of both the entries and the total; amounts of 60,
            // 30 and 10 give percents of 60, 30 and 10.
            if (h.getAmount() <= 0.0) {
                it.remove();
            } else {
                total += h.getAmount();
            }
        }

        List<Contributor> contributors = new ArrayList<>();
        double others = 0.0;
        for (int j = 0, k = 0; j < local.size(); j++, k++) {
            if (k < 5) {
                Contributor contributor = Contributor.create(local.get(j).getName());
                double v = local.get(j).getAmount();
                contributor.setValue(v);
                contributor.setPercent(100 * v / total);
                contributors.add(contributor);
            } else {
                others += local.get(j).getAmount();
            }
        }

        if (others > 0) {
            Contributor contributor = Contributor.create("Diğer");
            double other = others;
            contributor.setValue(other);
            contributor.setPercent(100 * other / total);
            contributors.add(contributor);
        }

        dailyContributors = contributors;
    }

    // Gain, loss and net of the top 5, 10 and 15 holdings per period, relative to the total positive amount.
    private void computeSummaries() {
        if (null == holdings || holdings.size() <= 0) {
            return;
        }
        for (int i = 0; i < Period.values().length; i++) {
            Period p = Period.values()[i];
            // total becomes the sum of all positive amounts and is the base for every percent
            // below. With no positive amount it is 0, and double division then gives infinity or
            // NaN percents.
            final List<HoldingPerformance> local = new ArrayList<>(holdings);

            RankSummary summary5 = RankSummary.of(5);
            RankSummary summary10 = RankSummary.of(10);
            RankSummary summary15 = RankSummary.of(15);
            Collections.sort(local, (o1, o2) -> Double.compare(o2.getAmount(), o1.getAmount()));
            double total = 0.0;
            double gain5 = 0.0;
            double gain10 = 0.0;
            double gain15 = 0.0;
            for (int j = 0; j < local.size(); j++) {
                HoldingPerformance h = local.get(j);
                if (h.getAmount() > 0.0) {
                    total += h.getAmount();
                    if (j < 5) {
                        gain5 += h.getAmount();
                    }
                    if (j < 10) {
                        gain10 += h.getAmount();
                    }
                    if (j < 15) {
                        gain15 += h.getAmount();
                    }
                }
            }

            Period finalP = p;
            // Sorted by change descending, and j is the position in the full list, so gain5 adds
            // the positive changes among the first five positions.
            Collections.sort(local, (o1, o2) -> Double.compare(o2.getChange(finalP), o1.getChange(finalP)));
            gain5 = 0.0;
            gain10 = 0.0;
            gain15 = 0.0;
            for (int j = 0; j < local.size(); j++) {
                HoldingPerformance h = local.get(j);
                if (h.getChange(p) > 0.0) {
                    if (j < 5) {
                        gain5 += h.getChange(p);
                    }
                    if (j < 10) {
                        gain10 += h.getChange(p);
                    }
                    if (j < 15) {
                        gain15 += h.getChange(p);
                    }
                }
            }

            summary5.setGain(gain5);
            summary5.setGainPercent(100 * gain5 / total);
            summary10.setGain(gain10);
            summary10.setGainPercent(100 * gain10 / total);
            summary15.setGain(gain15);
            summary15.setGainPercent(100 * gain15 / total);

            Period finalP1 = p;
            // Sorted ascending, so the largest losses take the first positions; the loss sums keep
            // their negative sign.
            Collections.sort(local, (o1, o2) -> Double.compare(o1.getChange(finalP1), o2.getChange(finalP1)));
            double loss5 = 0.0;
            double loss10 = 0.0;
            double loss15 = 0.0;
            for (int j = 0; j < local.size(); j++) {
                HoldingPerformance h = local.get(j);
                if (h.getChange(p) < 0.0) {
                    if (j < 5) {
                        loss5 += h.getChange(p);
                    }
                    if (j < 10) {
                        loss10 += h.getChange(p);
                    }
                    if (j < 15) {
                        loss15 += h.getChange(p);
                    }
                }
            }

            // Each loss percent is made negative, so a loss5 of -3 against a total of 200 gives
            // -1.5.
            double lossPercent5 = (Math.abs(loss5 * 100) / Math.abs(total)) * -1;
            double lossPercent10 = Math.abs(loss10 * 100) / Math.abs(total);
            double lossPercent15 = (Math.abs(loss15 * 100) / Math.abs(total));

            summary5.setLoss(loss5);
            summary5.setLossPercent(lossPercent5);

            summary10.setLoss(loss10);
            summary10.setLossPercent(lossPercent10 * -1);

            summary15.setLoss(loss15);
            summary15.setLossPercent(lossPercent15 * -1);

            // Net is the gain plus the negative loss. With a gain of 15, a loss of -3 and a total
            // of 200, the top-5 net is 12, its net percent is 6 and its gain percent is 7.5.
            double net5 = summary5.getGain() + summary5.getLoss();
            double net10 = summary10.getGain() + summary10.getLoss();
            double net15 = summary15.getGain() + summary15.getLoss();

            summary5.setNetPercent((net5) * 100 / total);
            summary10.setNetPercent((net10) * 100 / total);
            summary15.setNetPercent(100 * (net15) / total);

            summary5.setNet(net5);
            summary10.setNet(net10);
            summary15.setNet(net15);

            List<RankSummary> summaries = new ArrayList<>();
            summaries.add(summary5);
            summaries.add(summary10);
            summaries.add(summary15);

            summaryByPeriod.put(p, summaries);
        }
    }

    /**
     * The getters return the internal collections themselves, not copies.
     */
    public Map<Period, List<Contributor>> getLosersByPeriod() {
        return losersByPeriod;
    }

    public Map<Period, List<RankSummary>> getSummaryByPeriod() {
        return summaryByPeriod;
    }

    public Map<Period, List<Contributor>> getGainersByPeriod() {
        return gainersByPeriod;
    }

    public List<Contributor> getDailyContributors() {
        return dailyContributors;
    }

    /**
     * Builds a report from the per-holding differences of two reports, matching holdings by code.
     */
    public static PerformanceReport difference(PerformanceReport reportBefore, PerformanceReport reportAfter) {
        // Each holding of reportAfter is paired with every holding of reportBefore that has the
        // same code; if a code appears twice in reportBefore, two difference entries are added for
        // it.
        try {
            PerformanceReport report = new PerformanceReport();
            boolean isFound = false;
            for (int i = 0; i < reportAfter.getHoldings().size(); i++) {
                HoldingPerformance holdingAfter = reportAfter.getHoldings().get(i);
                isFound = false;
                for (int j = 0; j < reportBefore.getHoldings().size(); j++) {
                    HoldingPerformance holdingBefore = reportBefore.getHoldings().get(j);
                    if (holdingAfter.getCode().equals(holdingBefore.getCode())) {
                        report.holdings.add(HoldingPerformance.difference(holdingBefore, holdingAfter));
                        isFound = true;
                    }
                }
                // A holding found only after is compared with nothing, so its changes equal its
                // amount.
                if (!isFound) {
                    report.holdings.add(HoldingPerformance.difference(null, holdingAfter));
                }
            }

            // This second pass adds holdings found only in reportBefore, after all the after-side
            // entries, with changes equal to minus their amount.
            for (int j = 0; j < reportBefore.getHoldings().size(); j++) {
                HoldingPerformance holdingBefore = reportBefore.getHoldings().get(j);
                isFound = false;
                for (int i = 0; i < reportAfter.getHoldings().size(); i++) {
                    HoldingPerformance holdingAfter = reportAfter.getHoldings().get(i);
                    if (holdingBefore.getCode().equals(holdingAfter.getCode())) {
                        isFound = true;
                    }
                }
                if (!isFound) {
                    report.holdings.add(HoldingPerformance.difference(holdingBefore, null));
                }
            }
            // Same container setup and compute order as fromJson.
            report.gainersByPeriod = new HashMap<>();
            report.losersByPeriod = new HashMap<>();
            report.dailyContributors = new ArrayList<>();
            report.summaryByPeriod = new HashMap<>();

            report.computeGainers();
            report.computeLosers();
            report.computeDailyContributors();
            report.computeSummaries();
            return report;
        } catch (Exception e) {
            // A null report, a holding with a null code or any other exception is logged, and the
            // method then returns null.
            LogFacade.logStackTrace(e);
        }
        return null;
    }

    /**
     * difference reads both reports' holdings through this getter.
     */
    public List<HoldingPerformance> getHoldings() {
        return holdings;
    }

    @Override
    public String toString() {
        return "";
    }
}
