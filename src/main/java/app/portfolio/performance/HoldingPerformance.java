/*
 * Holds one holding's amount and its change for each of four periods, read from a JSON object or
 * derived from two holdings. fromJson reads the code and the numeric fields, and resolves a
 * display name through the exchange code list. difference combines two holdings into one whose
 * change for every period is the amount difference. getChange picks the change that matches a
 * Period, so the ranking code can read all four periods through one method.
 */
package app.portfolio.performance;

import app.logging.LogFacade;
import com.mirovel.android.core.configuration.model.ExchangeCodeList;
import com.mirovel.android.core.configuration.model.SymbolInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class HoldingPerformance {
    /**
     * Identifier used to match holdings between two reports; it stays null when difference gets
     * null for both holdings.
     */
    private String code;
    private String name;
    private double amount;
    private double dailyChange;
    private double weeklyChange;
    private double monthlyChange;
    private double quarterlyChange;

    /**
     * Every number starts at zero and the name starts empty; code is left null until a factory
     * sets it.
     */
    protected HoldingPerformance() {
        super();
        name = "";
        amount = 0.0;
        dailyChange = 0.0;
        weeklyChange = 0.0;
        monthlyChange = 0.0;
        quarterlyChange = 0.0;
    }

    public static HoldingPerformance fromJson(ExchangeCodeList exchangeCodeList, JSONObject json) throws JSONException {
        HoldingPerformance holdingPerformance = new HoldingPerformance();
        // getString throws JSONException when the code key is absent, so a holding without a code
        // aborts the whole parse; the numeric keys below fall back to 0.0 instead.
        holdingPerformance.code = json.getString("rc");
        // When the matching list entry has no display name, the code itself is used as the name.
        if (SymbolInfo.isDisplayNameEmpty(exchangeCodeList.findEntry(holdingPerformance.code))) {
            holdingPerformance.name = holdingPerformance.code;
        } else {
            holdingPerformance.name = exchangeCodeList.findEntry(holdingPerformance.code).getDisplayName();
        }
        holdingPerformance.amount = json.optDouble("a", 0.0);
        holdingPerformance.dailyChange = json.optDouble("dd", 0.0);
        holdingPerformance.weeklyChange = json.optDouble("wd", 0.0);
        holdingPerformance.monthlyChange = json.optDouble("md", 0.0);
        holdingPerformance.quarterlyChange = json.optDouble("qd", 0.0);
        return holdingPerformance;
    }

    public String getName() {
        return name;
    }

    public double getDailyChange() {
        return dailyChange;
    }

    public double getAmount() {
        return amount;
    }

    public double getMonthlyChange() {
        return monthlyChange;
    }

    public double getQuarterlyChange() {
        return quarterlyChange;
    }

    public double getWeeklyChange() {
        return weeklyChange;
    }

    /**
     * Builds a holding whose changes for every period are the amount difference
     * between the two holdings; a missing holding counts as zero.
     */
    public static HoldingPerformance difference(HoldingPerformance holdingBefore, HoldingPerformance holdingAfter) {
        try {
            HoldingPerformance holdingPerformance = new HoldingPerformance();
            // holdingAfter is copied first and holdingBefore second, so when both are present the
            // code, name and amount come from holdingBefore.
            if (null != holdingAfter) {
                holdingPerformance.code = holdingAfter.code;
                holdingPerformance.name = holdingAfter.name;
                holdingPerformance.amount = holdingAfter.amount;
            }
            if (null != holdingBefore) {
                holdingPerformance.code = holdingBefore.code;
                holdingPerformance.name = holdingBefore.name;
                holdingPerformance.amount = holdingBefore.amount;
            }

            // Every period gets the same amount difference: amounts of 120 after and 100 before
            // give 20 for daily, weekly, monthly and quarterly alike. A missing side counts as 0,
            // so a holding found only after gives +amount and one found only before gives -amount.
            if (null != holdingAfter && null != holdingBefore) {
                holdingPerformance.dailyChange = ((holdingAfter.amount) - (holdingBefore.amount));
                holdingPerformance.weeklyChange = ((holdingAfter.amount) - (holdingBefore.amount));
                holdingPerformance.monthlyChange = ((holdingAfter.amount) - (holdingBefore.amount));
                holdingPerformance.quarterlyChange = ((holdingAfter.amount) - (holdingBefore.amount));
            } else if (null != holdingAfter) {
                holdingPerformance.dailyChange = (((holdingAfter.amount)) - 0);
                holdingPerformance.weeklyChange = (((holdingAfter.amount)) - 0);
                holdingPerformance.monthlyChange = (((holdingAfter.amount)) - 0);
                holdingPerformance.quarterlyChange = (((holdingAfter.amount)) - 0);
            } else if (null != holdingBefore) {
                holdingPerformance.dailyChange = ((0) - (holdingBefore.amount));
                holdingPerformance.weeklyChange = ((0) - (holdingBefore.amount));
                holdingPerformance.monthlyChange = ((0) - (holdingBefore.amount));
                holdingPerformance.quarterlyChange = ((0) - (holdingBefore.amount));
            }

            return holdingPerformance;
        } catch (Exception e) {
            // Any exception is logged and control falls through to return null, so callers can
            // receive a null holding.
            LogFacade.logStackTrace(e);
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Maps a period to its stored change, and any other value yields 0.0. A null period throws
     * NullPointerException from the switch.
     */
    public double getChange(Period period) {
        switch (period) {
            case DAILY:
                return getDailyChange();
            case WEEKLY:
                return getWeeklyChange();
            case MONTHLY:
                return getMonthlyChange();
            case QUARTERLY:
                return getQuarterlyChange();
            default:
                return 0.0;
        }
    }

    @Override
    public String toString() {
        return "";
    }
}
