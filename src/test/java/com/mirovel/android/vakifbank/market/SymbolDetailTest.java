package com.mirovel.android.vakifbank.market;

import android.view.View;

import com.mirovel.android.vakifbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Symbol detail, polled, with its graph, data and news tabs and the list action of its toolbar.
 * The analysis tab opens the modules that the user is permitted, and warns for the others.
 * The quote header of an analysis screen, polled while it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SymbolDetailTest {

    private final MarketScreens s = new MarketScreens();

    @Test
    public void detailIsPolledWithGraphTabsAndTheListAction() throws Exception {
        s.start();
        int graphs = s.requestsTo("GET /cloud/historical-service/intraday/delay/15/code/GARAN.E/");
        s.clickText("GARAN");
        assertTrue(s.screen(), s.shows("Garanti Bankası") && s.shows(s.quote("GARAN", "las")) && s.shows("%" + s.quote("GARAN", "pdd")));
        assertTrue(s.screen(), s.shows("Fiyat Bilgileri") && s.shows(s.quote("GARAN", "hig")));

        int polls = s.polls("/mobile/getRalriRa.jsp", "GARAN");
        s.idle(2500);
        assertTrue(s.polls("/mobile/getRalriRa.jsp", "GARAN") >= polls + 2);
        assertEquals(graphs + 1, s.requestsTo("GET /cloud/historical-service/intraday/delay/15/code/GARAN.E/"));
        assertEquals(View.VISIBLE, s.top().findViewById(R.id.layoutRalriRaChart_lineChartView).getVisibility());

        s.clickText("Haber");
        assertTrue(s.screen(), s.screen().contains("Özel Durum Açıklaması"));

        // GARAN is on the first list: the toolbar takes it off
        s.clickDesc("Çıkar");
        assertTrue(s.screen(), s.shows("Liste Seçiniz"));
        s.clickText("TakipListem");
        s.clickText("Tamam");
        s.clickDesc("Ekle");
        s.back();
        s.back();
        assertTrue(s.screen(), s.shows("THYAO") && !s.shows("GARAN"));
    }

    @Test
    public void analysisMenuOpensPermittedModulesAndWarnsForOthers() throws Exception {
        s.standIn.deny("akd");
        try {
            s.start().clickText("GARAN");
            s.clickText("Analiz");
            assertTrue(s.screen(), s.shows("Kademe Analizi") && s.shows("Takas Analizi") && s.shows("Bilanco / Gelir"));
            s.clickText("Araci Kurum Dag.");
            assertTrue(s.screen(), s.shows("Bu hizmet için yetkiniz bulunmamaktadır."));
            assertNull(s.host.rest());
            s.back();
        } finally {
            s.standIn.revoke("akd");
        }

        // The price level analysis shows the symbol's quote, polled while it shows
        s.clickText("Kademe Analizi");
        assertTrue(s.screen(), s.shows("KADEME ANALİZİ") && s.shows(s.quote("GARAN", "las")) && s.shows(s.quote("GARAN", "pdd")));
        int polls = s.polls("/mobile/getSymbolsByName.jsp", "GARAN");
        s.idle(2500);
        assertTrue(s.polls("/mobile/getSymbolsByName.jsp", "GARAN") >= polls + 2);
        s.back();
        polls = s.polls("/mobile/getSymbolsByName.jsp", "GARAN");
        s.idle(2500);
        assertEquals(polls, s.polls("/mobile/getSymbolsByName.jsp", "GARAN"));
        assertFalse(s.shows("KADEME ANALİZİ"));
    }
}
