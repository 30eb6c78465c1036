package com.mirovel.android.vakifbank.market;

import com.mirovel.android.vakifbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The markets tab lists the market names; a market shows its symbols, polled, with two columns
 * that the user picks. Also the "more" actions of a row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MarketListTest {

    private final MarketScreens s = new MarketScreens();


    @Test
    public void marketSymbolsArePolledWithTheChosenColumns() throws Exception {
        s.start().markets();
        assertTrue(s.screen(), s.shows("BIST Varantlar") && s.shows("Serbest Piyasa"));

        s.clickText("BIST");
        assertTrue(s.rowTexts("GARAN"), s.rowTexts("GARAN").contains(s.quote("GARAN", "las")));
        assertTrue(s.rowTexts("EREGL"), s.rowTexts("EREGL").contains("%" + s.quote("EREGL", "pdd")));

        // polled while it shows
        int before = s.polls("/mobile/getSymbolsByMarket.jsp", "00");
        s.idle(2500);
        assertTrue(s.polls("/mobile/getSymbolsByMarket.jsp", "00") >= before + 2);

        // the first column becomes the bid, for this market from now on
        s.select(R.id.layoutColumnSelectPortfolio_spinner_firstColumn, "Alış");
        s.idle(1500);
        assertTrue(s.rowTexts("GARAN"), s.rowTexts("GARAN").contains(s.quote("GARAN", "buy")));
        s.back();
        s.clickText("BIST");
        assertTrue(s.screen(), s.shows("Alış") && s.rowTexts("THYAO").contains(s.quote("THYAO", "buy")));

        // the poll stops when the list is left
        s.back();
        int left = s.polls("/mobile/getSymbolsByMarket.jsp", "00");
        s.idle(2500);
        assertEquals(left, s.polls("/mobile/getSymbolsByMarket.jsp", "00"));
    }

    @Test
    public void moreActionsOfARowOpenDetailAndDepth() throws Exception {
        s.start().markets();
        s.clickText("BIST");
        s.longClick(s.row("THYAO"));
        assertTrue(s.screen(), s.shows("Sembol Detay") && s.shows("Düzey 1+"));
        s.clickText("Düzey 1+");
        assertTrue(s.screen(), s.shows("DERİNLİK") && s.shows(s.quote("THYAO", "buy")));
        s.back();
        s.longClick(s.row("EREGL"));
        s.clickText("Sembol Detay");
        assertTrue(s.screen(), s.shows("Ereğli Demir Çelik") && s.shows("Fiyat Bilgileri"));
    }
}
