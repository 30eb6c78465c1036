/*
 * Drives the app under Robolectric on a fixed 360x720dp xhdpi screen to check what the trade
 * settings screen keeps. The first test picks a price source, a validity type and an amount in the
 * stock section, logs in through the password and SMS steps, opens the stock order form for GARAN
 * and reads those three fields back. The second test checks that touching the timeout bar without
 * moving it leaves the stored timeout as it was, both on screen and after the screen is reopened.
 * Each test starts from a new TradeScreens built in openTradeSettings.
 */
package com.mirovel.android.vakifbank.trade;

import android.widget.SeekBar;

import com.mirovel.android.vakifbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trade settings are saved and become the stock order form's defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TradeSettingsTest {

    /**
     * Assigned only in openTradeSettings, so it is null until a test calls that first.
     */
    private TradeScreens app;

    @Test
    public void settingsAreTheOrderFormDefaults() throws Exception {
        openTradeSettings();
        app.click(app.root().findViewById(R.id.layoutTradeSettingsStock_textView_stockPrice));
        app.clickText("Alış Fiyatı");
        app.click(app.root().findViewById(R.id.layoutTradeSettingsStock_textView_stockValidity));
        app.clickText("Kalanı İptal Et");
        app.type(R.id.layoutTradeSettingsStock_editText_stockAmount, "25");
        // The three choices are all made before the settings screen is left, and the order form is
        // opened only after that.
        app.back();

        app.click(app.main.findViewById(R.id.activityMain_textView_tabBuySell));
        app.clickText("Kurum Listesi");
        app.clickText("Yatırım (şifre ve SMS)");
        app.enterPassword(TradeScreens.USER, TradeScreens.PASSWORD);
        app.enterSmsCode(app.smsCode(TradeScreens.USER));
        app.clickText("Hisse Alis Satis");
        app.pickStock("GARAN");
        // These asserts read the form right after GARAN is picked, with nothing typed on it, so
        // each value can only come from the settings chosen above.
        assertEquals("25", app.text(R.id.screenStockBuySell_editText_amount));
        assertEquals("Kalanı İptal Et", app.text(R.id.screenStockBuySell_textView_validityType));
        // the bid (112,20), not the last price (112,30)
        assertEquals("112,20", app.text(R.id.screenStockBuySell_textView_price));
    }

    @Test
    public void tappingTheTimeoutBarKeepsTheStoredTimeout() throws Exception {
        openTradeSettings();
        // the user drags the timeout bar to its first stop, 15 minutes
        SeekBar bar = app.root().findViewById(R.id.screenTradeSettings_seekBar_timeout);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        // Progress 0 is the bar's first stop, 15 minutes. The start and stop callbacks are called
        // by hand around it because setProgress alone sends no touch start or stop.
        bar.setProgress(0);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        app.back();

        // back on the trade settings, the user taps the bar without moving it
        app.clickText("Alim Satim Ayarlari");
        bar = app.root().findViewById(R.id.screenTradeSettings_seekBar_timeout);
        // Start and stop come with no progress change between them. The stored 15 must survive
        // this: it is checked after settle and again after the screen is reopened.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        app.settle();
        assertEquals("15 dk.", app.text(R.id.screenTradeSettings_textView_timeout));
        app.back();
        app.clickText("Alim Satim Ayarlari");
        assertEquals("15 dk.", app.text(R.id.screenTradeSettings_textView_timeout));
    }

    /** Starts the app and opens My Page's settings icon, then the trade settings item. */
    private void openTradeSettings() throws Exception {
        app = new TradeScreens();
        app.main = app.host.start();
        app.click(app.root().findViewById(5));
        app.clickText("Alim Satim Ayarlari");
    }
}
