/*
 * Part of the stand-in servers (see StandIn): the market that the mobile data server, the cloud
 * server and the trade server share. Quotes, price limits, depth, the trade tape, broker
 * distribution, custody, charts and price levels are computed from the data file and from the
 * orders that the trade server executes (added to the tape).
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Computes per-symbol market views from the rows of a Data object plus a synchronized in-memory
 * list of executions that execute appends. Session days are weekdays counted back from today in
 * the exchange zone; a tape row's day offset becomes a date in ticks, which merges it with
 * executions and sorts everything by time. quote folds today's ticks into last, high, low, lots,
 * volume and average, and falls back to the symbol row's values when there are none. It also sets
 * the floor and ceiling at 10% under and over the previous close, rounded onto the price step.
 * Broker distribution, price levels, charts and custody holdings are all built from ticksOn,
 * history and the settle rows.
 */
final class Market {

    /** The exchange's time, which the app also keeps its dates in (GMT+3): both agree on "today" on any machine. */
    static final ZoneId ZONE = ZoneId.of("Europe/Istanbul");

    /** One trade of the tape. */
    static final class Tick {
        final String clc;
        final LocalDate day;
        final LocalTime time;
        final double price;
        final long lots;
        final String buyer;
        final String seller;
        final String dir;

        Tick(String clc, LocalDate day, LocalTime time, double price, long lots, String buyer, String seller, String dir) {
            this.clc = clc;
            this.day = day;
            this.time = time;
            this.price = price;
            this.lots = lots;
            this.buyer = buyer;
            this.seller = seller;
            this.dir = dir;
        }

        long millis() {
            return LocalDateTime.of(day, time).atZone(ZONE).toInstant().toEpochMilli();
        }
    }

    /** A symbol's quote as computed now. */
    static final class Quote {
        double las, buy, sel, hig, low, prev, vol, ort, flo, cei;
        long lot;
        String clo = "";
    }

    final Data data;
    private final List<Tick> executions = new ArrayList<>();

    Market(Data data) {
        this.data = data;
    }

    // ---- symbols ----

