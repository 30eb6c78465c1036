/*
 * Drives the symbol search from a watch list's edit screen through MarketScreens. It opens the
 * add-symbol screen, picks a market, types queries and checks which rows show, so each query is
 * matched only within the market picked before it.
 */
package com.mirovel.android.vakifbank.market;

import com.mirovel.android.vakifbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The symbol search (reached from a list's "add symbol") searches the market picked first: by
 * code and description (two words too); short text lists the whole market.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SymbolSearchTest {

    private final MarketScreens s = new MarketScreens();

    @Test
    public void searchMatchesWithinTheChosenMarket() throws Exception {
        s.start().clickDesc("NavigationBack");
        s.click(s.row("TakipListem").findViewById(R.id.rowWithRemoveMove_imageButton_edit));
        s.clickDesc("Sembol Ekle");
        assertTrue(s.screen(), s.screen().contains("Hisse | VIOP | Endeks | Varant | Döviz ve Altın"));

        s.clickText("Hisse");
        // With nothing typed, the whole equity market lists, while index and warrant codes from
        // other markets stay out.
        assertTrue(s.screen(), s.shows("ASELS") && s.shows("EREGL") && !s.shows("XU100") && !s.shows("THY1V"));
        // A two-word query is matched against descriptions, so it keeps one equity and drops the
        // others.
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "garanti banka");
        assertTrue(s.screen(), s.shows("GARAN") && !s.shows("THYAO") && !s.shows("ASELS"));
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "yolla");
        assertTrue(s.screen(), s.shows("THYAO") && !s.shows("GARAN"));
        // Going back returns to the market picker, where the next market is chosen with a fresh
        // search.
        s.back();

        s.clickText("Varant");
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "THYAO");
        assertTrue(s.screen(), s.shows("THY1V"));
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "GARAN");
        // An equity code typed in the warrant market finds nothing, so the no-results text shows
        // in place of the earlier warrant.
        assertTrue(s.screen(), s.shows("Aramaniza uygun sonuc bulunamadi") && !s.shows("THY1V"));
    }
}
