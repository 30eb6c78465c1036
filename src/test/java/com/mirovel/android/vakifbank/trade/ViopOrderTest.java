/*
 * Checks VIOP order entry end to end, and the modify and cancel paths in the daily orders. Both
 * tests begin with enterBuyOrder, which builds a logged-in TradeScreens and fills the contract,
 * amount and price before it presses buy, so each test starts at the buy confirmation dialog. The
 * first test confirms a price that is off the price step, expects the step error, then retypes
 * only the price and sends again. The second sends a 2-lot order, changes its price, cancels it
 * from the daily VIOP list, and finally looks for it under the cancelled filter.
 */
package com.mirovel.android.vakifbank.trade;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** VIOP order entry, and a VIOP order modified and cancelled from the daily orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ViopOrderTest {

    private TradeScreens app;

    private static final String CONTRACT = "F_XU0300227";

    @Test
    public void viopOrderOffThePriceStepIsRefusedThenSent() throws Exception {
        enterBuyOrder("1", "10855,10");
        String confirm = AppHost.texts(TradeScreens.dialog());
        // The price typed as 10855,10 must come back in the dialog with a dot grouping the
        // thousands: 10.855,10.
        assertTrue(confirm, confirm.contains(CONTRACT) && confirm.contains("AL") && confirm.contains("10.855,10"));
        app.clickText("Onayla");
        // 10855,10 lies 0,10 past 10855,00, so it is not a multiple of the 0.25 step and is
        // refused. 10855,00 is 43420 steps exactly and goes through below.
        assertTrue(app.screen(), app.screen().contains("Fiyat adımı 0.25 olmalıdır."));
        app.clickText("Kapat");

        // Only the price is retyped. The test relies on the contract and the amount that
        // enterBuyOrder entered still being on the form.
        app.type(R.id.screenViopBuySell_editText_price, "10855,00");
        app.click(app.root().findViewById(R.id.screenViopBuySell_textView_buy));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz iletildi. Referans No:"));
    }

    @Test
    public void viopOrderModifiedThenCancelled() throws Exception {
        enterBuyOrder("2", "10850,00");
        app.clickText("Onayla");
        app.clickText("Kapat");
        app.back();

        app.clickText("Gunluk Islemler");
        app.click(app.root().findViewById(R.id.layoutTradeTablet_textView_viop));
        // the newest order comes first
        app.clickText(CONTRACT);
        app.clickText("Emir Düzelt");
        app.type(R.id.screenViopModify_editText_price, "10849,00");
        app.click(app.root().findViewById(R.id.screenViopModify_textView_edit));
        String confirm = AppHost.texts(TradeScreens.dialog());
        // The dialog must show the new price 10.849,00 and the amount 2 given to enterBuyOrder,
        // which the check matches as the text "| 2 |".
        assertTrue(confirm, confirm.contains("10.849,00") && confirm.contains("| 2 |"));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz değiştirildi."));
        app.clickText("Kapat");

        app.clickText(CONTRACT);
        app.clickText("Emir İptal");
        // After Emir İptal, the order is sent with the same edit button that the modify step used.
        app.click(app.root().findViewById(R.id.screenViopModify_textView_edit));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz iptal edildi."));
        app.clickText("Kapat");
        // Once cancelled, the order must appear under the cancelled filter, with its row
        // containing İptal.
        app.click(app.root().findViewById(R.id.layoutDailyOrdersViop_radioButton_viopCancelled));
        assertTrue(app.screen(), app.row(CONTRACT).contains("İptal"));
    }

    /** Logs in, then on the VIOP order screen: the contract, the amount, the price, and Alis. */
    private void enterBuyOrder(String amount, String price) throws Exception {
        app = new TradeScreens().login();
        app.clickText("Viop Alis Satis");
        app.click(app.root().findViewById(R.id.screenViopBuySell_textView_contract));
        app.clickText(CONTRACT);
        app.type(R.id.screenViopBuySell_editText_amount, amount);
        app.type(R.id.screenViopBuySell_editText_price, price);
        app.click(app.root().findViewById(R.id.screenViopBuySell_textView_buy));
    }
}
