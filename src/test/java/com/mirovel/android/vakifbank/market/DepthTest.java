package com.mirovel.android.vakifbank.market;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Depth and trades of a symbol; level 1 with the licence warning until level 2 is granted, and
 * no depth at all where the user is refused it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DepthTest {

    private static final String LEVEL_TWO = "10 Kademe Derinlik görüntüleyebilmek için Düzey 2 lisansı satın almalısınız.";

    private final MarketScreens s = new MarketScreens();

    @Test
    public void depthShowsLevelOneWithItsWarningAndTheTradesUntilLevelTwoIsGranted() throws Exception {
        s.start().clickText("GARAN");
        s.clickText("Derinlik");
        assertTrue(s.screen(), s.shows("DERİNLİK") && s.shows(LEVEL_TWO) && s.shows("Satin Al"));
        assertTrue(s.screen(), s.shows(s.quote("GARAN", "buy")) && s.shows(s.quote("GARAN", "sel")) && !s.shows("12.650"));
        // the trades, newest first
        String trade = s.rowTexts(s.quote("GARAN", "clo"));
        assertTrue(trade, trade.contains(s.quote("GARAN", "las")));
        // back on the detail, its chart draws again
        s.back();
        s.draw();

        s.standIn.grant("depth2");
        try {
            s.clickText("Derinlik");
            assertTrue(s.screen(), s.shows("12.650") && !s.shows(LEVEL_TWO));
        } finally {
            s.standIn.revoke("depth2");
        }
    }

    @Test
    public void refusedDepthWarnsAndLoadsNothing() throws Exception {
        s.standIn.deny("depth");
        try {
            int before = s.requestsTo("GET /mobile/depth/");
            s.start().clickText("GARAN");
            s.clickText("Derinlik");
            assertTrue(s.screen(), s.shows("Bu hizmet için yetkiniz bulunmamaktadır.") && !s.shows("DERİNLİK"));
            assertEquals(before, s.requestsTo("GET /mobile/depth/"));
        } finally {
            s.standIn.revoke("depth");
        }
        assertFalse(s.screen(), s.shows(LEVEL_TWO));
    }
}
