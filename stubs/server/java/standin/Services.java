/*
 * Part of the stand-in servers (see StandIn): routes each request to the server it stands in for
 * and computes the answer from the request, the data file and the state kept here.
 *   /launch-configs/.../settings.json  configuration host: the settings document
 *   /mobile/...     mobile data (and vertx) server; replies are JSON with every byte XOR 0x01
 *   /cloud/...      cloud / historical server (Authorization: the cloudAuth it handed out)
 *   /alerts/...     alert server: price and news alarms, push tokens
 *   /licence/...    licence server (it always refuses: no licences), /register: licence and trade reports
 *   /labels.json    label server, /trade: trade server (Trade), /web/... and /cdn/...: web pages
 *   /_standin/...   what tests read or set: state, licence grants and denials, app-to-app tokens, news published now,
 *                   a section of the settings document
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Routes each HTTP exchange by path prefix to a handler that builds its reply from the Data file,
 * the shared Market and Trade, and state kept in this object: alarms, push tokens, reports,
 * grants, denials, news cookies, published news and request counts. handle counts every request
 * outside /_standin/ before routing it, and turns any RuntimeException into a 500 carrying the
 * exception text. Mobile replies are XOR-masked byte by byte, while cloud and alert requests must
 * carry the configured Authorization header. Several replies answer If-Modified-Since through
 * notModified, and the trades handler also reads that header as a tape-length cursor.
 */
final class Services {

    /** One request: method, path, query (and form body) parameters, body and headers. */
    private static final class Req {
        String method;
        String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        String body;
        Headers headers;

        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        List<String> all(String name) {
            return params.getOrDefault(name, Collections.emptyList());
        }
    }

    private final Data data;
    private final Market market;
    private final Trade trade;
    private final String base;
    private final String pin;
    private final String lastModified;
    /** The settings document's version: a test's override of one of its sections makes a new one. */
    private volatile String settingsModified;
    private int settingsChanges;
    /** Sections of the settings document that a test has set in place of the data file's. */
    private final Map<String, String> settingsOverrides = new java.util.concurrent.ConcurrentHashMap<>();

    private final Map<String, Map<String, Map<String, Object>>> alarms = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> licenceReports = new ArrayList<>();
    private final List<Map<String, Object>> tradeLogs = new ArrayList<>();
    private final Set<String> grants = Collections.synchronizedSet(new HashSet<>());
    /** Modules that a test refused (POST /_standin/grant?module=..&deny=1) until it revokes them. */
    private final Set<String> denials = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> newsCookies = Collections.synchronizedSet(new HashSet<>());
    /** News items published while the servers run (POST /_standin/news), beside the data file's. */
    private final List<Map<String, String>> publishedNews = Collections.synchronizedList(new ArrayList<>());
    /**
     * How many requests each "METHOD /path" has had, for tests to see what the app called; mobile
     * requests also count under "METHOD /path?symbol=..", "?stcs=.." or "?market=..".
     */
    private final Map<String, Integer> requests = new LinkedHashMap<>();
    private int alarmSeq = 1;

    Services(Path dataFile, String httpsBase, String httpBase, String pin) throws IOException {
        this.data = Data.load(dataFile);
        this.market = new Market(data);
        this.trade = new Trade(data, market);
        this.base = httpsBase;
        this.pin = pin;
        this.lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(Market.ZONE).withNano(0));
        this.settingsModified = lastModified;
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            Req r = read(exchange);
            if (!r.path.startsWith("/_standin/")) {
                synchronized (requests) {
                    requests.merge(r.method + " " + r.path, 1, Integer::sum);
                    // a mobile request also under the symbols or market it asked for, to tell polls apart
                    for (String key : new String[] {"symbol", "stcs", "market"}) {
                        if (r.path.startsWith("/mobile/") && !r.p(key).isEmpty()) {
                            requests.merge(r.method + " " + r.path + "?" + key + "=" + r.p(key), 1, Integer::sum);
                        }
                    }
                }
            }
            route(exchange, r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            StandIn.send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req read(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getRawPath();
        r.headers = exchange.getRequestHeaders();
        r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parseForm(exchange.getRequestURI().getRawQuery(), r.params);
        String type = r.headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(r.body, r.params);
        }
        return r;
    }

