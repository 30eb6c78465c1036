/*
 * Part of the stand-in servers (see StandIn): stands in for the trade server. It takes the app's
 * POST body "/FX_Trade&1234&<url-encoded <FxTrade> request>" (when a bodychecksum header comes
 * with it, the body is base64 of the text XORed with the shared challenge), and answers an
 * <FXTrade> document followed by one separator byte and a debug text. Logins (password, SMS code,
 * web-login and app-to-app tokens), sessions, accounts, positions, currency accounts and orders are
 * kept in memory, seeded from the data file; orders execute against the market's best prices.
 */
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Trade {

    private static final long SMS_VALID_MILLIS = 180_000;

    private static final class Session {
        String trader;
        String username;
        boolean loggedIn;
        String smsCode;
        long smsSent;
        final java.util.Set<String> tokens = new java.util.HashSet<>();
    }

    private static final class Account {
        String trader, username, type, no, name, branch;
        double cash;
        final Map<String, double[]> positions = new LinkedHashMap<>(); // code -> {lots, cost}
    }

    private static final class Order {
        int ref;
        boolean viop;
        String account, code, serial, buySell, orderType, validity, priceType, session, status, note = "";
        String chainRef = "", condType = "", condStock = "", condPrice = "", endDate = "";
        boolean buy;
        long lots, executed, visible;
        double price, executedPrice;
        LocalDateTime time;
    }

    /** A refused request: the answer's ERROR_ID and INFOMSG. */
    private static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final String id;

        Refusal(String id, String message) {
            super(message);
            this.id = id;
        }
    }

    private final Data data;
    private final Market market;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> oneTimeTokens = new HashMap<>(); // token -> {trader, username}
    private final Map<String, String> smsSent = new LinkedHashMap<>(); // username -> last code
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Map<String, String>> currencies = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextRef = 1000;

    Trade(Data data, Market market) {
        this.data = data;
        this.market = market;
        for (Map<String, String> r : data.table("account")) {
            Account a = new Account();
            a.trader = r.get("trader");
            a.username = r.get("username");
            a.type = r.get("type");
            a.no = r.get("accountNo");
            a.name = r.get("accountName");
            a.branch = r.get("branchId");
            a.cash = Double.parseDouble(r.get("cash"));
            accounts.put(a.no, a);
        }
        for (Map<String, String> r : data.table("position")) {
            accounts.get(r.get("accountNo")).positions.put(r.get("code"),
                    new double[] {Double.parseDouble(r.get("lots")), Double.parseDouble(r.get("cost"))});
        }
        for (Map<String, String> r : data.table("currency")) {
            currencies.add(new LinkedHashMap<>(r));
        }
    }

    // ---- what tests and the web login read or set ----

    synchronized Map<String, String> smsCodes() {
        return new LinkedHashMap<>(smsSent);
    }

    /** A token that the app can log in with once instead of a password (web login, app-to-app). */
    synchronized String issueToken(String trader, String username) {
        if (data.find("user", "username", username) == null) {
            return null;
        }
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        oneTimeTokens.put(token, new String[] {trader, username});
        return token;
    }

    /** The user of the trader if the password is right, else null. */
    Map<String, String> user(String trader, String username, String password) {
        for (Map<String, String> u : data.all("user", "trader", trader)) {
            if (u.get("username").equals(username) && (password == null || u.get("password").equals(password))) {
                return u;
            }
        }
        return null;
    }

    // ---- the request ----

    synchronized byte[] handle(String body, String checksum) {
        String text = body;
        try {
            if (checksum != null && !checksum.isEmpty()) {
                text = decodeBody(body, checksum);
            }
            int start = text.indexOf("&", text.indexOf("FX_Trade"));
            int second = text.indexOf('&', start + 1);
            String xml = URLDecoder.decode(text.substring(second + 1), StandardCharsets.UTF_8);
            return answer(xml);
        } catch (Refusal r) {
            return reply(false, r.id, r.getMessage(), null, "", false);
        } catch (RuntimeException e) {
            return reply(false, "BadRequest", "İstek okunamadı: " + e.getMessage(), null, "", false);
        }
    }

    private String decodeBody(String body, String checksum) throws Refusal {
        byte[] key = data.setting("tradeKey").getBytes(StandardCharsets.UTF_8);
        if (key.length == 0) {
            throw new Refusal("BadChecksum", "Şifreli istek beklenmiyor.");
        }
        byte[] b = Base64.getDecoder().decode(body.trim());
        for (int k = 0; k < b.length; k++) {
            b[k] ^= key[k % key.length];
        }
        String text = new String(b, StandardCharsets.UTF_8);
        if (!sha256(data.setting("tradeKey") + text).equalsIgnoreCase(checksum)) {
            throw new Refusal("BadChecksum", "İstek doğrulanamadı.");
        }
        return text;
    }

    private byte[] answer(String xml) throws Refusal {
        String traderName = tag(section(xml, "trader"), "traderName");
        String login = section(xml, "login");
        String request = section(xml, "request");
        String type = tag(request, "type");
        boolean debug = request.contains("<debug/>");
        if (data.find("trader", "id", traderName) == null) {
            throw new Refusal("UnknownTrader", "Kurum bulunamadı: " + traderName);
        }
        if (type.equals("Login") || type.equals("SmsLogin")) {
            return login(traderName, type, login, debug);
        }
        Session s = sessions.get(tag(login, "cookie"));
        if (s == null || !s.loggedIn || !s.trader.equals(traderName)) {
            return reply(false, "", "InvalidSessionID", null, "", debug);
        }
        // the app sends its login parameters first (an app-to-app login's spent token among them)
        // and the session's own token last
        String token = tag(login.substring(Math.max(0, login.lastIndexOf("<token>"))), "token");
        if (!token.isEmpty() && !s.tokens.contains(token)) {
            return reply(false, "", "InvalidSessionID", null, "", debug);
        }
        StringBuilder payload = new StringBuilder();
        String info;
        switch (type) {
            case "GetUserLicense":
                // the licence server refuses: this user holds no licences
                payload.append("<LicenseList></LicenseList>");
                info = "";
                break;
            case "PortfolioItems":
                info = stockPortfolio(account(s, login, "2"), payload);
                break;
            case "ViopPortfolioItems":
                info = viopPortfolio(account(s, login, "3"), payload);
                break;
            case "CurrencyPortfolio":
                info = currencyPortfolio(s, payload);
                break;
            case "DailyOrders":
                info = dailyOrders(account(s, login, "2"), false, request, payload);
                break;
            case "ViopDailyOrders":
                info = dailyOrders(account(s, login, "3"), true, request, payload);
                break;
            case "Order":
            case "ChainOrder":
            case "PeriodicOrder":
                info = newStockOrder(s, account(s, login, "2"), type, request);
                break;
            case "OrderModify":
            case "OrderDelete":
            case "PeriodicOrderModify":
            case "PeriodicOrderDelete":
                info = changeOrder(account(s, login, "2"), type.endsWith("Delete"), request, false);
                break;
            case "ViopOrder":
                info = newViopOrder(s, account(s, login, "3"), request);
                break;
            case "ViopOrderModify":
            case "ViopOrderDelete":
                info = changeOrder(account(s, login, "3"), type.endsWith("Delete"), request, true);
                break;
            case "CurrencyOrder":
                info = currencyOrder(s, request);
                break;
            default:
                throw new Refusal("NotSupported", "Desteklenmeyen işlem: " + type);
        }
        return reply(true, "", info, s, payload.toString(), debug);
    }

    // ---- login ----

    private byte[] login(String trader, String type, String login, boolean debug) throws Refusal {
        Session s;
        if (type.equals("SmsLogin")) {
            s = sessions.get(tag(login, "cookie"));
            if (s == null || s.smsCode == null) {
                return reply(false, "", "InvalidSessionID", null, "", debug);
            }
            if (System.currentTimeMillis() - s.smsSent > SMS_VALID_MILLIS) {
                return reply(false, "", "SmsExpired", s, "", debug);
            }
            if (!s.smsCode.equals(tag(login, "extraInfo"))) {
                return reply(false, "WrongSmsCode", "SMS doğrulama kodu hatalı.", s, "", debug);
            }
            s.smsCode = null;
            s.loggedIn = true;
            return reply(true, "", "", s, subAccounts(s), debug);
        }
        String username = tag(login, "username");
        String password = tag(login, "password");
        String appToken = tag(login, "token");
        s = new Session();
        s.trader = trader;
        String[] owner = oneTimeTokens.get(password.isEmpty() ? appToken : password);
        if (owner != null && owner[0].equals(trader) && (username.isEmpty() || owner[1].equals(username))) {
            oneTimeTokens.remove(password.isEmpty() ? appToken : password);
            s.username = owner[1];
            s.loggedIn = true;
        } else if (password.isEmpty() && !appToken.isEmpty()) {
            throw new Refusal("InvalidToken", "Giriş anahtarı geçersiz ya da kullanılmış.");
        } else {
            Map<String, String> u = user(trader, username, password);
            if (u == null || password.isEmpty()) {
                throw new Refusal("WrongPassword", "Müşteri numarası veya şifre hatalı.");
            }
            s.username = username;
            if (u.get("sms").equals("1")) {
                s.smsCode = String.format("%06d", random.nextInt(1_000_000));
                s.smsSent = System.currentTimeMillis();
                smsSent.put(username, s.smsCode);
            } else {
                s.loggedIn = true;
            }
        }
        String cookie = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(cookie, s);
        s.tokens.add(cookie);
        return reply(true, "", s.loggedIn ? "" : "OTPSENT", s, s.loggedIn ? subAccounts(s) : "", debug);
    }

    private String subAccounts(Session s) {
        StringBuilder x = new StringBuilder("<SubAccounts>");
        for (Account a : accounts.values()) {
            if (a.trader.equals(s.trader) && a.username.equals(s.username)) {
                x.append("<SubAccount>");
                el(x, "type", a.type);
                el(x, "accountNo", a.no);
                el(x, "accountName", a.name);
                el(x, "branchId", a.branch);
                el(x, "balance", num(a.cash));
                x.append("</SubAccount>");
            }
        }
        return x.append("</SubAccounts>").toString();
    }

    /** The user's account that the request names, of the kind (2 stock, 3 VIOP; 1 serves both). */
    private Account account(Session s, String login, String kind) throws Refusal {
        String no = tag(login, "subaccount");
        Account a = accounts.get(no);
        if (a == null || !a.trader.equals(s.trader) || !a.username.equals(s.username)
                || !(a.type.equals(kind) || a.type.equals("1"))) {
            throw new Refusal("NoAccount", kind.equals("3") ? "Viop hesabınız bulunmamaktadır." : "Hisse hesabınız bulunmamaktadır.");
        }
        return a;
    }

    // ---- portfolios ----

    private String stockPortfolio(Account a, StringBuilder x) {
        double stocks = 0;
        x.append("<PORTFOLIOITEMS>");
        for (Map.Entry<String, double[]> p : a.positions.entrySet()) {
            Map<String, String> sym = market.symbol(p.getKey());
            if (sym == null || market.isViop(sym)) {
                continue;
            }
            Market.Quote q = market.quote(sym);
            double lots = p.getValue()[0];
            double cost = p.getValue()[1];
            long selling = 0;
            for (Order o : orders) {
                if (o.account.equals(a.no) && !o.buy && isOpen(o) && o.code.equals(p.getKey())) {
                    selling += o.lots - o.executed;
                }
            }
            stocks += lots * q.las;
            x.append("<PortfolioItem>");
            el(x, "name", sym.get("cod"));
            el(x, "code", sym.get("cod"));
            el(x, "secType", sym.get("ser"));
            el(x, "vade", "T+2");
            for (String k : new String[] {"amount", "amountT0", "amountT1", "amountT2"}) {
                el(x, k, num(lots));
            }
            el(x, "amountB", "0");
            el(x, "amountToSell", String.valueOf((long) lots - selling));
            el(x, "price", num(q.las));
            el(x, "cost", num(Market.round(cost, 4)));
            el(x, "volume", num(Market.round(lots * q.las, 2)));
            el(x, "gainLoss", num(Market.round((q.las - q.prev) * lots, 2)));
            el(x, "totalGainLoss", num(Market.round((q.las - cost) * lots, 2)));
            el(x, "stockShortName", sym.get("cod"));
            el(x, "serialCode", sym.get("ser"));
            x.append("</PortfolioItem>");
        }
        x.append("</PORTFOLIOITEMS><PORTFOLIOSUBITEMS>");
        double blocked = blockedCash(a);
        subItem(x, "Nakit", a.cash, 1);
        subItem(x, "Bekleyen Alış Emirleri", blocked, 2);
        subItem(x, "Kullanılabilir Nakit", a.cash - blocked, 3);
        subItem(x, "Hisse Değeri", stocks, 4);
        subItem(x, "Toplam Varlık", a.cash + stocks, 5);
        x.append("</PORTFOLIOSUBITEMS>");
        return "";
    }

    private String viopPortfolio(Account a, StringBuilder x) {
        double used = 0;
        double open = 0;
        x.append("<PORTFOLIOITEMS>");
        for (Map.Entry<String, double[]> p : a.positions.entrySet()) {
            Map<String, String> sym = market.symbol(p.getKey());
            if (sym == null || !market.isViop(sym)) {
                continue;
            }
            Market.Quote q = market.quote(sym);
            double net = p.getValue()[0];
            double cost = p.getValue()[1];
            double mul = multiplier(sym);
            double gain = (q.las - cost) * net * mul;
            used += Math.abs(net) * Market.num(sym.get("mrg"));
            open += gain;
            x.append("<ViopPortfolioItem>");
            el(x, "name", sym.get("cod"));
            el(x, "price", num(q.las));
            el(x, "cost", num(Market.round(cost, 4)));
            el(x, "gainLoss", num(Market.round(gain, 2)));
            el(x, "karZararYuzde", num(cost == 0 ? 0 : Market.round((q.las - cost) / cost * 100 * Math.signum(net), 2)));
            el(x, "uzunPoz", num(Math.max(net, 0)));
            el(x, "kisaPoz", num(Math.max(-net, 0)));
            el(x, "acikPozTop", num(Math.abs(net)));
            el(x, "netPoz", num(net));
            el(x, "acikPozDeg", num(Market.round(Math.abs(net) * q.las * mul, 2)));
            el(x, "durum", net > 0 ? "Uzun" : "Kısa");
            x.append("</ViopPortfolioItem>");
        }
        x.append("</PORTFOLIOITEMS><PORTFOLIOSUBITEMS>");
        subItem(x, "Teminat", a.cash, 1);
        subItem(x, "Kullanılan Teminat", used + blockedMargin(a), 2);
        subItem(x, "Açık Pozisyon K/Z", open, 3);
        subItem(x, "Çekilebilir Teminat", a.cash + open - used - blockedMargin(a), 4);
        x.append("</PORTFOLIOSUBITEMS>");
        return "";
    }

    private void subItem(StringBuilder x, String name, double value, int type) {
        x.append("<SubItem>");
        el(x, "subName", name);
        el(x, "value", num(Market.round(value, 2)));
        el(x, "valueUSD", num(Market.round(value / rate("USD", true), 2)));
        el(x, "valueEUR", num(Market.round(value / rate("EUR", true), 2)));
        el(x, "type", String.valueOf(type));
        x.append("</SubItem>");
    }

    private String currencyPortfolio(Session s, StringBuilder x) {
        x.append("<CURRENCYPORTFOLIO>");
        for (Map<String, String> c : currencies) {
            if (c.get("trader").equals(s.trader) && c.get("username").equals(s.username)) {
                x.append("<Currency>");
                el(x, "currencyCode", c.get("currencyCode"));
                el(x, "account", c.get("account"));
                el(x, "name", c.get("name"));
                el(x, "totalSum", num(Market.round(balance(c), 4)));
                x.append("</Currency>");
            }
        }
        x.append("</CURRENCYPORTFOLIO>");
        return "";
    }

    // ---- daily orders ----

    private String dailyOrders(Account a, boolean viop, String request, StringBuilder x) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.account.equals(a.no) && o.viop == viop) {
                list.add(o);
            }
        }
        Matcher sort = Pattern.compile("<sortBy isAscending=\"(\\w*)\">([^<]*)</sortBy>").matcher(request);
        if (sort.find() && !sort.group(2).isEmpty()) {
            String key = sort.group(2);
            Comparator<Order> by = Comparator.comparing(o -> orderFields(o).getOrDefault(key, ""));
            list.sort("0".equals(sort.group(1)) ? by.reversed() : by);
        } else {
            list.sort(Comparator.comparingInt((Order o) -> o.ref).reversed());
        }
        x.append("<DAILYORDERS>");
        for (Order o : list) {
            String tag = viop ? "ViopDailyOrder" : "DailyOrder";
            x.append('<').append(tag).append('>');
            for (Map.Entry<String, String> f : orderFields(o).entrySet()) {
                el(x, f.getKey(), f.getValue());
            }
            x.append("</").append(tag).append('>');
        }
        x.append("</DAILYORDERS>");
        return "";
    }

    private Map<String, String> orderFields(Order o) {
        Map<String, String> f = new LinkedHashMap<>();
        boolean open = isOpen(o);
        if (!o.viop) {
            Map<String, String> sym = market.symbol(o.code);
            f.put("AccountNo", o.account);
            f.put("RefNo", String.valueOf(o.ref));
            f.put("IMKBRefNo", "B" + o.ref);
            f.put("OrgRefNo", String.valueOf(o.ref));
            f.put("Stock", o.code);
            f.put("BuySell", o.buySell);
            f.put("Status", statusText(o));
            f.put("StatusCode", o.status);
            f.put("Valor", valor().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
            f.put("Size", String.valueOf(o.lots));
            f.put("Volume", num(Market.round(o.lots * o.price, 2)));
            f.put("RemainingSize", String.valueOf(open ? o.lots - o.executed : 0));
            f.put("ExecutedSize", String.valueOf(o.executed));
            f.put("visibleAmount", String.valueOf(o.visible));
            f.put("ExecutedPrice", num(o.executedPrice));
            f.put("ExecutedVolume", num(Market.round(o.executed * o.executedPrice, 2)));
            f.put("CanDelete", open ? "1" : "0");
            f.put("CanModify", open ? "1" : "0");
            f.put("CanValidityMod", open ? "1" : "0");
            f.put("CanModifyAmount", open ? "1" : "0");
            f.put("CanModifyPrice", open && !o.orderType.equals("PIYASA") ? "1" : "0");
            f.put("TimeInForce", o.validity);
            f.put("OrderType", o.orderType);
            f.put("OrderDate", o.time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            f.put("AStatus", o.status);
            f.put("stockShortName", o.code);
            f.put("serialCode", sym == null ? o.serial : sym.get("ser"));
            f.put("OrderSellShort", "0");
            f.put("SellShortType", "1");
            f.put("SellShortCover", "0");
            f.put("Price", num(o.price));
            f.put("ChainRefNo", o.chainRef.isEmpty() ? String.valueOf(o.ref) : o.chainRef);
            f.put("ChainOrgRefNo", o.chainRef.isEmpty() ? String.valueOf(o.ref) : o.chainRef);
        } else {
            f.put("alisSatis", o.buySell);
            f.put("emirNo", "V" + o.ref);
            f.put("RefNo", String.valueOf(o.ref));
            f.put("sozlesme", o.code);
            f.put("pazar", "VIOP");
            f.put("durumKodu", o.status);
            f.put("kurumDurumKodu", o.status);
            f.put("ownerChannelCode", "MOBIL");
            f.put("durum", statusText(o));
            f.put("miktar", String.valueOf(o.lots));
            f.put("karsilanan", String.valueOf(o.executed));
            f.put("kMiktar", String.valueOf(open ? o.lots - o.executed : 0));
            f.put("hesap", o.account);
            f.put("tip", o.orderType);
            f.put("pKapama", "H");
            f.put("deger", num(Market.round(o.lots * o.price * multiplier(market.symbol(o.code)), 2)));
            f.put("vadeSonu", o.endDate.length() == 8 ? o.endDate.substring(6) + "/" + o.endDate.substring(4, 6) + "/" + o.endDate.substring(0, 4) : "");
            f.put("saat", o.time.format(DateTimeFormatter.ofPattern("HHmm")));
            f.put("kullanici", "");
            f.put("aciklama", o.note);
            f.put("seans", o.validity);
            f.put("iptalNedeni", o.status.equals("IPT") ? o.note : "");
            f.put("emirYon", o.priceType);
            f.put("tarih", o.time.format(DateTimeFormatter.BASIC_ISO_DATE));
            f.put("tarihSaat", o.time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            f.put("canModify", open ? "1" : "0");
            f.put("canDelete", open ? "1" : "0");
            f.put("unitNumber", "1");
            f.put("channelCode", "MOBIL");
            f.put("lastProcessDate", o.time.format(DateTimeFormatter.BASIC_ISO_DATE));
            f.put("afterHoursSessionType", "0");
            f.put("price", num(o.price));
            f.put("dealerCode", "");
            f.put("investmentUnitNumber", "");
            f.put("executedPrice", num(o.executedPrice));
            f.put("executedCommissionAmount", "0");
            f.put("orderAccountNo", o.account);
            f.put("RefText", "");
            f.put("FocRefText", "");
            // every VIOP order carries its condition (NORMAL for an unconditional one): the app's
            // modify form reads the condition type of each order it opens
            boolean conditional = !o.condType.isEmpty() && !o.condType.equals("NORMAL");
            f.put("kosulFiyati", conditional ? o.condPrice : "0");
            f.put("kosulTipi", conditional ? o.condType : "NORMAL");
            f.put("kosulSozlesme", conditional ? o.condStock : "");
            f.put("kosulSeriKod", "");
        }
        return f;
    }

    private static String statusText(Order o) {
        switch (o.status) {
            case "GRC": return "Gerçekleşti";
            case "KGR": return "Kısmi Gerçekleşti";
            case "IPT": return o.note.isEmpty() ? "İptal" : o.note;
            default: return o.condType.isEmpty() || o.condType.equals("NORMAL") ? "İletildi" : "Şartlı Bekliyor";
        }
    }

    private static boolean isOpen(Order o) {
        return o.status.equals("ILT") || o.status.equals("KGR");
    }

    private static LocalDate valor() {
        LocalDate d = Market.session(0);
        for (int k = 0; k < 2; k++) {
            do {
                d = d.plusDays(1);
            } while (d.getDayOfWeek().getValue() > 5);
        }
        return d;
    }

    // ---- orders ----

    private String newStockOrder(Session s, Account a, String type, String r) throws Refusal {
        Order o = new Order();
        o.viop = false;
        o.account = a.no;
        o.code = tag(r, "stock").trim();
        Map<String, String> sym = market.symbol(o.code);
        if (sym == null || !(sym.get("gro").equals("000") || sym.get("gro").equals("300"))) {
            throw new Refusal("UnknownSymbol", "Menkul bulunamadı: " + o.code);
        }
        o.code = sym.get("cod");
        o.serial = sym.get("ser");
        o.buySell = tag(r, "buySell");
        o.buy = side(o.buySell);
        o.lots = lots(tag(r, "amount"));
        o.visible = tag(r, "visibleAmount").isEmpty() ? 0 : lots(tag(r, "visibleAmount"));
        o.orderType = type.equals("PeriodicOrder") ? "NORMAL" : orDefault(tag(r, "orderType"), "NORMAL");
        o.validity = type.equals("PeriodicOrder") ? "TARIHLI" : orDefault(tag(r, "timeInForce"), "GUN");
        o.priceType = "";
        o.chainRef = type.equals("ChainOrder") ? tag(r, "refNo") : "";
        if (type.equals("PeriodicOrder")) {
            LocalDate from = Market.parseDate(tag(r, "startDate"));
            LocalDate to = Market.parseDate(tag(r, "endDate"));
            if (to.isBefore(from) || from.isBefore(Market.today()) || to.isAfter(from.plusDays(90))) {
                throw new Refusal("BadDate", "Periyodik emir tarihleri geçersiz.");
            }
            o.endDate = to.format(DateTimeFormatter.BASIC_ISO_DATE);
        } else if (o.validity.equals("TARIHLI")) {
            LocalDate until = Market.parseDate(tag(r, "dateTime"));
            if (until.isBefore(Market.today())) {
                throw new Refusal("BadDate", "Emir geçerlilik tarihi geçmiş olamaz.");
            }
            o.endDate = until.format(DateTimeFormatter.BASIC_ISO_DATE);
        }
        if (!o.chainRef.isEmpty() && find(a, o.chainRef, false) == null) {
            throw new Refusal("UnknownOrder", "Zincir emrin bağlı olduğu emir bulunamadı.");
        }
        Market.Quote q = market.quote(sym);
        o.price = o.orderType.equals("PIYASA") ? (o.buy ? q.sel : q.buy) : Market.num(tag(r, "price"));
        checkPrice(sym, q, o);
        return place(s, a, o, sym);
    }

    private String newViopOrder(Session s, Account a, String r) throws Refusal {
        Order o = new Order();
        o.viop = true;
        o.account = a.no;
        o.code = tag(r, "stock").trim();
        Map<String, String> sym = market.symbol(o.code);
        if (sym == null || !market.isViop(sym)) {
            throw new Refusal("UnknownSymbol", "Sözleşme bulunamadı: " + o.code);
        }
        o.code = sym.get("cod");
        o.buySell = tag(r, "buySell");
        o.buy = side(o.buySell);
        o.lots = lots(tag(r, "amount"));
        o.priceType = orDefault(tag(r, "priceType"), "LMT");
        o.orderType = orDefault(tag(r, "VOBOrderType"), "KPY");
        o.validity = orDefault(tag(r, "VOBSession"), "GUN");
        o.condType = tag(r, "conditionType");
        o.condStock = tag(r, "conditionStock");
        o.condPrice = tag(r, "conditionPrice");
        o.endDate = tag(r, "endDate").replaceAll("\\D", "");
        if (o.validity.equals("TAR") && (o.endDate.length() != 8 || Market.parseDate(o.endDate).isBefore(Market.today()))) {
            throw new Refusal("BadDate", "Emir geçerlilik tarihi geçersiz.");
        }
        Market.Quote q = market.quote(sym);
        boolean marketPrice = o.priceType.equals("PYS") || o.priceType.equals("PYL");
        o.price = marketPrice ? (o.buy ? q.sel : q.buy) : Market.num(tag(r, "price"));
        checkPrice(sym, q, o);
        if (!o.condType.isEmpty() && !o.condType.equals("NORMAL") && market.symbol(o.condStock) == null) {
            throw new Refusal("UnknownSymbol", "Şart sözleşmesi bulunamadı: " + o.condStock);
        }
        return place(s, a, o, sym);
    }

    /** A new stock or VIOP order that passed its checks: funded, booked, matched, confirmed. */
    private String place(Session s, Account a, Order o, Map<String, String> sym) throws Refusal {
        o.time = LocalDateTime.now(Market.ZONE);
        o.status = "ILT";
        checkFunds(a, o, sym, 0);
        o.ref = nextRef++;
        orders.add(o);
        match(s, a, o, sym);
        return confirmation(o);
    }

    private String changeOrder(Account a, boolean delete, String r, boolean viop) throws Refusal {
        Order o = find(a, tag(r, "refNo"), viop);
        if (o == null && viop) {
            o = find(a, tag(r, "orderNo").replaceFirst("^V", ""), true);
        }
        if (o == null) {
            throw new Refusal("UnknownOrder", "Emir bulunamadı.");
        }
        if (!isOpen(o)) {
            throw new Refusal("NotOpen", delete ? "Emir iptal edilemez: " + statusText(o) : "Emir değiştirilemez: " + statusText(o));
        }
        if (delete) {
            o.status = "IPT";
            o.note = "İptal";
            return "Emriniz iptal edildi. Referans No: " + o.ref;
        }
        Map<String, String> sym = market.symbol(o.code);
        Order changed = new Order();
        changed.buy = o.buy;
        changed.viop = o.viop;
        changed.orderType = o.orderType;
        String modifyType = tag(r, "orderModifyType");
        changed.price = tag(r, "price").isEmpty() ? o.price : Market.num(tag(r, "price"));
        changed.lots = tag(r, "amount").isEmpty() ? o.lots : lots(tag(r, "amount"));
        if (modifyType.equals("1")) {
            changed.lots = o.lots;
        } else if (modifyType.equals("2")) {
            changed.price = o.price;
        } else if (modifyType.equals("5")) {
            changed.lots = o.lots;
            changed.price = o.price;
        }
        if (changed.lots < o.executed || changed.lots <= 0) {
            throw new Refusal("BadAmount", "Miktar gerçekleşen miktardan az olamaz.");
        }
        checkPrice(sym, market.quote(sym), changed);
        checkFunds(accounts.get(o.account), changed, sym, o.ref);
        o.price = changed.price;
        o.lots = changed.lots;
        if (modifyType.equals("5") || modifyType.equals("0")) {
            o.validity = orDefault(tag(r, "timeInForce"), o.validity);
        }
        match(sessionOf(a), a, o, sym);
        return "Emriniz değiştirildi. Referans No: " + o.ref;
    }

    private String currencyOrder(Session s, String r) throws Refusal {
        Map<String, String> from = currencyAccount(s, tag(r, "fromAccount"), tag(r, "senderCurrencyCode"));
        Map<String, String> to = currencyAccount(s, tag(r, "toAccount"), tag(r, "recipientCurrencyCode"));
        double send = Market.num(tag(r, "senderTotalSum"));
        double receive = Market.num(tag(r, "recipientTotalSum"));
        double price = Market.num(tag(r, "price"));
        if (send <= 0 || receive <= 0) {
            throw new Refusal("BadAmount", "Tutar sıfırdan büyük olmalıdır.");
        }
        if (send > balance(from) + 1e-9) {
            throw new Refusal("NoFunds", "Yetersiz bakiye.");
        }
        boolean buy = from.get("currencyCode").equals("TL");
        String foreign = buy ? to.get("currencyCode") : from.get("currencyCode");
        double rate = rate(foreign, buy);
        if (Math.abs(price - rate) > rate * 0.01) {
            throw new Refusal("RateChanged", "Kur değişti, güncel kur: " + Market.plain(rate, 4));
        }
        double expected = buy ? send / rate : send * rate;
        if (Math.abs(expected - receive) > expected * 0.01) {
            throw new Refusal("BadAmount", "Tutarlar kur ile uyuşmuyor.");
        }
        setBalance(from, balance(from) - send);
        setBalance(to, balance(to) + receive);
        return "İşleminiz gerçekleşti.";
    }

    /** A TL account that is also a trade account holds that account's cash. */
    private double balance(Map<String, String> c) {
        Account a = accounts.get(c.get("account"));
        return c.get("currencyCode").equals("TL") && a != null ? a.cash : Double.parseDouble(c.get("total"));
    }

    private void setBalance(Map<String, String> c, double value) {
        Account a = accounts.get(c.get("account"));
        if (c.get("currencyCode").equals("TL") && a != null) {
            a.cash = value;
        } else {
            c.put("total", Market.plain(value, 4));
        }
    }

    private Map<String, String> currencyAccount(Session s, String account, String code) throws Refusal {
        for (Map<String, String> c : currencies) {
            if (c.get("trader").equals(s.trader) && c.get("username").equals(s.username) && c.get("account").equals(account)
                    && (code.isEmpty() || c.get("currencyCode").equals(code))) {
                return c;
            }
        }
        throw new Refusal("NoAccount", "Hesap bulunamadı: " + account);
    }

    /** The bank's rate of the currency or gold: its ask when the customer buys, its bid when selling. */
    private double rate(String currencyCode, boolean customerBuys) {
        for (String section : new String[] {"currencyBuySellSymbols", "goldBuySellSymbols"}) {
            String text = data.json(section, "");
            if (text == null) {
                continue;
            }
            for (Object o : (List<?>) Json.parse(text)) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (currencyCode.equals(m.get("currencyCode"))) {
                    Market.Quote q = market.quote(market.symbol((String) m.get("tke")));
                    return customerBuys ? q.sel : q.buy;
                }
            }
        }
        return 1;
    }

    private void checkPrice(Map<String, String> sym, Market.Quote q, Order o) throws Refusal {
        if (o.price <= 0) {
            throw new Refusal("BadPrice", o.orderType.equals("PIYASA") ? "Piyasada karşı emir bulunmuyor." : "Fiyat sıfırdan büyük olmalıdır.");
        }
        if (q.flo > 0 && (o.price < q.flo - 1e-9 || o.price > q.cei + 1e-9)) {
            throw new Refusal("PriceRange", "Fiyat taban (" + Market.plain(q.flo, 4) + ") ve tavan (" + Market.plain(q.cei, 4) + ") arasında olmalıdır.");
        }
        if (!market.onTick(sym, o.price)) {
            throw new Refusal("PriceStep", "Fiyat adımı " + Market.plain(market.tickAt(sym, o.price), 4) + " olmalıdır.");
        }
    }

    /** Cash for a buy, lots for a sell, collateral for VIOP; the order being changed is left out. */
    private void checkFunds(Account a, Order o, Map<String, String> sym, int changing) throws Refusal {
        if (o.viop) {
            double need = o.lots * Market.num(sym.get("mrg"));
            double used = 0;
            for (double[] p : a.positions.values()) {
                used += Math.abs(p[0]) * Market.num(sym.get("mrg"));
            }
            if (need + used + blockedMargin(a, changing) > a.cash + 1e-9) {
                throw new Refusal("NoCollateral", "Teminatınız yetersiz.");
            }
        } else if (o.buy) {
            if (o.lots * o.price > a.cash - blockedCash(a, changing) + 1e-9) {
                throw new Refusal("NoFunds", "Yetersiz bakiye. Kullanılabilir nakit: " + Market.plain(a.cash - blockedCash(a, changing), 2));
            }
        } else {
            double[] p = a.positions.get(o.code == null ? sym.get("cod") : o.code);
            double have = p == null ? 0 : p[0];
            for (Order other : orders) {
                if (other.account.equals(a.no) && !other.buy && !other.viop && isOpen(other) && other.ref != changing
                        && other.code.equals(sym.get("cod"))) {
                    have -= other.lots - other.executed;
                }
            }
            if (o.lots > have + 1e-9) {
                throw new Refusal("NoLots", "Satılabilir miktar yetersiz: " + (long) Math.max(have, 0));
            }
        }
    }

    private double blockedCash(Account a) {
        return blockedCash(a, 0);
    }

    private double blockedCash(Account a, int except) {
        double sum = 0;
        for (Order o : orders) {
            if (o.account.equals(a.no) && o.buy && !o.viop && isOpen(o) && o.ref != except) {
                sum += (o.lots - o.executed) * o.price;
            }
        }
        return sum;
    }

    private double blockedMargin(Account a) {
        return blockedMargin(a, 0);
    }

    private double blockedMargin(Account a, int except) {
        double sum = 0;
        for (Order o : orders) {
            if (o.account.equals(a.no) && o.viop && isOpen(o) && o.ref != except) {
                sum += (o.lots - o.executed) * Market.num(market.symbol(o.code).get("mrg"));
            }
        }
        return sum;
    }

    /** Executes the order at the opposite best price if it reaches it; else it waits or is cancelled. */
    private void match(Session s, Account a, Order o, Map<String, String> sym) {
        if (!o.condType.isEmpty() && !o.condType.equals("NORMAL")) {
            double last = market.quote(market.symbol(o.condStock)).las;
            double cond = Market.num(o.condPrice);
            boolean met = o.condType.contains("LESS") ? last <= cond : last >= cond;
            if (!met) {
                return;
            }
            o.condType = "NORMAL";
        }
        Market.Quote q = market.quote(sym);
        double best = o.buy ? q.sel : q.buy;
        boolean reaches = best > 0 && (o.buy ? o.price >= best - 1e-9 : o.price <= best + 1e-9);
        if (reaches) {
            long n = o.lots - o.executed;
            o.executedPrice = best;
            o.executed = o.lots;
            o.status = "GRC";
            settle(a, sym, o.buy, n, best);
            String own = data.find("trader", "id", s == null ? a.trader : s.trader).get("broker");
            String other = counterparty(own);
            market.execute(sym, best, n, o.buy ? own : other, o.buy ? other : own, o.buy);
        } else if (o.validity.equals("KIE") || o.validity.equals("FOK") || o.orderType.equals("PIYASA")
                || o.orderType.equals("KIE") || o.orderType.equals("GIE")) {
            o.status = "IPT";
            o.note = "Gerçekleşmedi, iptal edildi";
        }
    }

    private void settle(Account a, Map<String, String> sym, boolean buy, long n, double price) {
        String code = sym.get("cod");
        double[] p = a.positions.computeIfAbsent(code, k -> new double[] {0, 0});
        double signed = buy ? n : -n;
        if (market.isViop(sym)) {
            double mul = multiplier(sym);
            if (p[0] == 0 || Math.signum(p[0]) == Math.signum(signed)) {
                p[1] = (p[1] * Math.abs(p[0]) + price * n) / (Math.abs(p[0]) + n);
            } else {
                double closed = Math.min(Math.abs(p[0]), n);
                a.cash += (price - p[1]) * closed * Math.signum(p[0]) * mul;
                if (n > Math.abs(p[0])) {
                    p[1] = price;
                }
            }
            p[0] += signed;
        } else if (buy) {
            p[1] = (p[1] * p[0] + price * n) / (p[0] + n);
            p[0] += n;
            a.cash -= price * n;
        } else {
            p[0] -= n;
            a.cash += price * n;
        }
        if (Math.abs(p[0]) < 1e-9) {
            a.positions.remove(code);
        }
    }

    private String counterparty(String own) {
        for (Map<String, String> b : data.table("broker")) {
            if (!b.get("code").equals(own)) {
                return b.get("code");
            }
        }
        return own;
    }

    private Session sessionOf(Account a) {
        for (Session s : sessions.values()) {
            if (s.loggedIn && s.trader.equals(a.trader) && s.username.equals(a.username)) {
                return s;
            }
        }
        return null;
    }

    private Order find(Account a, String ref, boolean viop) {
        for (Order o : orders) {
            if (o.account.equals(a.no) && o.viop == viop && String.valueOf(o.ref).equals(ref.trim())) {
                return o;
            }
        }
        return null;
    }

    private static String confirmation(Order o) {
        switch (o.status) {
            case "GRC": return "Emriniz gerçekleşti. Referans No: " + o.ref;
            case "IPT": return "Emriniz gerçekleşmedi ve iptal edildi. Referans No: " + o.ref;
            default: return "Emriniz iletildi. Referans No: " + o.ref;
        }
    }

    private double multiplier(Map<String, String> sym) {
        return sym == null || sym.get("mul").isEmpty() ? 1 : Market.num(sym.get("mul"));
    }

    private static boolean side(String buySell) throws Refusal {
        String t = buySell.trim().toUpperCase(java.util.Locale.ROOT);
        if (t.startsWith("A") && !t.startsWith("AÇIĞA")) {
            return true;
        }
        if (t.startsWith("S") || t.startsWith("AÇIĞA")) {
            return false;
        }
        throw new Refusal("BadSide", "Alış/satış yönü geçersiz: " + buySell);
    }

    private static long lots(String amount) throws Refusal {
        try {
            double v = Market.num(amount);
            if (v <= 0 || v != Math.rint(v)) {
                throw new NumberFormatException();
            }
            return (long) v;
        } catch (RuntimeException e) {
            throw new Refusal("BadAmount", "Miktar pozitif bir tam sayı olmalıdır.");
        }
    }

    private static String orDefault(String v, String def) {
        return v == null || v.isEmpty() ? def : v;
    }

    // ---- XML ----

    private byte[] reply(boolean ok, String errorId, String info, Session s, String payload, boolean debug) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FXTrade>");
        el(x, "MSG", ok ? "SUCCESS" : "FAIL");
        el(x, "INFOMSG", info);
        el(x, "ERROR_ID", errorId);
        String cookie = "";
        String token = "";
        if (s != null) {
            for (Map.Entry<String, Session> e : sessions.entrySet()) {
                if (e.getValue() == s) {
                    cookie = e.getKey();
                }
            }
            token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            s.tokens.add(token);
        }
        el(x, "Cookie", cookie);
        el(x, "CLIENTIP", "127.0.0.1");
        el(x, "TOKEN", token);
        el(x, "HASH", "");
        el(x, "BACKOFFICE_DELAY", "0");
        el(x, "TOTAL_DELAY", "0");
        x.append(payload).append("</FXTrade>");
        x.append('\n');
        if (debug) {
            x.append("stand-in: ").append(ok ? "SUCCESS" : "FAIL").append(' ').append(info);
        }
        return x.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void el(StringBuilder x, String tag, String value) {
        x.append('<').append(tag).append('>');
        for (char c : value.toCharArray()) {
            switch (c) {
                case '<': x.append("&lt;"); break;
                case '>': x.append("&gt;"); break;
                case '&': x.append("&amp;"); break;
                default: x.append(c);
            }
        }
        x.append("</").append(tag).append('>');
    }

    private static String num(double v) {
        return Market.plain(v, 6);
    }

    /** The text between <name> and </name>. */
    private static String section(String xml, String name) {
        int a = xml.indexOf("<" + name + ">");
        int b = xml.lastIndexOf("</" + name + ">");
        return a < 0 || b < a ? "" : xml.substring(a + name.length() + 2, b);
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + Pattern.quote(name) + "(\\s[^>]*)?>(.*?)</" + Pattern.quote(name) + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&").trim() : "";
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