    /** The symbol row for a mobile, cloud or plain code; a "group|code" form is accepted too. */
    Map<String, String> symbol(String code) {
        if (code == null) {
            return null;
        }
        String c = code.contains("|") ? code.substring(code.indexOf('|') + 1) : code;
        for (String column : new String[] {"tke", "clc", "cod"}) {
            Map<String, String> row = data.find("symbol", column, c);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    List<Map<String, String>> symbols() {
        return data.table("symbol");
    }

    boolean isViop(Map<String, String> sym) {
        return "100".equals(sym.get("gro"));
    }

    /** The symbol as the app's Symbol JSON carries it. */
    Map<String, Object> symbolJson(Map<String, String> sym) {
        Map<String, Object> o = Json.obj("cod", sym.get("cod"), "tke", sym.get("tke"), "clc", sym.get("clc"),
                "des", sym.get("des"), "gro", sym.get("gro"), "lmi", sym.get("lmi"), "dco", Long.parseLong(sym.get("dco")),
                "ser", sym.get("ser"));
        for (String k : new String[] {"iss", "poc", "usc", "rle"}) {
            if (!sym.get(k).isEmpty()) {
                o.put(k, sym.get(k));
            }
        }
        o.put("pac", sym.get("clc"));
        o.put("nac", sym.get("clc"));
        o.put("nak", sym.get("clc"));
        return o;
    }

    // ---- sessions ----

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** The session day at the offset: 0 is today or the last weekday, -1 the session before it. */
    static LocalDate session(int offset) {
        LocalDate d = today();
        while (isWeekend(d)) {
            d = d.minusDays(1);
        }
        for (int k = 0; k < -offset; k++) {
            do {
                d = d.minusDays(1);
            } while (isWeekend(d));
        }
        return d;
    }

    /** How many sessions before the current one the day is (0 for today or later). */
    static int sessionsBefore(LocalDate day) {
        int n = 0;
        LocalDate d = session(0);
        while (d.isAfter(day) && n < 400) {
            n++;
            d = session(-n);
        }
        return n;
    }

    private static boolean isWeekend(LocalDate d) {
        return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    /** A request's date: "YYYY-MM-DD" (a time may follow), "yyyyMMdd", "DD.MM.YYYY" or epoch milliseconds. */
    static LocalDate parseDate(String s) {
        String t = s.trim();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(t);
        if (m.find()) {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        if (t.matches("\\d{8}")) {
            return LocalDate.of(Integer.parseInt(t.substring(0, 4)), Integer.parseInt(t.substring(4, 6)), Integer.parseInt(t.substring(6)));
        }
        if (t.matches("\\d{10,}")) {
            return java.time.Instant.ofEpochMilli(Long.parseLong(t)).atZone(ZONE).toLocalDate();
        }
        m = java.util.regex.Pattern.compile("^(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})").matcher(t);
        if (m.find()) {
            return LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
        }
        throw new IllegalArgumentException("bad date: " + s);
    }

    static long dayMillis(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    // ---- tape ----

    List<Tick> ticks(String clc) {
        List<Tick> list = new ArrayList<>();
        for (Map<String, String> t : data.all("trade", "clc", clc)) {
            list.add(new Tick(clc, session(Integer.parseInt(t.get("day"))), LocalTime.parse(t.get("time")),
                    Double.parseDouble(t.get("price")), Long.parseLong(t.get("lots")), t.get("buyer"), t.get("seller"), t.get("dir")));
        }
        synchronized (executions) {
            for (Tick t : executions) {
                if (t.clc.equals(clc)) {
                    list.add(t);
                }
            }
        }
        list.sort(Comparator.comparingLong(Tick::millis));
        return list;
    }

    List<Tick> ticksOn(String clc, LocalDate from, LocalDate to) {
        List<Tick> list = new ArrayList<>();
        for (Tick t : ticks(clc)) {
            if (!t.day.isBefore(from) && !t.day.isAfter(to)) {
                list.add(t);
            }
        }
        return list;
    }

    /** Today's tape in the order it grew: the data file's trades, then the executed orders. */
    List<Tick> todayTape(String clc) {
        List<Tick> list = new ArrayList<>();
        for (Tick t : ticksOn(clc, session(0), session(0))) {
            boolean executed;
            synchronized (executions) {
                executed = executions.contains(t);
            }
            if (!executed) {
                list.add(t);
            }
        }
        synchronized (executions) {
            for (Tick t : executions) {
                if (t.clc.equals(clc) && t.day.equals(session(0))) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    /** An order that the trade server executed joins the tape. */
    void execute(Map<String, String> sym, double price, long lots, String buyer, String seller, boolean buy) {
        LocalTime now = LocalTime.now(ZONE).withNano(0);
        synchronized (executions) {
            executions.add(new Tick(sym.get("clc"), session(0), now, price, lots, buyer, seller, buy ? "ALIŞ" : "SATIŞ"));
        }
    }

    // ---- quotes ----

    List<Double> history(String clc) {
        Map<String, String> row = data.find("history", "clc", clc);
        List<Double> closes = new ArrayList<>();
        if (row != null) {
            for (String c : row.get("closes").trim().split("\\s+")) {
                closes.add(Double.parseDouble(c));
            }
        }
        return closes;
    }

    Quote quote(Map<String, String> sym) {
        Quote q = new Quote();
        String clc = sym.get("clc");
        List<Double> hist = history(clc);
        q.prev = !hist.isEmpty() ? hist.get(hist.size() - 1) : num(sym.get("prev"));
        List<Tick> today = ticksOn(clc, session(0), session(0));
        double volume = 0;
        for (Tick t : today) {
            q.hig = q.lot == 0 ? t.price : Math.max(q.hig, t.price);
            q.low = q.lot == 0 ? t.price : Math.min(q.low, t.price);
            q.lot += t.lots;
            volume += t.price * t.lots;
            q.las = t.price;
            q.clo = t.time.toString().length() == 5 ? t.time + ":00" : t.time.toString();
        }
        q.vol = volume;
        q.ort = q.lot > 0 ? volume / q.lot : 0;
        if (today.isEmpty()) {
            q.las = sym.get("las").isEmpty() ? q.prev : num(sym.get("las"));
            q.hig = q.las;
            q.low = q.las;
            q.clo = "18:00:00";
        }
        List<double[]> bids = depth(clc, "b");
        List<double[]> asks = depth(clc, "a");
        q.buy = !bids.isEmpty() ? bids.get(0)[0] : num(sym.get("buy"));
        q.sel = !asks.isEmpty() ? asks.get(0)[0] : num(sym.get("sel"));
        if (hasLimits(sym) && q.prev > 0) {
            q.flo = roundToTick(sym, q.prev * 0.9, true);
            q.cei = roundToTick(sym, q.prev * 1.1, false);
        }
        return q;
    }

    boolean hasLimits(Map<String, String> sym) {
        String g = sym.get("gro");
        return g.equals("000") || g.equals("100") || g.equals("300");
    }

    /** Levels of one side, best first: {price, orders, lots}. */
    List<double[]> depth(String clc, String side) {
        TreeMap<Integer, double[]> levels = new TreeMap<>();
        for (Map<String, String> d : data.all("depth", "clc", clc)) {
            if (d.get("side").equals(side)) {
                levels.put(Integer.parseInt(d.get("level")),
                        new double[] {num(d.get("price")), num(d.get("orders")), num(d.get("lots"))});
            }
        }
        return new ArrayList<>(levels.values());
    }

    /** The value of a quote field as the mobile server shows it (Turkish number format), or null. */
    String field(Map<String, String> sym, Quote q, String key) {
        int dco = Integer.parseInt(sym.get("dco"));
        switch (key) {
            case "las": return tr(q.las, dco);
            case "buy": return q.buy > 0 ? tr(q.buy, dco) : "-";
            case "sel": return q.sel > 0 ? tr(q.sel, dco) : "-";
            case "hig": return tr(q.hig, dco);
            case "low": return tr(q.low, dco);
            case "kap": return tr(q.prev, dco);
            case "ddi": return tr(q.las - q.prev, dco);
            case "pdd": return tr(q.prev == 0 ? 0 : (q.las - q.prev) / q.prev * 100, 2);
            case "vol": return tr(q.vol, 0);
            case "lot": return tr(q.lot, 0);
            case "ort": return q.lot > 0 ? tr(q.ort, dco) : "-";
            case "flo": return q.flo > 0 ? tr(q.flo, dco) : "-";
            case "cei": return q.cei > 0 ? tr(q.cei, dco) : "-";
            case "clo": return q.clo;
            case "stp": return sym.get("stp").isEmpty() ? "-" : tr(num(sym.get("stp")), 2);
            case "exd": return formatExpiry(sym.get("exd"));
            default:
                String v = sym.get(key);
                return v;
        }
    }

    private static String formatExpiry(String exd) {
        return exd.length() == 8 ? exd.substring(6) + "." + exd.substring(4, 6) + "." + exd.substring(0, 4) : "-";
    }

    // ---- price steps ----

    /** The price step at the price: the BIST table for stocks, the symbol's own step otherwise. */
    double tickAt(Map<String, String> sym, double price) {
        if (!sym.get("gro").equals("000")) {
            return sym.get("pse").isEmpty() ? 0.01 : num(sym.get("pse"));
        }
        double[][] table = {{20, 0.01}, {50, 0.02}, {100, 0.05}, {250, 0.10}, {500, 0.25}, {1000, 0.50}, {2500, 1.00}};
        for (double[] row : table) {
            if (price < row[0]) {
                return row[1];
            }
        }
        return 2.50;
    }

    double roundToTick(Map<String, String> sym, double price, boolean up) {
        double step = tickAt(sym, price);
        BigDecimal n = BigDecimal.valueOf(price).divide(BigDecimal.valueOf(step), 0, up ? RoundingMode.CEILING : RoundingMode.FLOOR);
        return n.multiply(BigDecimal.valueOf(step)).doubleValue();
    }

    boolean onTick(Map<String, String> sym, double price) {
        BigDecimal r = BigDecimal.valueOf(price).remainder(BigDecimal.valueOf(tickAt(sym, price)));
        return r.abs().doubleValue() < 1e-9;
    }

    /** The price bands "floor|ceiling|step:..." between the limits. */
    String priceBands(Map<String, String> sym, double flo, double cei) {
        StringBuilder out = new StringBuilder();
        double from = flo;
        double[] edges = {20, 50, 100, 250, 500, 1000, 2500, Double.MAX_VALUE};
        for (double edge : edges) {
            if (from >= cei) {
                break;
            }
            if (edge <= from) {
                continue;
            }
            double to = Math.min(edge, cei);
            if (out.length() > 0) {
                out.append(':');
            }
            out.append(plain(from, 4)).append('|').append(plain(to, 4)).append('|').append(plain(tickAt(sym, from), 4));
            from = to;
        }
        return out.toString();
    }

    // ---- broker distribution ----

    Map<String, Object> brokerDistribution(Map<String, String> sym, LocalDate from, LocalDate to) {
        Map<String, long[]> lots = new LinkedHashMap<>();
        Map<String, double[]> vols = new LinkedHashMap<>();
        long totalLots = 0;
        double totalVol = 0;
        for (Tick t : ticksOn(sym.get("clc"), from, to)) {
            double v = t.price * t.lots;
            totalLots += t.lots;
            totalVol += v;
            lots.computeIfAbsent(t.buyer, k -> new long[2])[0] += t.lots;
            vols.computeIfAbsent(t.buyer, k -> new double[2])[0] += v;
            lots.computeIfAbsent(t.seller, k -> new long[2])[1] += t.lots;
            vols.computeIfAbsent(t.seller, k -> new double[2])[1] += v;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        long netLots = 0;
        double netVol = 0;
        for (String broker : lots.keySet()) {
            long[] l = lots.get(broker);
            double[] v = vols.get(broker);
            long na = l[0] - l[1];
            double nv = v[0] - v[1];
            if (na > 0) {
                netLots += na;
                netVol += nv;
            }
            items.add(Json.obj("code", broker, "c", round((v[0] + v[1]) / Math.max(1, l[0] + l[1]), 4),
                    "tbv", round(v[0], 2), "tba", l[0], "bp", l[0] > 0 ? round(v[0] / l[0], 4) : 0,
                    "tsv", round(v[1], 2), "tsa", l[1], "sp", l[1] > 0 ? round(v[1] / l[1], 4) : 0,
                    "tv", round(v[0] + v[1], 2), "ta", l[0] + l[1], "nv", round(nv, 2), "na", na));
        }
        items.sort((a, b) -> Double.compare((Double) b.get("tv"), (Double) a.get("tv")));
        return Json.obj("code", sym.get("clc"), "t", from + "/" + to, "gtv", round(totalVol, 2), "gta", totalLots,
                "gnv", round(netVol, 2), "gna", netLots, "gbv", round(totalVol, 2), "gba", totalLots,
                "gsv", round(totalVol, 2), "gsa", totalLots, "i", items);
    }

    // ---- custody (settlement) ----

    /** Holdings of each broker that many sessions ago, between the data file's points. */
    Map<String, Double> holdings(String clc, int sessionsAgo) {
        int[] at = {0, 1, 5, 21, 63};
        Map<String, Double> out = new LinkedHashMap<>();
        for (Map<String, String> row : data.all("settle", "clc", clc)) {
            double[] v = {num(row.get("a0")), num(row.get("a1")), num(row.get("a5")), num(row.get("a21")), num(row.get("a63"))};
            double amount = v[4];
            for (int k = 0; k + 1 < at.length; k++) {
                if (sessionsAgo <= at[k + 1]) {
                    double f = (double) (sessionsAgo - at[k]) / (at[k + 1] - at[k]);
                    amount = Math.round(v[k] + (v[k + 1] - v[k]) * f);
                    break;
                }
            }
            out.put(row.get("broker"), amount);
        }
        return out;
    }

    // ---- charts and price levels ----

    /** Points {millis, close}: daily closes for periods of a day or more, else today's bars. */
    List<double[]> chart(Map<String, String> sym, int periodMinutes) {
        List<double[]> points = new ArrayList<>();
        Quote q = quote(sym);
        if (periodMinutes >= 1440) {
            List<Double> hist = history(sym.get("clc"));
            for (int k = 0; k < hist.size(); k++) {
                points.add(new double[] {dayMillis(session(k - hist.size())), hist.get(k)});
            }
            points.add(new double[] {dayMillis(session(0)), q.las});
            return points;
        }
        TreeMap<Long, Double> bars = new TreeMap<>();
        long size = periodMinutes * 60_000L;
        for (Tick t : ticksOn(sym.get("clc"), session(0), session(0))) {
            bars.put(t.millis() / size * size, t.price);
        }
        for (Map.Entry<Long, Double> e : bars.entrySet()) {
            points.add(new double[] {e.getKey(), e.getValue()});
        }
        return points;
    }

    Map<String, Object> priceLevels(Map<String, String> sym, LocalDate from, LocalDate to) {
        TreeMap<Double, long[]> steps = new TreeMap<>();
        long bid = 0, ask = 0;
        double bidVol = 0, askVol = 0, total = 0;
        for (Tick t : ticksOn(sym.get("clc"), from, to)) {
            long[] s = steps.computeIfAbsent(t.price, k -> new long[2]);
            // a trade that the buyer started lifts the ask; one the seller started hits the bid
            if (t.dir.startsWith("A")) {
                s[0] += t.lots;
                ask += t.lots;
                askVol += t.lots * t.price;
            } else {
                s[1] += t.lots;
                bid += t.lots;
                bidVol += t.lots * t.price;
            }
            total += t.lots * t.price;
        }
        List<Map<String, Object>> prices = new ArrayList<>();
        long max = 0;
        for (Map.Entry<Double, long[]> e : steps.descendingMap().entrySet()) {
            long sum = e.getValue()[0] + e.getValue()[1];
            max = Math.max(max, sum);
            prices.add(Json.obj("price", e.getKey(), "askAmountSum", e.getValue()[0], "bidAmountSum", e.getValue()[1], "amountSum", sum));
        }
        long amount = bid + ask;
        return Json.obj("totalAmount", amount, "weightedAveragePrice", amount > 0 ? round(total / amount, 4) : 0,
                "bidAskRatio", ask > 0 ? round((double) bid / ask, 4) : 0,
                "weightedAverageBidPrice", bid > 0 ? round(bidVol / bid, 4) : 0,
                "weightedAverageAskPrice", ask > 0 ? round(askVol / ask, 4) : 0,
                "bidVolume", Math.round(bidVol), "askVolume", Math.round(askVol),
                "totalBidAmount", bid, "totalAskAmount", ask, "priceStepMaxAmount", max, "prices", prices);
    }

    // ---- number formats ----

    static double num(String s) {
        if (s == null || s.isBlank()) {
            return 0;
        }
        String t = s.trim();
        if (t.contains(",")) {
            t = t.replace(".", "").replace(',', '.');
        }
        return Double.parseDouble(t);
    }

    static double round(double v, int digits) {
        return BigDecimal.valueOf(v).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /** Turkish format: "1.234,56". */
    static String tr(double v, int digits) {
        DecimalFormatSymbols s = new DecimalFormatSymbols();
        s.setDecimalSeparator(',');
        s.setGroupingSeparator('.');
        s.setMinusSign('-');
        DecimalFormat f = new DecimalFormat(digits > 0 ? "#,##0." + "0".repeat(digits) : "#,##0", s);
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(v);
    }

    /** Plain format: "1234.56". */
    static String plain(double v, int digits) {
        return BigDecimal.valueOf(v).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
