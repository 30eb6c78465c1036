/*
 * Each test starts the app afresh through TradeScreens and checks one login path, or what the
 * trade menu does once the user is logged in. Wrong credentials are tried before the right ones,
 * so each error dialog is closed before the next attempt. Effects on the server side are read
 * through count, which parses the JSON state of standIn and counts the entries of a named list
 * before and after an action, for one trader or for all of them.
 */
package com.mirovel.android.vakifbank.trade;

import com.mirovel.android.vakifbank.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The trade entry from the AL/SAT tab (trader list, native login with password and SMS
 * code, web login), what follows a login (licence report, trade log) and the trade menu (account
 * pickers, logout).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TradeLoginTest {

    private TradeScreens app;

    @Test
    public void traderListThenPasswordAndSmsCodeLogin() throws Exception {
        app = new TradeScreens().openBuySell();
        app.clickText("Kurum Listesi");
        // The trader list shows the web-login trader and the native-login trader; picking the
        // native one opens the password form.
        assertTrue(app.screen(), app.screen().contains("BizimYeni (web ile giriş)"));
        app.clickText("Yatırım (şifre ve SMS)");

        app.enterPassword(TradeScreens.USER, "9999");
        assertTrue(app.screen(), app.screen().contains("Müşteri numarası veya şifre hatalı."));
        app.clickText("Kapat");
        app.enterPassword(TradeScreens.USER, TradeScreens.PASSWORD);
        String code = app.smsCode(TradeScreens.USER);
        // The wrong code is whichever of two fixed six-digit values differs from the real one: if
        // the real code is 000000 the test sends 111111, otherwise 000000, so the real code is
        // never sent by chance.
        app.enterSmsCode(code.equals("000000") ? "111111" : "000000");
        assertTrue(app.screen(), app.screen().contains("SMS doğrulama kodu hatalı."));
        app.clickText("Kapat");
        app.enterSmsCode(code);

        String menu = app.screen();
        assertTrue(menu, menu.contains("ALİM SATİM") && menu.contains("1001-1") && menu.contains("1001-5"));
    }

    @Test
    public void webLogin() throws Exception {
        app = new TradeScreens().openBuySell();
        // Counted before the login, so exactly one new trade log entry under the web trader's name
        // must come from it.
        int logs = count(app, "tradeLogs", "BizimYeni");
        app.webLogin("87654321", "4321");
        assertTrue(app.screen(), app.screen().contains("ALİM SATİM") && app.screen().contains("2002-1"));
        assertEquals(logs + 1, count(app, "tradeLogs", "BizimYeni"));
    }

    @Test
    public void loginReportsLicencesAndPostsTradeLog() throws Exception {
        app = new TradeScreens();
        // Both counts are read before login(), so each must grow by exactly one: a trade log entry
        // for the trader, and a licence report whatever its trader.
        int logs = count(app, "tradeLogs", "YATIRIM");
        int reports = count(app, "licenceReports", null);
        app.login();
        assertEquals(logs + 1, count(app, "tradeLogs", "YATIRIM"));
        assertEquals(reports + 1, count(app, "licenceReports", null));
    }

    @Test
    public void accountPickersAndLogout() throws Exception {
        app = new TradeScreens().login();
        app.click(app.root().findViewById(R.id.screenTradeMenu_relativeLayout_stockAccountContent));
        assertTrue(app.screen(), app.screen().contains("Hesap Seçimi") && app.screen().contains("1001-2"));
        app.clickText("1001-2");
        app.click(app.root().findViewById(R.id.screenTradeMenu_relativeLayout_viopAccountContent));
        app.clickText("1001-6");
        String menu = app.screen();
        // The first stock account must be gone from the menu, which shows that the pick replaced
        // it rather than adding another line.
        assertTrue(menu, menu.contains("1001-2") && menu.contains("1001-6") && !menu.contains("1001-1"));
        // the requests go for the picked account: its cash is 50.000
        app.clickText("Portfoy");
        assertTrue(app.screen(), app.screen().contains("Nakit | 50.000"));
        app.back();

        // Confirming the dialog opened by this view logs out; the app returns to the main list,
        // and the AL/SAT tab then asks for a login again.
        app.click(app.root().findViewById(101));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("TakipListem"));
        app.click(app.main.findViewById(R.id.activityMain_textView_tabBuySell));
        assertFalse(app.screen(), app.screen().contains("ALİM SATİM"));
        assertTrue(app.screen(), app.screen().contains("MÜŞTERİ GİRİŞİ"));
    }

    @Test
    public void expiredSessionSendsNoOrderAndLogsOut() throws Exception {
        app = new TradeScreens().login();
        app.clickText("Hisse Alis Satis");
        app.pickStock("THYAO");
        app.type(R.id.screenStockBuySell_editText_amount, "1");
        app.click(app.root().findViewById(R.id.screenStockBuySell_textView_buy));
        // The login time is moved back after the confirmation is already open, so the expiry must
        // be detected when Onayla is pressed, not when the order screen opened.
        TradeScreens.loggedInHoursAgo(3);
        // The POST count is taken before and after the confirmation, to show that no order request
        // was sent once the session had expired.
        int sent = app.requests("POST /trade");
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Oturumunuz guvenlik nedeni ile..."));
        assertEquals(sent, app.requests("POST /trade"));
        app.clickText("Kapat");
        assertTrue(app.screen(), app.screen().contains("TakipListem"));
        app.click(app.main.findViewById(R.id.activityMain_textView_tabBuySell));
        assertTrue(app.screen(), app.screen().contains("MÜŞTERİ GİRİŞİ"));
    }

    /** The entries of a list in the stand-in's state, of the trader if given. */
    private static int count(TradeScreens app, String list, String trader) throws Exception {
        // getJSONArray throws when the named list is absent from the state; with trader null every
        // entry counts, otherwise only entries whose tradername equals it.
        JSONArray entries = new JSONObject(app.standIn.state()).getJSONArray(list);
        int n = 0;
        for (int i = 0; i < entries.length(); i++) {
            if (trader == null || trader.equals(entries.getJSONObject(i).optString("tradername"))) {
                n++;
            }
        }
        return n;
    }
}
