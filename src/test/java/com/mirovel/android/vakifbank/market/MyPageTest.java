package com.mirovel.android.vakifbank.market;

import com.mirovel.android.vakifbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My page's lists are added, refused by the name rules, reordered and deleted from the list
 * editor; a list's symbols are added from the search, reordered and removed, the list renamed, and
 * my page shows it with quotes, marked real-time only with the licence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MyPageTest {

    private final MarketScreens s = new MarketScreens();

    @Test
    public void listsAreAddedReorderedAndDeletedByTheNameRules() throws Exception {
        s.start();
        s.clickDesc("NavigationBack");
        assertTrue(s.screen(), s.shows("LİSTELERİM") && s.shows("TakipListem"));

        s.clickDesc("Liste Ekle");
        s.answer("");
        assertTrue(s.screen(), s.shows("Lutfen gecerli bir liste adi..."));
        s.clickText("Tamam");
        s.clickDesc("Liste Ekle");
        s.answer("Bankalar");
        s.clickDesc("Liste Ekle");
        s.answer("bankalar");
        assertTrue(s.screen(), s.shows("Ayni isimle birden fazla liste..."));
        s.clickText("Tamam");
        s.clickDesc("Liste Ekle");
        s.answer("Sanayi ve Enerji Hisseleri");
        assertTrue(s.screen(), s.shows("Liste adi 15 karakterden uzun olamaz"));
        s.clickText("Tamam");
        s.clickDesc("Liste Ekle");
        s.answer("Sanayi");
        s.clickDesc("Liste Ekle");
        s.answer("Enerji");
        assertTrue(s.screen(), s.screen().contains("TakipListem | Bankalar | Sanayi | Enerji"));

        // Enerji is dragged above Bankalar; Sanayi is deleted
        s.drag(s.row("Enerji").findViewById(R.id.rowWithRemoveMove_imageView_move), -s.row("Enerji").getHeight() * 7 / 3);
        assertTrue(s.screen(), s.screen().contains("TakipListem | Enerji | Bankalar | Sanayi"));
        s.click(s.row("Sanayi").findViewById(R.id.rowWithRemoveMove_imageButton_remove));
        assertFalse(s.screen(), s.shows("Sanayi"));

        // my page shows a tab per list, in that order
        s.back();
        assertTrue(s.screen(), s.screen().contains("TakipListem | Enerji | Bankalar"));
        assertFalse(s.screen(), s.shows("Sanayi"));
    }

    @Test
    public void symbolsAreAddedFromTheSearchOrderedRemovedAndShownUnderTheNewName() throws Exception {
        s.start();
        s.clickDesc("NavigationBack");
        s.clickDesc("Liste Ekle");
        s.answer("Bankalar");
        s.click(s.row("Bankalar").findViewById(R.id.rowWithRemoveMove_imageButton_edit));
        assertTrue(s.screen(), s.shows("BANKALAR"));

        // The search is limited to the market picked first
        s.clickDesc("Sembol Ekle");
        s.clickText("Endeks");
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "GAR");
        assertFalse(s.screen(), s.shows("GARAN"));
        s.back();
        s.clickText("Hisse");
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "garanti");
        assertTrue(s.screen(), s.shows("GARAN") && !s.shows("THYAO"));
        s.clickText("GARAN");
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "THY");
        s.clickText("THYAO");
        s.type(R.id.screenMyPageEditSymbolSearch_editText_search, "ASE");
        s.clickText("ASELS");
        s.back();
        s.back();
        assertTrue(s.screen(), s.screen().contains("GARAN | THYAO | ASELS"));

        // GARAN goes last, THYAO is removed, the list is renamed
        s.drag(s.row("GARAN").findViewById(R.id.rowSymbolDataList_imageView_drag), s.row("GARAN").getHeight() * 7 / 3);
        s.click(s.row("THYAO").findViewById(R.id.rowSymbolDataList_imageButton_remove));
        s.clickId(R.id.screenMyPageSymbolEdit_textView_editListName);
        s.answer("Banka");
        assertTrue(s.screen(), s.shows("BANKA"));

        s.back();
        s.back();
        s.clickText("Banka");
        // the new list's page, beside the first list's (which has USDTRY)
        String shown = "";
        for (String list : s.lists("GARAN")) {
            shown = list.contains("USDTRY") ? shown : list;
        }
        assertTrue(shown, shown.indexOf("ASELS") < shown.indexOf("GARAN") && !shown.contains("THYAO"));
        assertTrue(shown, shown.contains(s.quote("GARAN", "las")) && shown.contains(s.quote("ASELS", "las")));
    }

    @Test
    public void quotesAreMarkedRealTimeOnlyWithTheLicence() throws Exception {
        s.start();
        assertTrue(s.screen(), s.shows("GARAN") && !s.shows(" Canlı"));
        s.standIn.grant("realtime");
        try {
            s.idle(2500);
            assertTrue(s.screen(), s.shows(" Canlı"));
        } finally {
            s.standIn.revoke("realtime");
        }
    }
}
