package com.mirovel.android.vakifbank.market;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.vakifbank.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Broker distribution of a symbol: the top buyers and sellers by net lots for the last session,
 * then for a date range, then by bought and sold lots, and the full list sorted both ways; the range
 * rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BrokerTest {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final MarketScreens s = new MarketScreens();

    @Test
    public void chartsForADateRangeAndTheFullListSortedBothWays() throws Exception {
        s.start().clickText("GARAN");
        s.clickText("Analiz");
        s.clickText("Araci Kurum Dag.");
        LocalDate to = LocalDate.parse(text(R.id.screenSymbolBrokerChart_textView_dateTo), SHOWN);
        assertEquals(netLots(to, to, true), text(R.id.screenSymbolBrokerChart_textView_top5BuyTotal));

        // the range from the session before
        LocalDate from = to.minusDays(1);
        while (from.getDayOfWeek() == DayOfWeek.SATURDAY || from.getDayOfWeek() == DayOfWeek.SUNDAY) {
            from = from.minusDays(1);
        }
        s.clickId(R.id.screenSymbolBrokerChart_imageButton_dateTypeSelect);
        s.clickId(R.id.screenSymbolBrokerChart_textView_dateFrom);
        s.pickDate(from);
        s.clickText("Onayla");
        assertEquals(netLots(from, to, true), text(R.id.screenSymbolBrokerChart_textView_top5BuyTotal));
        assertEquals(netLots(from, to, false), text(R.id.screenSymbolBrokerChart_textView_top5SellTotal));

        // the buyers by their bought lots: each side's head names its own field
        s.clickId(R.id.screenSymbolBrokerChart_textView_buyColumn);
        s.clickText("Alış Lot");
        assertEquals("Alış Lot", text(R.id.screenSymbolBrokerChart_textView_buyColumn));
        assertEquals("Satış Lot", text(R.id.screenSymbolBrokerChart_textView_sellColumn));

        // the full list, largest net first, then smallest
        s.clickId(R.id.screenSymbolBrokerChart_imageButton_listDisplay);
        long[] nets = nets();
        assertTrue(s.screen(), nets.length == 4 && nets[0] > nets[1] && nets[1] > nets[2] && nets[2] > nets[3]);
        s.clickId(R.id.screenSymbolBrokerDataList_imageButton_sort);
        nets = nets();
        assertTrue(s.screen(), nets.length == 4 && nets[0] < nets[1] && nets[1] < nets[2] && nets[2] < nets[3]);
    }

    @Test
    public void aRangeMustStartFirstAndSpanAMonthAtMost() throws Exception {
        s.start().clickText("GARAN");
        s.clickText("Analiz");
        s.clickText("Araci Kurum Dag.");
        s.clickId(R.id.screenSymbolBrokerChart_imageButton_listDisplay);
        LocalDate to = LocalDate.parse(text(R.id.screenSymbolBrokerDataList_textView_dateTo), SHOWN);
        s.clickId(R.id.screenSymbolBrokerDataList_imageButton_dateTypeSelect);
        s.clickId(R.id.screenSymbolBrokerDataList_textView_dateFrom);
        s.pickDate(to.plusDays(1));
        s.clickText("Onayla");
        assertTrue(s.screen(), s.shows("Başlangıç tarihi, bitiş tarihinden erken olamaz"));
        s.back();
        s.clickId(R.id.screenSymbolBrokerDataList_textView_dateFrom);
        s.pickDate(to.minusDays(40));
        s.clickText("Onayla");
        assertTrue(s.screen(), s.shows("En fazla 30 günlük aralık seçilebilir."));
    }

    /** The net lots of the full list's rows, top down. */
    private long[] nets() {
        ViewGroup list = s.top().findViewById(R.id.screenSymbolBrokerDataList_symbolBrokerDataListView);
        long[] nets = new long[list.getChildCount()];
        for (int i = 0; i < nets.length; i++) {
            TextView value = (TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1);
            nets[i] = Long.parseLong(value.getText().toString().replace(".", ""));
        }
        return nets;
    }

    private String text(int id) {
        return ((TextView) s.top().findViewById(id)).getText().toString();
    }

    /** The lots that the stand-in's net buyers (or sellers) of GARAN took in the range, as shown. */
    private String netLots(LocalDate from, LocalDate to, boolean buyers) throws Exception {
        String body = s.mobile("akd/GARAN.E/type/E/from/" + from + "/to/" + to);
        JSONArray items = new org.json.JSONObject(body).getJSONArray("i");
        long sum = 0;
        for (int i = 0; i < items.length(); i++) {
            long na = items.getJSONObject(i).getLong("na");
            sum += buyers ? Math.max(na, 0) : -Math.min(na, 0);
        }
        return String.format(java.util.Locale.GERMANY, "%,d", sum);
    }
}
