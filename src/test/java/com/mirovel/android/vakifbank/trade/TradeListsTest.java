/*
 * Checks the lists the order screens pick from, and what the app keeps of its trade traffic. The
 * first test walks the stock picker, the stock detail with its price list and the contract picker,
 * and counts list requests through the state that standIn reports. The second test opens the app's
 * trade log database directly after a login and checks that no logged request body shows the
 * password.
 */
package com.mirovel.android.vakifbank.trade;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The trade stock and VIOP contract lists with their details; the trade network log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TradeListsTest {

    private TradeScreens app;

    @Test
    public void stockAndContractListsWithTheirDetails() throws Exception {
        app = new TradeScreens().login();
        app.clickText("Hisse Alis Satis");
        app.click(app.root().findViewById(R.id.screenStockBuySell_linearLayout_stockContainer));
        String list = AppHost.texts(TradeScreens.dialog());
        // The stock picker must hold stocks and no contract, and the contract picker further down
        // must hold contracts and no stock, so the two lists are kept apart.
        assertTrue(list, list.contains("ASELS.E") && list.contains("GARAN.E") && list.contains("THYAO.E") && !list.contains("F_XU0300227"));
        app.back();
        // the second time the list is not modified since: it comes from the catalogue
        int lists = app.requests("GET /mobile/getTradeList.jsp");
        app.pickStock("GARAN");
        assertEquals(lists + 1, app.requests("GET /mobile/getTradeList.jsp"));
        // the stock detail: quote, first depth level and the prices of its price steps
        assertEquals("GARAN.E", app.text(R.id.screenStockBuySell_textView_stockCode));
        assertTrue(app.screen(), app.screen().contains("112,20 | 5.400") && app.screen().contains("112,30 | 3.900"));
        app.click(app.root().findViewById(R.id.screenStockBuySell_linearLayout_priceContainer));
        String prices = AppHost.texts(TradeScreens.dialog());
        // The expected run pins the heading, the buttons and the first three prices in a single
        // string, so their order on the dialog matters.
        assertTrue(prices, prices.contains("Fiyat Seciniz | Kapat | Vazgec | 100,80 | 100,90 | 101,00"));
        app.clickText("Vazgec");
        app.back();

        app.clickText("Viop Alis Satis");
        app.click(app.root().findViewById(R.id.screenViopBuySell_textView_contract));
        String contracts = AppHost.texts(TradeScreens.dialog());
        assertTrue(contracts, contracts.contains("F_XU0300227") && !contracts.contains("GARAN"));
        app.clickText("F_XU0300227");
        assertTrue(app.screen(), app.screen().contains("10.862,50 | 42") && app.screen().contains("10.862,75 | 38"));
    }

    @Test
    public void tradeRequestsAreLoggedWithThePasswordMasked() throws Exception {
        app = new TradeScreens().login();
        // The database is opened read-only at the app's own path, and finally closes it even when
        // an assertion fails.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("TRADE_LOGGER_DB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        int masked = 0;
        try (Cursor c = db.rawQuery("SELECT url, request_body, response_body FROM TRADE_LOGGER_TABLE", null)) {
            // The login alone must have logged at least three trade requests, each of them to a
            // URL ending in /trade.
            assertTrue(c.getCount() >= 3);
            while (c.moveToNext()) {
                String body = c.getString(1);
                assertTrue(c.getString(0), c.getString(0).endsWith("/trade"));
                // Both the URL-encoded and the plain XML form of the password are refused, since a
                // body may hold either.
                assertFalse(body, body.contains("password%3E1234") || body.contains("<password>1234"));
                masked += body.contains("<password>******</password>") ? 1 : 0;
            }
        } finally {
            db.close();
        }
        // Masking must be seen on at least three bodies, so a log holding no password fields at
        // all cannot pass.
        assertTrue(masked >= 3);
    }
}