    private static void parseForm(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The path's segments after the prefix, decoded. */
    private static List<String> segments(String path, String prefix) {
        List<String> out = new ArrayList<>();
        for (String s : path.substring(prefix.length()).split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s));
            }
        }
        return out;
    }

    /** REST pairs "/k1/v1/k2/v2" after the first n segments. */
    private static Map<String, String> pairs(List<String> seg, int from) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int k = from; k + 1 < seg.size(); k += 2) {
            m.put(seg.get(k), seg.get(k + 1));
        }
        return m;
    }

    private void route(HttpExchange ex, Req r) throws IOException {
        String p = r.path;
        if (p.matches("/launch-configs/[^/]+/[^/]+/[^/]+/settings\\.json")) {
            if (!notModified(ex, r, settingsModified)) {
                sendJson(ex, 200, settings(), false);
            }
        } else if (p.startsWith("/mobile/")) {
            mobile(ex, r, p.substring("/mobile/".length()));
        } else if (p.startsWith("/cloud/") || p.startsWith("/broker/")) {
            // /broker/search also answers the code's fixed definition host
            if (!data.setting("cloudAuth").equals(r.headers.getFirst("Authorization"))) {
                sendJson(ex, 401, Json.obj("error", "Yetkisiz istek"), false);
            } else {
                cloud(ex, r, segments(p, p.startsWith("/cloud/") ? "/cloud/" : "/"));
            }
        } else if (p.startsWith("/alerts/")) {
            alerts(ex, r, p.substring("/alerts/".length()));
        } else if (p.startsWith("/licence/")) {
            licence(ex, r, p.substring("/licence/".length()));
        } else if (p.equals("/register")) {
            register(ex, r);
        } else if (p.equals("/labels.json")) {
            if (!notModified(ex, r, lastModified)) {
                sendJson(ex, 200, labels(), false);
            }
        } else if (p.equals("/trade") && r.method.equals("POST")) {
            StandIn.send(ex, 200, "text/xml; charset=utf-8", trade.handle(r.body, r.headers.getFirst("bodychecksum")));
        } else if (p.startsWith("/web/") || p.startsWith("/cdn/")) {
            web(ex, r, p);
        } else if (p.startsWith("/_standin/")) {
            admin(ex, r, p.substring("/_standin/".length()));
        } else {
            StandIn.send(ex, 404, "text/plain", ("no such path: " + p).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- replies ----

    private static void sendJson(HttpExchange ex, int status, Object body, boolean masked) throws IOException {
        byte[] b = Json.write(body).getBytes(StandardCharsets.UTF_8);
        if (masked) {
            for (int k = 0; k < b.length; k++) {
                b[k] ^= 0x01;
            }
        }
        StandIn.send(ex, status, masked ? "application/octet-stream" : "application/json; charset=utf-8", b);
    }

    private static void sendHtml(HttpExchange ex, int status, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h2>" + esc(title) + "</h2>"
                + body + "</body></html>";
        StandIn.send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers 304 when the client already has this version; else sets Last-Modified. */
    private static boolean notModified(HttpExchange ex, Req r, String version) throws IOException {
        if (version.equals(r.headers.getFirst("If-Modified-Since"))) {
            StandIn.send(ex, 304, null, new byte[0]);
            return true;
        }
        ex.getResponseHeaders().set("Last-Modified", version);
        return false;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String xorText(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        for (int k = 0; k < b.length; k++) {
            b[k] ^= 0x10;
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    // ---- configuration host ----

    private Map<String, Object> settings() {
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("connectionurls", Json.obj(
                "dataURL", base + "mobile/", "vertxURL", base + "mobile/", "cloudURL", base + "cloud/",
                "definitionURL", base + "cloud/", "alertURL", base + "alerts", "alertURLFCM", base + "alerts",
                "alertAuth", xorText(data.setting("alertAuth")), "alertApicode", data.setting("alertApicode"),
                "cloudAuth", xorText(data.setting("cloudAuth")), "licenseURL", base + "licence/",
                "registerURL", base + "register", "labelsURL", base + "labels.json", "tradeURL", base + "trade",
                "tradeServerKey", pin, "cdnURL", base + "cdn/", "tradingViewURL", base + "web/technical-analysis?",
                "buyLicenseURL", base + "web/buy-licence", "privacyPolicyURL", base + "web/privacy",
                "mirovelSPKURL", base + "web/spk", "mirovelSPKDarkURL", base + "web/spk?theme=dark",
                "logoURL", base + "web/logo/"));
        for (String name : data.jsonNames()) {
            doc.put(name, new Json.Raw(data.json(name, base)));
        }
        doc.put("marketlist", markets());
        doc.put("grouplist", groups());
        doc.put("newsTypes", newsTypes());
        List<Object> defaults = new ArrayList<>();
        for (Map<String, String> s : market.symbols()) {
            if (s.get("my").equals("1")) {
                defaults.add(market.symbolJson(s));
            }
        }
        doc.put("mypageDefaults", defaults);
        for (Map.Entry<String, String> e : settingsOverrides.entrySet()) {
            doc.put(e.getKey(), new Json.Raw(e.getValue()));
        }
        return doc;
    }

    private List<Object> markets() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> m : data.table("market")) {
            list.add(Json.obj("num", m.get("num"), "id", m.get("id"), "name", m.get("name"), "desc", m.get("desc"),
                    "showDesc", Integer.parseInt(m.get("showDesc")), "licenseDesc", m.get("licenseDesc"),
                    "overrideSymbols", !m.get("order").isEmpty()));
        }
        return list;
    }

    private List<Object> groups() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> g : data.table("group")) {
            list.add(Json.obj("id", g.get("id"), "name", g.get("name"), "canBuySell", Integer.parseInt(g.get("canBuySell")),
                    "hasDetail", Integer.parseInt(g.get("hasDetail")), "canAddtoMypage", Integer.parseInt(g.get("canAddtoMypage")),
                    "news", Json.obj("count", Integer.parseInt(g.get("newsCount")), "source", split(g.get("newsSources")))));
        }
        return list;
    }

    private List<Object> newsTypes() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> t : data.table("newstype")) {
            list.add(Json.obj("id", t.get("id"), "desc", t.get("desc"), "sources", split(t.get("sources")),
                    "category", t.get("category"), "postParams", Json.obj()));
        }
        return list;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split("[~,]")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** The module permissions of this user: a licensed module only where a licence was granted. */
    private Map<String, Object> permissions() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map<String, String> row : data.table("permission")) {
            String key = row.get("key");
            if (key.equals("realtime")) {
                continue;
            }
            boolean granted = grants.contains(key);
            boolean permitted = row.get("licensed").equals("1") ? granted : row.get("permitted").equals("1") || granted;
            if (denials.contains(key)) {
                permitted = false;
                granted = false;
            }
            Map<String, Object> params = new LinkedHashMap<>();
            for (String kv : row.get("params").split(";")) {
                if (kv.contains("=")) {
                    params.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
            }
            String warning = denials.contains(key) && row.get("warning").isEmpty() ? "Bu hizmet için yetkiniz bulunmamaktadır." : row.get("warning");
            map.put(key, Json.obj("permitted", String.valueOf(permitted), "show", String.valueOf(row.get("show").equals("1")),
                    "warning", granted || (permitted && row.get("licensed").equals("1")) ? "" : warning, "params", params));
        }
        int level = grants.contains("realtime") ? 1 : 0;
        map.put("licenses", Json.obj("karmaLevel", level, "imkbLevel", level, "endeksLevel", level, "viopLevel", level,
                "akdHisseLevel", level, "akdAnlikHisseLevel", level, "akdViopLevel", level));
        return map;
    }

    // ---- mobile data server ----

    private void mobile(HttpExchange ex, Req r, String path) throws IOException {
        if (path.startsWith("newscontent/")) {
            newsContent(ex, r, decode(path.substring("newscontent/".length())));
            return;
        }
        if (r.p("apicode").isEmpty()) {
            sendJson(ex, 401, Json.obj("error", "apicode eksik"), true);
            return;
        }
        List<String> seg = segments("/" + path, "/");
        String first = seg.isEmpty() ? "" : seg.get(0);
        switch (first) {
            case "checkStatus.jsp":
                sendJson(ex, 200, checkStatus(), true);
                break;
            case "getAllSymbolNames.jsp":
                if (!notModified(ex, r, lastModified)) {
                    sendJson(ex, 200, catalogue(), true);
                }
                break;
            case "getWarrantsBySymbol.jsp":
                if (!notModified(ex, r, lastModified)) {
                    sendJson(ex, 200, warrantsBySymbol(), true);
                }
                break;
            case "getSymbolsByMarket.jsp":
                symbolsByMarket(ex, r);
                break;
            case "getSymbolsByName.jsp":
                symbolsByName(ex, r);
                break;
            case "getRalriRa.jsp":
                sendJson(ex, 200, detail(r.p("symbol")), true);
                break;
            case "depth":
                depth(ex, r, seg.size() > 1 ? seg.get(1) : "");
                break;
            case "trades":
                trades(ex, r, seg.size() > 1 ? seg.get(1) : "");
                break;
            case "akd":
                brokers(ex, r, seg);
                break;
            case "getTradeList.jsp":
                if (!notModified(ex, r, lastModified)) {
                    sendJson(ex, 200, tradeList(r.p("market")), true);
                }
                break;
            case "getTradeSymbol.jsp":
                tradeSymbol(ex, r);
                break;
            case "news":
                news(ex, r);
                break;
            case "signals":
                signals(ex, r, seg.size() > 1 ? seg.get(1) : "");
                break;
            default:
                sendJson(ex, 404, Json.obj("error", "no such service: " + path), true);
        }
    }

    private Map<String, Object> checkStatus() {
        LocalDateTime now = LocalDateTime.now(Market.ZONE);
        return Json.obj("marketlist", markets(), "newsTypes", newsTypes(),
                "infolist", new Json.Raw(data.json("infolist", base)), "permissions", permissions(),
                "imkbTime", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                "serverTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "isSecondSession", now.toLocalTime().isAfter(LocalTime.of(14, 0)),
                "extras", data.json("extras", base) == null ? Json.obj() : new Json.Raw(data.json("extras", base)),
                "showMads", "0", "showFSBanner", "0");
    }

    private Map<String, Object> catalogue() {
        List<Object> searchMarkets = new ArrayList<>();
        for (Map<String, String> m : data.table("searchmarket")) {
            searchMarkets.add(Json.obj("id", m.get("id"), "name", m.get("name")));
        }
        Map<String, Object> byMarket = new LinkedHashMap<>();
        for (Map<String, String> s : market.symbols()) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) byMarket.computeIfAbsent(s.get("lmi"), k -> new ArrayList<>());
            list.add(market.symbolJson(s));
        }
        return Json.obj("v", 1, "m", searchMarkets, "s", byMarket);
    }

    /** Per warrant issuer: the warrants of each underlying symbol. */
    private Map<String, Object> warrantsBySymbol() {
        Map<String, Object> out = new LinkedHashMap<>();
        String varants = data.json("varantList", base);
        if (varants == null) {
            return out;
        }
        for (Object v : (List<?>) Json.parse(varants)) {
            Map<?, ?> varant = (Map<?, ?>) v;
            Map<String, List<String>> byUnderlying = new LinkedHashMap<>();
            for (Map<String, String> s : market.symbols()) {
                if (s.get("iss").equals(varant.get("id")) && !s.get("usc").isEmpty()) {
                    byUnderlying.computeIfAbsent(s.get("usc"), k -> new ArrayList<>()).add(s.get("tke"));
                }
            }
            List<Object> lists = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : byUnderlying.entrySet()) {
                lists.add(Json.obj("key", e.getKey(), "filter", e.getKey(), "list", e.getValue()));
            }
            out.put((String) varant.get("symbolListKey"), lists);
        }
        return out;
    }

    private void symbolsByMarket(HttpExchange ex, Req r) throws IOException {
        Map<String, String> m = data.find("market", "num", r.p("market"));
        List<Map<String, String>> list = new ArrayList<>();
        if (m != null) {
            String source = m.get("source").isEmpty() ? m.get("num") : m.get("source");
            for (Map<String, String> s : market.symbols()) {
                if (split(s.get("markets")).contains(source)) {
                    list.add(s);
                }
            }
            String order = m.get("order");
            if (!order.isEmpty()) {
                String key = order.substring(0, order.length() - 1);
                Comparator<Map<String, String>> by = Comparator.comparingDouble(s -> sortValue(s, key));
                list.sort(order.endsWith("-") ? by.reversed() : by);
            }
            int limit = (int) Market.num(r.p("limit"));
            if (limit > 0 && list.size() > limit) {
                list = list.subList(0, limit);
            }
        }
        ex.getResponseHeaders().set("notallowed", String.valueOf(m == null));
        sendJson(ex, 200, rows(list, r.p("fields"), false), true);
    }

    private double sortValue(Map<String, String> sym, String key) {
        Market.Quote q = market.quote(sym);
        return key.equals("vol") ? q.vol : q.prev == 0 ? 0 : (q.las - q.prev) / q.prev;
    }

    private void symbolsByName(HttpExchange ex, Req r) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        for (String code : r.p("stcs").split("~")) {
            Map<String, String> s = market.symbol(code.trim());
            if (s != null) {
                list.add(s);
            }
        }
        sendJson(ex, 200, rows(list, r.p("fields"), grants.contains("realtime")), true);
    }

    private Map<String, Object> rows(List<Map<String, String>> symbols, String fields, boolean realtime) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> s : symbols) {
            Market.Quote q = market.quote(s);
            Map<String, Object> row = Json.obj("tke", s.get("tke"), "clo", q.clo, "las", market.field(s, q, "las"));
            for (String f : split(fields)) {
                String v = market.field(s, q, f);
                if (v != null) {
                    row.put(f, v);
                }
            }
            row.put("rtp", String.valueOf(realtime));
            rows.add(row);
        }
        return Json.obj("z", String.valueOf(System.currentTimeMillis()), "l", rows);
    }

    private Map<String, Object> detail(String code) {
        Map<String, String> s = market.symbol(code);
        if (s == null) {
            return Json.obj("error", Json.obj("eco", "1", "eme", "Sembol bulunamadı: " + code), "d", new ArrayList<>());
        }
        Market.Quote q = market.quote(s);
        Map<String, Object> o = Json.obj("error", Json.obj("eco", "0", "eme", ""));
        o.putAll(market.symbolJson(s));
        for (String k : new String[] {"las", "pdd", "ddi", "clo", "buy", "sel"}) {
            o.put(k, market.field(s, q, k));
        }
        boolean realtime = grants.contains("realtime");
        o.put("sco", "1");
        o.put("lla", "%Fark");
        o.put("rtp", realtime);
        Map<String, String> under = market.symbol(s.get("usc"));
        o.put("underlyingDescription", under == null ? "" : under.get("des"));
        List<Object> d = new ArrayList<>();
        d.add(detailRow(s, q, "Fiyat Bilgileri", q.clo, "las", "pdd", "ddi", "buy", "sel"));
        d.add(detailRow(s, q, "Gün İçi", "", "hig", "low", "ort", "vol", "lot", "kap", "flo", "cei"));
        if (!s.get("usc").isEmpty()) {
            d.add(detailRow(s, q, "Sözleşme", "", "usc", "stp", "exd", "poc", "rle"));
        }
        o.put("d", d);
        o.put("belowgraph", detailRow(s, q, "Özet", "", "kap", "hig", "low", "vol"));
        List<Object> types = new ArrayList<>();
        for (Map<String, String> t : data.table("newstype")) {
            int n = 0;
            for (Map<String, String> item : newsRows()) {
                if (split(t.get("sources")).contains(item.get("source")) && split(item.get("related")).contains(s.get("cod"))) {
                    n++;
                }
            }
            if (n > 0) {
                types.add(Json.obj("sid", t.get("id"), "count", n, "postParams", Json.obj()));
            }
        }
        o.put("newsTypes", types);
        o.put("graph", Json.obj("del", realtime ? "0" : "1"));
        o.put("permissions", permissions());
        Map<String, String> m = data.find("market", "num", split(s.get("markets")).isEmpty() ? "" : split(s.get("markets")).get(0));
        o.put("licenseDesc", Json.obj("desc", m == null || realtime ? "" : m.get("licenseDesc")));
        return o;
    }

    private Map<String, Object> detailRow(Map<String, String> s, Market.Quote q, String title, String sub, String... keys) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String k : keys) {
            String v = market.field(s, q, k);
            fields.put(k, v == null || v.isEmpty() ? "-" : v);
        }
        return Json.obj("desc", title, "subDesc", sub, "type", 0, "fields", fields);
    }

    private void depth(HttpExchange ex, Req r, String clc) throws IOException {
        Map<String, String> s = market.symbol(clc);
        if (s == null || !isPermitted("depth")) {
            sendJson(ex, 401, Json.obj("error", "depth_not_permitted"), true);
            return;
        }
        boolean levelTwo = isPermitted("depth2");
        List<double[]> bids = market.depth(s.get("clc"), "b");
        List<double[]> asks = market.depth(s.get("clc"), "a");
        int levels = levelTwo ? Math.max(bids.size(), asks.size()) : Math.min(1, Math.max(bids.size(), asks.size()));
        Map<String, Object> o = new LinkedHashMap<>();
        String time = market.quote(s).clo;
        for (int k = 0; k < levels; k++) {
            if (k < bids.size()) {
                o.put("b" + (k + 1), Json.obj("pr", bids.get(k)[0], "cl", time, "qt", (long) bids.get(k)[1], "am", (long) bids.get(k)[2]));
            }
            if (k < asks.size()) {
                o.put("a" + (k + 1), Json.obj("pr", asks.get(k)[0], "cl", time, "qt", (long) asks.get(k)[1], "am", (long) asks.get(k)[2]));
            }
        }
        if (notModified(ex, r, "depth-" + levels + "-" + o.hashCode())) {
            return;
        }
        ex.getResponseHeaders().set("need-depth", String.valueOf(!levelTwo));
        ex.getResponseHeaders().set("delay-pite-warning", "false");
        sendJson(ex, 200, o, true);
    }

    private boolean isPermitted(String key) {
        Object p = permissions().get(key);
        return p instanceof Map && "true".equals(((Map<?, ?>) p).get("permitted"));
    }

    /** Today's tape, newest first; with the version the client has, only what came after it. */
    private void trades(HttpExchange ex, Req r, String clc) throws IOException {
        Map<String, String> s = market.symbol(clc);
        if (s == null || !isPermitted("trades")) {
            sendJson(ex, 401, Json.obj("error", "trades_not_permitted"), true);
            return;
        }
        List<Market.Tick> tape = market.todayTape(s.get("clc"));
        String version = "tape-" + tape.size();
        String since = r.headers.getFirst("If-Modified-Since");
        if (notModified(ex, r, version)) {
            return;
        }
        int from = since != null && since.startsWith("tape-") ? Math.min(tape.size(), Integer.parseInt(since.substring(5))) : 0;
        List<Object> out = new ArrayList<>();
        int dco = Integer.parseInt(s.get("dco"));
        for (int k = tape.size() - 1; k >= from; k--) {
            Market.Tick t = tape.get(k);
            out.add(Json.obj("clo", t.time.toString().length() == 5 ? t.time + ":00" : t.time.toString(),
                    "pri", Market.tr(t.price, dco), "amo", String.valueOf(t.lots), "dir", t.dir, "buc", t.buyer, "sec", t.seller));
        }
        ex.getResponseHeaders().set("need-akd", String.valueOf(!isPermitted("akd")));
        sendJson(ex, 200, out, true);
    }

    private void brokers(HttpExchange ex, Req r, List<String> seg) throws IOException {
        Map<String, String> s = seg.size() > 1 ? market.symbol(seg.get(1)) : null;
        if (s == null || !isPermitted("akd")) {
            sendJson(ex, s == null ? 404 : 401, Json.obj("error", s == null ? "Sembol bulunamadı" : "akd_not_permitted"), true);
            return;
        }
        Map<String, String> q = pairs(seg, 2);
        if (r.p("fields").equals("d")) {
            // the sessions with trades from the start of the range up to today
            LocalDate from = Market.parseDate(q.get("from"));
            List<Object> dates = new ArrayList<>();
            Set<LocalDate> seen = new HashSet<>();
            for (Market.Tick t : market.ticksOn(s.get("clc"), from, Market.today())) {
                if (seen.add(t.day)) {
                    dates.add(Json.obj("d", Market.dayMillis(t.day)));
                }
            }
            sendJson(ex, 200, dates, true);
            return;
        }
        LocalDate from = Market.parseDate(q.containsKey("at") ? q.get("at") : q.get("from"));
        LocalDate to = q.containsKey("at") ? from : Market.parseDate(q.get("to"));
        sendJson(ex, 200, market.brokerDistribution(s, from, to), true);
    }

    private Map<String, Object> tradeList(String which) {
        List<Object> list = new ArrayList<>();
        boolean viop = which.equals("VIOP");
        for (Map<String, String> s : market.symbols()) {
            String g = s.get("gro");
            if (viop ? !g.equals("100") : !(g.equals("000") || g.equals("300"))) {
                continue;
            }
            Map<String, Object> o = market.symbolJson(s);
            o.put("par", "TRY");
            o.put("exd", s.get("exd"));
            if (!s.get("stp").isEmpty()) {
                o.put("stp", Market.num(s.get("stp")));
            }
            if (viop) {
                o.put("brd", "VIOP");
                o.put("fos", "F");
            } else {
                o.put("gse", false);
            }
            o.put("steps", Json.obj("marginFree", false));
            list.add(o);
        }
        return Json.obj("l", list, "sortType", 2);
    }

    private void tradeSymbol(HttpExchange ex, Req r) throws IOException {
        Map<String, String> s = market.symbol(r.p("symbol"));
        if (s == null) {
            sendJson(ex, 404, Json.obj("error", "Sembol bulunamadı"), true);
            return;
        }
        Market.Quote q = market.quote(s);
        int dco = Integer.parseInt(s.get("dco"));
        Map<String, Object> steps = Json.obj("clo", q.clo, "warning", "", "dco", String.valueOf(dco),
                "las", Market.plain(q.las, dco), "buy", Market.plain(q.buy, dco), "sel", Market.plain(q.sel, dco),
                "flo", Market.plain(q.flo, dco), "cei", Market.plain(q.cei, dco),
                "pdd", Market.plain(q.prev == 0 ? 0 : (q.las - q.prev) / q.prev * 100, 2), "ddi", Market.plain(q.las - q.prev, dco),
                "pse", Market.plain(market.tickAt(s, q.las), 4), "refresh", isPermitted("depth"));
        if (q.flo > 0) {
            steps.put("pls", market.priceBands(s, q.flo, q.cei));
        }
        Map<String, Object> o = market.symbolJson(s);
        o.put("gco", s.get("gro").equals("000") ? "Z" : "");
        o.put("sum", s.get("gro").equals("000") ? "Z" : "");
        o.put("shm", "");
        o.put("exd", s.get("exd"));
        o.put("steps", steps);
        if (s.get("gro").equals("000")) {
            o.put("indices", Arrays.asList("XU100", "XU030"));
        }
        sendJson(ex, 200, Json.obj("s", o), true);
    }

    private void news(HttpExchange ex, Req r) throws IOException {
        List<String> sources = r.all("source");
        List<String> tags = r.all("tag");
        boolean all = r.p("tagOp").equals("all");
        long gt = (long) Market.num(r.p("gt"));
        long lt = (long) Market.num(r.p("lt"));
        int count = Math.max(1, (int) Market.num(r.p("last"))) * Math.max(1, sources.size());
        List<Map<String, Object>> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, String> n : newsRows()) {
            long when = n.containsKey("millis") ? Long.parseLong(n.get("millis")) : dated(n, 0);
            // a row of today's session whose time is still to come was published in the session before
            when = when > now ? dated(n, -1) : when;
            Set<String> itemTags = new HashSet<>(split(n.get("tags")));
            itemTags.addAll(split(n.get("related")));
            boolean tagged = tags.isEmpty() || (all ? itemTags.containsAll(tags) : !Collections.disjoint(itemTags, tags));
            if ((sources.isEmpty() || sources.contains(n.get("source"))) && tagged && (gt == 0 || when > gt) && (lt == 0 || when < lt)) {
                String url = base + "mobile/newscontent/" + n.get("id");
                items.add(Json.obj("_id", n.get("id"), "source", n.get("source"), "sourceRef", url, "header", n.get("header"),
                        "summary", n.get("summary"), "content", url, "publishDate", when, "relatedStock", split(n.get("related")),
                        "tag", split(n.get("tags")), "sender", Json.obj("title", n.get("sender")), "attachments", new ArrayList<>()));
            }
        }
        items.sort((a, b) -> Long.compare((Long) b.get("publishDate"), (Long) a.get("publishDate")));
        // the content host is the FRKS provider's: only a list of its news opens a content session
        if (sources.contains("FRKS")) {
            String cookie = UUID.randomUUID().toString();
            newsCookies.add(cookie);
            ex.getResponseHeaders().add("Set-Cookie", "newsSession=" + cookie);
        }
        sendJson(ex, 200, items.subList(0, Math.min(count, items.size())), true);
    }

    private void newsContent(HttpExchange ex, Req r, String id) throws IOException {
        String cookie = r.headers.getFirst("Cookie");
        boolean known = false;
        if (cookie != null) {
            for (String c : cookie.split("[;,]")) {
                known |= c.trim().startsWith("newsSession=") && newsCookies.contains(c.trim().substring("newsSession=".length()));
            }
        }
        Map<String, String> n = null;
        for (Map<String, String> row : newsRows()) {
            n = row.get("id").equals(id) ? row : n;
        }
        if (n == null) {
            StandIn.send(ex, 404, "text/plain", "no such news".getBytes(StandardCharsets.UTF_8));
        } else if (!known) {
            StandIn.send(ex, 403, "text/plain", "news cookie required".getBytes(StandardCharsets.UTF_8));
        } else {
            String html = "<html><head><meta charset=\"utf-8\"><link rel=\"stylesheet\" href=\"mirovel_custom.css\"></head><body>"
                    + "<h3>" + esc(n.get("header")) + "</h3><p><i>" + esc(n.get("summary")) + "</i></p><p>" + esc(n.get("body"))
                    + "</p></body></html>";
            StandIn.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A data file's news row's time on its session day, moved by the sessions given. */
    private static long dated(Map<String, String> n, int sessions) {
        return LocalDateTime.of(Market.session(Integer.parseInt(n.get("day")) + sessions), LocalTime.parse(n.get("time")))
                .atZone(Market.ZONE).toInstant().toEpochMilli();
    }

    private List<Map<String, String>> newsRows() {
        List<Map<String, String>> rows = new ArrayList<>(data.table("news"));
        synchronized (publishedNews) {
            rows.addAll(publishedNews);
        }
        return rows;
    }

    /** Signals: the asked symbols whose price moved 1% or more today, with the asked fields. */
    private void signals(HttpExchange ex, Req r, String one) throws IOException {
        List<String> codes = one.isEmpty() ? split(r.p("symbols")) : Collections.singletonList(one);
        List<Object> out = new ArrayList<>();
        for (String c : codes) {
            Map<String, String> s = market.symbol(c);
            if (s == null) {
                continue;
            }
            Market.Quote q = market.quote(s);
            if (q.prev > 0 && Math.abs(q.las - q.prev) / q.prev >= 0.01) {
                Map<String, Object> fields = new LinkedHashMap<>();
                for (String f : split(r.p("fields"))) {
                    String v = market.field(s, q, f);
                    if (v != null) {
                        fields.put(f, v);
                    }
                }
                out.add(Json.obj("code", s.get("clc"), "data", fields));
            }
        }
        sendJson(ex, 200, out, true);
    }

    // ---- cloud / historical server ----

    private void cloud(HttpExchange ex, Req r, List<String> seg) throws IOException {
        String service = seg.isEmpty() ? "" : seg.get(0);
        String kind = seg.size() > 1 ? seg.get(1) : "";
        if (service.equals("broker")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, String> b : data.table("broker")) {
                list.add(Json.obj("code", b.get("code"), "legacyCode", b.get("legacyCode"), "name", b.get("name"),
                        "shortName", b.get("shortName"), "type", b.get("type"), "description", b.get("name")));
            }
            sendJson(ex, 200, list, false);
        } else if (service.equals("snapshot-service") && kind.equals("multisnapshot")) {
            Map<String, String> s = market.symbol(r.p("c"));
            String last = s == null ? null : lastTerm(s.get("cod"));
            sendJson(ex, 200, last == null ? new ArrayList<>() : List.of(Json.obj("lastBalanceSheetPeriod", last)), false);
        } else if (service.equals("snapshot-service") && kind.equals("heatmap")) {
            sendJson(ex, 200, heatmap(), false);
        } else if (service.equals("historical-service")) {
            historical(ex, seg);
        } else {
            sendJson(ex, 404, Json.obj("error", "no such service"), false);
        }
    }

    private void historical(HttpExchange ex, List<String> seg) throws IOException {
        String kind = seg.size() > 1 ? seg.get(1) : "";
        switch (kind) {
            case "intraday": {
                int from = seg.size() > 2 && seg.get(2).equals("delay") ? 4 : 2;
                Map<String, String> q = pairs(seg, from);
                Map<String, String> s = market.symbol(q.get("code"));
                if (s == null) {
                    sendJson(ex, 404, Json.obj("error", "Sembol bulunamadı"), false);
                    return;
                }
                // minutes, or w / m / y: every 5th, 21st or 250th daily close
                String period = q.getOrDefault("period", "1440");
                int stride = period.equals("w") ? 5 : period.equals("m") ? 21 : period.equals("y") ? 250 : 1;
                List<double[]> points = market.chart(s, stride > 1 ? 1440 : (int) Market.num(period));
                List<Object> out = new ArrayList<>();
                for (int k = points.size() - 1; k >= 0; k -= stride) {
                    double[] p = points.get(k);
                    LocalDate day = java.time.Instant.ofEpochMilli((long) p[0]).atZone(Market.ZONE).toLocalDate();
                    if (q.containsKey("from") && (day.isBefore(Market.parseDate(q.get("from"))) || day.isAfter(Market.parseDate(q.get("to"))))) {
                        continue;
                    }
                    out.add(0, Json.obj("d", (long) p[0], "c", p[1]));
                }
                int last = (int) Market.num(q.getOrDefault("last", "0"));
                sendJson(ex, 200, last > 0 && out.size() > last ? out.subList(out.size() - last, out.size()) : out, false);
                return;
            }
            case "settlement":
                settlement(ex, seg);
                return;
            case "calendar":
                calendar(ex, seg);
                return;
            case "balancesheet":
            case "incomestatement":
            case "cashflows": {
                Map<String, String> q = pairs(seg, 2);
                List<Object> rows = new ArrayList<>();
                String term = q.getOrDefault("term", "").replaceAll("\\?.*", "");
                for (Map<String, String> row : data.all("statement", "code", q.getOrDefault("code", ""))) {
                    if (row.get("type").equals(kind) && row.get("cons").equals(q.get("consolidated")) && row.containsKey(term)) {
                        rows.add(Json.obj("description", row.get("description"), "value", row.get(term)));
                    }
                }
                sendJson(ex, 200, rows, false);
                return;
            }
            case "lanvino": {
                Map<String, String> q = pairs(seg, 2);
                Map<String, String> s = market.symbol(q.get("code"));
                if (s == null || !isPermitted("lanviNo")) {
                    sendJson(ex, s == null ? 404 : 401, Json.obj("error", "Fiyat analizi verisi yok"), false);
                    return;
                }
                sendJson(ex, 200, market.priceLevels(s, Market.parseDate(q.get("from")), Market.parseDate(q.get("to"))), false);
                return;
            }
            default:
                sendJson(ex, 404, Json.obj("error", "no such service"), false);
        }
    }

    private void settlement(HttpExchange ex, List<String> seg) throws IOException {
        int from = seg.size() > 2 && (seg.get(2).equals("consolidate") || seg.get(2).equals("delayed")) ? 3 : 2;
        Map<String, String> q = pairs(seg, from);
        Map<String, String> s = market.symbol(q.get("code"));
        if (s == null) {
            sendJson(ex, 404, Json.obj("error", "Sembol bulunamadı"), false);
            return;
        }
        String clc = s.get("clc");
        List<Object> items = new ArrayList<>();
        if (q.containsKey("from")) {
            int a = Market.sessionsBefore(Market.parseDate(q.get("from")));
            int b = Market.sessionsBefore(Market.parseDate(q.get("to")));
            Map<String, Double> start = market.holdings(clc, a);
            for (Map.Entry<String, Double> e : market.holdings(clc, b).entrySet()) {
                double change = e.getValue() - start.get(e.getKey());
                items.add(Json.obj("rc", e.getKey(), "a", e.getValue(), "dd", change, "wd", change, "md", change, "qd", change));
            }
            sendJson(ex, 200, List.of(Json.obj("i", items)), false);
            return;
        }
        int at = q.containsKey("at") ? Market.sessionsBefore(Market.parseDate(q.get("at"))) : 0;
        Map<String, Double> now = market.holdings(clc, at);
        int[] back = {1, 5, 21, 63};
        List<Map<String, Double>> before = new ArrayList<>();
        for (int b : back) {
            before.add(market.holdings(clc, at + b));
        }
        for (Map.Entry<String, Double> e : now.entrySet()) {
            String rc = e.getKey();
            double a = e.getValue();
            items.add(Json.obj("rc", rc, "a", a, "dd", a - before.get(0).get(rc), "wd", a - before.get(1).get(rc),
                    "md", a - before.get(2).get(rc), "qd", a - before.get(3).get(rc)));
        }
        sendJson(ex, 200, q.containsKey("at") ? Json.obj("i", items) : List.of(Json.obj("i", items)), false);
    }

    private void calendar(HttpExchange ex, List<String> seg) throws IOException {
        if (seg.size() > 3 && seg.get(2).equals("detail")) {
            Map<String, String> row = data.find("calendar", "descId", seg.get(3));
            if (row == null) {
                sendJson(ex, 404, Json.obj("error", "Detay bulunamadı"), false);
            } else {
                sendJson(ex, 200, Json.obj("detail", row.get("detail")), false);
            }
            return;
        }
        Map<String, String> q = pairs(seg, 2);
        LocalDate from = Market.parseDate(q.get("from"));
        LocalDate to = Market.parseDate(q.get("to"));
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : data.table("calendar")) {
            LocalDate day = Market.today().plusDays(Integer.parseInt(c.get("day")));
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            out.add(Json.obj("cid", Long.parseLong(c.get("cid")), "parentID", Long.parseLong(c.get("parentID")),
                    "groupId", Long.parseLong(c.get("groupId")), "descId", Long.parseLong(c.get("descId")), "countryId", 1,
                    "periodId", 1, "date", Market.dayMillis(day), "lastUpdateDate", 0, "sentDate", 0, "status", true,
                    "visible", true, "sendStatus", 0, "kriter", 0, "marketEffect", 0,
                    "tsiInt", Long.parseLong(c.get("tsi").replace(":", "")), "tsi", c.get("tsi"), "country", c.get("country"),
                    "countryCode", c.get("countryCode"), "period", c.get("period"), "importance", Long.parseLong(c.get("importance")),
                    "event", c.get("event"), "forecast", c.get("forecast"), "actual", c.get("actual"),
                    "previous", c.get("previous"), "commentary", ""));
        }
        sendJson(ex, 200, out, false);
    }

    /** The latest term "YYYY-M" of the symbol's statements, or null. */
    private String lastTerm(String code) {
        String best = null;
        for (Map<String, String> row : data.all("statement", "code", code)) {
            for (String col : data.columns("statement")) {
                if (col.matches("\\d{4}-\\d{1,2}") && !row.get(col).isEmpty()
                        && (best == null || termValue(col) > termValue(best))) {
                    best = col;
                }
            }
        }
        return best;
    }

    private static int termValue(String term) {
        String[] p = term.split("-");
        return Integer.parseInt(p[0]) * 100 + Integer.parseInt(p[1]);
    }

    private Map<String, Object> heatmap() {
        Map<String, String> index = market.symbol("XU100");
        List<Object> children = new ArrayList<>();
        double total = 0;
        for (Map<String, String> s : market.symbols()) {
            if (s.get("gro").equals("000")) {
                Market.Quote q = market.quote(s);
                double weight = Math.max(q.vol, q.las);
                total += weight;
                children.add(Json.obj("code", s.get("tke"), "calculation", weight,
                        "changePercentage", Market.round(q.prev == 0 ? 0 : (q.las - q.prev) / q.prev * 100, 2), "last", q.las,
                        "labels", List.of(Json.obj("locale", "tr", "text", s.get("des"))), "childs", new ArrayList<>()));
            }
        }
        Market.Quote iq = index == null ? new Market.Quote() : market.quote(index);
        return Json.obj("code", index == null ? "" : index.get("tke"), "calculation", Market.round(total, 2),
                "changePercentage", Market.round(iq.prev == 0 ? 0 : (iq.las - iq.prev) / iq.prev * 100, 2), "last", iq.las,
                "labels", List.of(Json.obj("locale", "tr", "text", index == null ? "" : index.get("des"))), "childs", children);
    }

    // ---- alert server ----

    private void alerts(HttpExchange ex, Req r, String path) throws IOException {
        if (!data.setting("alertAuth").equals(r.headers.getFirst("Authorization"))
                || !data.setting("alertApicode").equals(r.headers.getFirst("apicode"))) {
            sendJson(ex, 401, Json.obj("error", "Yetkisiz istek"), false);
            return;
        }
        synchronized (alarms) {
            if (path.equals("updateFirebaseToken") && (r.method.equals("PUT") || r.method.equals("POST"))) {
                Map<String, Object> body = Json.parseObject(r.body);
                String user = String.valueOf(body.get("userId"));
                String token = body.get("token") == null ? "" : String.valueOf(body.get("token"));
                if (token.isEmpty() || user.isEmpty()) {
                    sendJson(ex, 400, Json.obj("error", "token ve userId gerekli"), false);
                    return;
                }
                pushTokens.put(user, token);
                sendJson(ex, 200, Json.obj("userId", user, "token", token), false);
            } else if (path.equals("alert/all") && r.method.equals("GET")) {
                sendJson(ex, 200, new ArrayList<>(alarms.getOrDefault(r.p("userId"), Collections.emptyMap()).values()), false);
            } else if (path.equals("alert") && r.method.equals("POST")) {
                addAlarm(ex, Json.parseObject(r.body));
            } else if (path.equals("alert") && r.method.equals("DELETE")) {
                Map<String, Map<String, Object>> mine = alarms.get(r.p("userId"));
                if (mine == null || mine.remove(r.p("alertKey")) == null) {
                    sendJson(ex, 404, Json.obj("error", "Alarm bulunamadı."), false);
                } else {
                    sendJson(ex, 200, Json.obj("alertKey", r.p("alertKey"), "deleted", true), false);
                }
            } else {
                sendJson(ex, 404, Json.obj("error", "no such service"), false);
            }
        }
    }

    private void addAlarm(HttpExchange ex, Map<String, Object> a) throws IOException {
        String user = String.valueOf(a.getOrDefault("userId", ""));
        String symbol = String.valueOf(a.getOrDefault("relatedSymbol", ""));
        boolean news = Boolean.TRUE.equals(a.get("newsAlert"));
        boolean pattern = Boolean.TRUE.equals(a.get("patternAlert"));
        String error = null;
        if (user.isEmpty()) {
            error = "Kullanıcı bilgisi eksik.";
        } else if (market.symbol(symbol) == null) {
            error = "Alarm kurulacak sembol bulunamadı.";
        } else if (!news && !pattern) {
            String value = String.valueOf(a.getOrDefault("conditionValue", ""));
            double v;
            try {
                v = Market.num(value);
            } catch (RuntimeException e) {
                v = 0;
            }
            if (!Arrays.asList("GTE", "LTE", "GT", "LT", "E").contains(String.valueOf(a.get("alertCondition")))) {
                error = "Alarm koşulu geçersiz.";
            } else if (!Arrays.asList("last", "bid", "ask").contains(String.valueOf(a.get("field")))) {
                error = "Alarm alanı geçersiz.";
            } else if (v <= 0) {
                error = "Alarm değeri sıfırdan büyük olmalıdır.";
            }
        }
        Map<String, Map<String, Object>> mine = alarms.computeIfAbsent(user, k -> new LinkedHashMap<>());
        for (Map<String, Object> old : mine.values()) {
            if (error == null && old.get("relatedSymbol").equals(symbol) && old.get("newsAlert").equals(news)
                    && old.get("patternAlert").equals(pattern) && String.valueOf(old.get("alertCondition")).equals(String.valueOf(a.get("alertCondition")))
                    && String.valueOf(old.get("field")).equals(String.valueOf(a.get("field")))
                    && String.valueOf(old.get("conditionValue")).equals(String.valueOf(a.get("conditionValue")))) {
                error = "Bu alarm zaten kurulu.";
            }
        }
        if (error != null) {
            sendJson(ex, 400, Json.obj("error", error), false);
            return;
        }
        Map<String, Object> alarm = new LinkedHashMap<>(a);
        alarm.put("newsAlert", news);
        alarm.put("patternAlert", pattern);
        alarm.put("alertKey", "A" + (alarmSeq++));
        alarm.put("createdDate", System.currentTimeMillis());
        mine.put((String) alarm.get("alertKey"), alarm);
        sendJson(ex, 200, alarm, false);
    }

    // ---- licence and register servers ----

    private void licence(HttpExchange ex, Req r, String path) throws IOException {
        if (path.startsWith("licenseInfo/")) {
            // the licence server always refuses: no licence is on record for any device
            sendJson(ex, 200, Json.obj("licenseList", new ArrayList<>()), true);
        } else {
            sendHtml(ex, 200, "Lisanslarım", "<p>Bu cihaz için tanımlı lisans bulunmamaktadır.</p>");
        }
    }

    private void register(HttpExchange ex, Req r) throws IOException {
        Map<String, Object> report = Json.obj("reftext", r.p("reftext"), "paketlist", r.p("paketlist"),
                "tradername", r.p("tradername"), "udid", r.p("udid"), "time", System.currentTimeMillis());
        synchronized (alarms) {
            (r.params.containsKey("tradername") ? tradeLogs : licenceReports).add(report);
        }
        // the trade log is a masked mobile-server call; the licence report a plain one
        sendJson(ex, 200, Json.obj("result", "OK"), r.params.containsKey("tradername"));
    }

    private Map<String, Object> labels() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, String> l : data.table("label")) {
            out.put(l.get("key"), Json.obj("TR", l.get("TR"), "EN", l.get("EN")));
        }
        return out;
    }

    // ---- web pages ----

    private void web(HttpExchange ex, Req r, String path) throws IOException {
        if (path.startsWith("/cdn/css/")) {
            boolean dark = path.contains("Dark");
            String css = "body{font-family:sans-serif;margin:12px;background:" + (dark ? "#1c1f24" : "#ffffff") + ";color:"
                    + (dark ? "#e8e8e8" : "#202020") + "}h3{color:" + (dark ? "#ffd24d" : "#1f4e8c") + "}";
            StandIn.send(ex, 200, "text/css; charset=utf-8", css.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = path.substring("/web/".length());
        if (page.equals("login")) {
            webLogin(ex, r);
        } else if (page.equals("technical-analysis")) {
            Map<String, String> s = market.symbol(r.p("symbol"));
            if (s == null) {
                sendHtml(ex, 404, "Teknik Analiz", "<p>Sembol bulunamadı.</p>");
                return;
            }
            StringBuilder table = new StringBuilder("<table>");
            for (double[] p : market.chart(s, 1440)) {
                LocalDate d = java.time.Instant.ofEpochMilli((long) p[0]).atZone(Market.ZONE).toLocalDate();
                table.append("<tr><td>").append(d).append("</td><td>").append(Market.tr(p[1], Integer.parseInt(s.get("dco"))))
                        .append("</td></tr>");
            }
            sendHtml(ex, 200, "Teknik Analiz: " + s.get("cod"), table.append("</table>").toString());
        } else if (page.equals("buy-licence") || page.equals("privacy") || page.equals("spk")) {
            Map<String, String> p = data.find("page", "key", page.replace("-", ""));
            sendHtml(ex, 200, p.get("title"), "<p>" + esc(p.get("body")) + "</p>");
        } else {
            sendHtml(ex, 404, "Sayfa bulunamadı", "");
        }
    }

    /** The trader's web login: a form; a right password gives the page "weblogin;<user>;<one-time token>". */
    private void webLogin(HttpExchange ex, Req r) throws IOException {
        String trader = r.p("trader");
        if (r.method.equals("POST")) {
            String user = r.p("username");
            if (trade.user(trader, user, r.p("password")) != null) {
                String page = "<html><body>weblogin;" + esc(user) + ";" + trade.issueToken(trader, user) + "</body></html>";
                StandIn.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        String wrong = r.method.equals("POST") ? "<p>Müşteri numarası veya şifre hatalı.</p>" : "";
        sendHtml(ex, 200, "Giriş", wrong + "<form method=\"post\" action=\"login?trader=" + esc(trader) + "\">"
                + "<p>Müşteri No <input name=\"username\"></p><p>Şifre <input name=\"password\" type=\"password\"></p>"
                + "<p><input type=\"submit\" value=\"Giriş\"></p></form>");
    }

    // ---- what tests read or set ----

    private Map<String, Object> requestCounts() {
        synchronized (requests) {
            return new LinkedHashMap<>(requests);
        }
    }

    private void admin(HttpExchange ex, Req r, String what) throws IOException {
        switch (what) {
            case "state":
                synchronized (alarms) {
                    Map<String, Object> counts = new LinkedHashMap<>();
                    for (Map.Entry<String, Map<String, Map<String, Object>>> e : alarms.entrySet()) {
                        counts.put(e.getKey(), e.getValue().size());
                    }
                    sendJson(ex, 200, Json.obj("sms", trade.smsCodes(), "pushTokens", new LinkedHashMap<>(pushTokens),
                            "alarms", counts, "licenceReports", new ArrayList<>(licenceReports),
                            "tradeLogs", new ArrayList<>(tradeLogs), "grants", new ArrayList<>(grants),
                            "requests", requestCounts()), false);
                }
                break;
            case "grant":
                if (r.params.containsKey("revoke")) {
                    grants.remove(r.p("module"));
                    denials.remove(r.p("module"));
                } else if (r.params.containsKey("deny")) {
                    denials.add(r.p("module"));
                } else {
                    grants.add(r.p("module"));
                }
                sendJson(ex, 200, Json.obj("grants", new ArrayList<>(grants)), false);
                break;
            case "settings":
                // a test's own change of one section of the settings document; an empty body
                // gives the data file's back
                if (r.body.trim().isEmpty()) {
                    settingsOverrides.remove(r.p("section"));
                } else {
                    Json.parse(r.body);
                    settingsOverrides.put(r.p("section"), r.body);
                }
                settingsModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(Market.ZONE).withNano(0)
                        .plusSeconds(++settingsChanges));
                sendJson(ex, 200, Json.obj("sections", new ArrayList<>(settingsOverrides.keySet())), false);
                break;
            case "apptoken": {
                String token = trade.issueToken(r.p("trader"), r.p("username"));
                sendJson(ex, token == null ? 404 : 200, Json.obj("token", token), false);
                break;
            }
            case "news": {
                // a news item published now: source, header, summary, body, tags, related, sender
                Map<String, String> n = new LinkedHashMap<>();
                n.put("id", "p" + (publishedNews.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8));
                n.put("millis", String.valueOf(System.currentTimeMillis()));
                for (String k : new String[] {"source", "header", "summary", "body", "tags", "related", "sender"}) {
                    n.put(k, r.p(k));
                }
                publishedNews.add(n);
                sendJson(ex, 200, Json.obj("id", n.get("id")), false);
                break;
            }
            default:
                sendJson(ex, 404, Json.obj("error", "state, grant, apptoken, news or settings"), false);
        }
    }
}
