/*
 * Checks the warrant market and the filter behind it. The first test walks from the markets menu
 * into the warrant list and a warrant's detail. It compares the list's poll count before and after
 * idling, to show that polling pauses while the detail is on top. It then reaches the same warrant
 * list from a symbol detail's warrant button. The second test calls WarrantFilter.canPass directly
 * on a catalog symbol, changing one criterion at a time.
 */
package com.mirovel.android.vakifbank.market;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.warrant.filter.WarrantFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.mirovel.core.MirovelCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The warrants market lists the warrants with their underlying (polled while it shows), the
 * detail of a symbol that has warrants opens them filtered to it, and the filter's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class WarrantTest {

    private final MarketScreens s = new MarketScreens();

    @Test
    public void warrantsAreListedAndASymbolOpensItsOwn() throws Exception {
        s.start().markets();
        s.clickText("BIST Varantlar");
        assertTrue(s.screen(), s.shows("BIST VARANTLAR"));
        // rowTexts gathers every text of the warrant's row, which must hold the quote
        // MarketScreens gives for it and its underlying code.
        String row = s.rowTexts("THY1V");
        assertTrue(row, row.contains(s.quote("THY1V", "las")) && row.contains("THYAO"));
        s.clickText("THY1V");
        assertTrue(s.screen(), s.shows("THYAO Alım Varantı") && s.shows("Fiyat Bilgileri"));
        // the list's poll waits while the detail shows
        int polls = s.polls("/mobile/getSymbolsByMarket.jsp", "04");
        // Idling 2.5 seconds with the detail on top must leave the count for the same path and
        // argument unchanged.
        s.idle(2500);
        assertEquals(polls, s.polls("/mobile/getSymbolsByMarket.jsp", "04"));

        s.clickText("SAYFAM");
        s.clickText("GARAN");
        // A symbol without warrants has the warrant button gone from its detail header.
        assertEquals(android.view.View.GONE, s.top().findViewById(R.id.layoutRalriRaTop_textView_warrantButton).getVisibility());
        s.back();
        s.clickText("THYAO");
        // The header's warrant text opens the warrant list filtered to that symbol and titled with
        // its code.
        s.clickText("Varant");
        assertTrue(s.screen(), s.shows("THYAO VARANTLARI") && s.rowTexts("THY1V").contains("THYAO"));
    }

    @Test
    public void filterPassesOnlyWarrantsOfItsUnderlyingIssuerAndType() throws Exception {
        // The app is started so the symbol catalog is filled before findSymbol reads it.
        s.start();
        Symbol warrant = MirovelCore.getSymbolCatalog().findSymbol("THY1V");
        WarrantFilter filter = new WarrantFilter();
        // A new filter with no criteria set passes the warrant.
        assertTrue(filter.canPass(warrant));
        filter.setBase("THYAO");
        filter.setIssuer("İş Yatırım");
        filter.setPutOrcall("A");
        assertTrue(filter.canPass(warrant));
        // The put-or-call type must match: the warrant passes with "A" and fails with "S".
        filter.setPutOrcall("S");
        assertFalse(filter.canPass(warrant));
        // An empty type no longer blocks, so the next failure comes from the issuer alone: an
        // issuer text other than the warrant's fails.
        filter.setPutOrcall("");
        filter.setIssuer("IS");
        assertFalse(filter.canPass(warrant));
        // Clearing the issuer with null leaves only the underlying to test, and another base code
        // fails.
        filter.setIssuer(null);
        filter.setBase("GARAN");
        assertFalse(filter.canPass(warrant));
    }
}
