package com.mirovel.android.vakifbank.market;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * The settlement (custody) analysis of a symbol: the brokers that gained and lost holdings,
 * by period, from the delayed data that the user's permission names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SettlementTest {

    private final MarketScreens s = new MarketScreens();

    @Test
    public void settlementShowsTheChangesOfEachPeriod() throws Exception {
        int delayed = s.requestsTo("GET /cloud/historical-service/settlement/delayed/code/GARAN.E/");
        s.start().clickText("GARAN");
        s.clickText("Analiz");
        s.clickText("Takas Analizi");
        assertTrue(s.screen(), s.requestsTo("GET /cloud/historical-service/settlement/delayed/code/GARAN.E/") > delayed);
        // the data file's holdings: now, a session and five sessions ago
        assertTrue(s.screen(), s.shows("GÜNLÜK") && s.rowTexts("Alfa Yatırım").contains("9.000") && s.rowTexts("Beta Menkul").contains("-3.700"));
        s.clickText("GÜNLÜK");
        s.clickText("Haftalık");
        assertTrue(s.screen(), s.shows("HAFTALIK") && s.rowTexts("Alfa Yatırım").contains("39.500") && s.rowTexts("Beta Menkul").contains("-9.600"));
    }
}
