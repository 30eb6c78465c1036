/*
 * Reads the stock and contract portfolios after a login, then places a buy at the best ask and
 * checks that the stock's lot count grew by the amount bought. amount reads the lot cell by its
 * position, so it depends on the order of the texts the row shows.
 */
package com.mirovel.android.vakifbank.trade;

import com.mirovel.android.vakifbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stock and VIOP portfolios of the account; a buy changes the stock portfolio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TradePortfolioTest {

    private TradeScreens app;

    @Test
    public void portfoliosShowThePositionsAndABuyChangesThem() throws Exception {
        app = new TradeScreens().login();
        app.clickText("Portfoy");
        assertTrue(app.screen(), app.screen().contains("Nakit") && app.screen().contains("Toplam Varlık"));
        // The lots are read before the buy, so the comparison holds whatever the account already
        // held.
        int garan = amount(app.row("GARAN"));
        assertTrue(app.screen(), app.row("ASELS").size() > 0);
        app.click(app.root().findViewById(R.id.keyboardView_viewSymbolPicker_tab_viop));
        assertTrue(app.screen(), app.row("F_XU0300227").size() > 0 && app.screen().contains("Teminat"));
        app.back();

        // a buy at the best ask executes
        String result = app.placeStockOrder("GARAN", "112,30", 5, true);
        // placeStockOrder returns the result dialog's texts; the portfolio changes only if the
        // order was executed, not merely sent.
        assertTrue(result, result.contains("Emriniz gerçekleşti."));
        app.clickText("Portfoy");
        assertEquals(garan + 5, amount(app.row("GARAN")));
    }

    /** The lots of a stock portfolio row: name, name, amount, price. */
    private static int amount(List<String> row) {
        // The dot is the thousands separator of the displayed amount, so "1.250" parses to 1250; a
        // row with fewer than three texts throws.
        return Integer.parseInt(row.get(2).replace(".", ""));
    }
}
