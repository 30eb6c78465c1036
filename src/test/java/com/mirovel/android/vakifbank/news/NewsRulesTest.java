/*
 * Checks the rules under the news and analysis screens by calling the loaders, filters and
 * presenters directly with hand-built JSON. news() builds a news page from id and date pairs,
 * ids() reduces a parsed list to its ids, and event() builds a calendar entry, so each assertion
 * compares a short string or a number. The balance sheet test reaches the private period loader by
 * reflection and idles the main looper for its callback.
 */
package com.mirovel.android.vakifbank.news;

import android.os.Looper;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarSnapshot;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.balancesheet.presenter.BalanceSheetPresenter;
import app.balancesheet.presenter.StatementCallbacks;
import app.client.shared.core.util.date.CalendarDate;
import app.http.request.body.ResponseInfo;
import lanvino.presenter.LanviNoModule;
import news3.request.News3ListMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the news and analysis jobs rest on: news paging modes, calendar grouping and date
 * range, the period list of financial statements, the price analysis delay from its permission.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {

    /**
     * Takes arguments in pairs of id and publish date, and each item gets source FRKS, header "h-"
     * plus its id and a content address built from the id.
     */
    private static JSONArray news(Object... idAndDate) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < idAndDate.length; i += 2) {
            out.put(new JSONObject().put("_id", idAndDate[i]).put("source", "FRKS").put("header", "h-" + idAndDate[i])
                    .put("content", "http://news/" + idAndDate[i]).put("publishDate", idAndDate[i + 1]));
        }
        return out;
    }

    /**
     * Joins ids with single spaces: items a and b give "a b", and an empty list gives an empty
     * string.
     */
    private static String ids(List<News3Entity> list) {
        StringBuilder out = new StringBuilder();
        for (News3Entity e : list) {
            out.append(e.getId()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void newsPagesMergeNewestFirstAndEndWhenNothingOlderComes() throws Exception {
        News3EntityLoader loader = new News3EntityLoader(null);
        // Divisor 1 keeps every item of a page; the next test uses 2.
        loader.setSizeDivisor(1);
        // Items are ordered newest first whatever their JSON order: a (300) comes before b (200).
        assertEquals("a b", ids(loader.parseEntities(news("b", 200L, "a", 300L), "s=1;", News3ListMode.INITIAL)));
        assertTrue(loader.hasMore());

        // a refresh that brings nothing new keeps paging; a newer item comes first
        loader.parseEntities(news(), "s=2;", News3ListMode.REFRESH);
        assertTrue(loader.hasMore());
        // A refresh puts the newer d (400) ahead of the a and b already listed.
        assertEquals("d a b", ids(loader.parseEntities(news("d", 400L), "s=2;", News3ListMode.REFRESH)));

        // an older page joins at the end; an item listed already is updated, not repeated
        JSONArray older = news("b", 200L, "c", 100L);
        older.getJSONObject(0).put("header", "h-b2");
        // The older page updates b in place, with its new header and cookie, and appends c (100)
        // at the end.
        assertEquals("d a b c", ids(loader.parseEntities(older, "s=3;", News3ListMode.PREVIOUS)));
        assertEquals("h-b2", loader.getEntities().getItems().get(2).getTitle());
        assertEquals("s=3;", loader.getEntities().getItems().get(2).getCookie());
        // The last date is the oldest one seen, c's 100.
        assertEquals(100L, loader.getLastDateUnix());
        assertTrue(loader.hasMore());

        // An empty older page ends paging, whereas the empty refresh above did not.
        loader.parseEntities(news(), "s=4;", News3ListMode.PREVIOUS);
        assertFalse("nothing older: no more pages", loader.hasMore());

        // INITIAL replaces the whole list, so only e remains.
        assertEquals("e", ids(loader.parseEntities(news("e", 500L), "s=5;", News3ListMode.INITIAL)));
    }

    @Test
    public void newsOfSeveralSourcesKeepsTheirShareOfEachPage() throws Exception {
        News3EntityLoader loader = new News3EntityLoader(null);
        // With divisor 2, a four-item page keeps its newest half: 4 / 2 = 2 items, a (400) and b
        // (300).
        loader.setSizeDivisor(2);
        assertEquals("a b", ids(loader.parseEntities(news("a", 400L, "b", 300L, "c", 200L, "d", 100L), "", News3ListMode.INITIAL)));
        // A one-item page keeps its item even though 1 / 2 would give 0.
        assertEquals("a single news item of the symbol is kept", "x",
                ids(loader.parseEntities(news("x", 100L), "", News3ListMode.INITIAL)));
    }

    /**
     * All events share one date, descId is 50 plus cid, and hhmm gives the time of day as one
     * number, so 830 sorts before 1000.
     */
    private static JSONObject event(int cid, int parent, int group, String code, String country, int hhmm, String event) throws Exception {
        return new JSONObject().put("cid", cid).put("parentID", parent).put("groupId", group).put("descId", 50 + cid)
                .put("date", 1765670400000L).put("tsiInt", hhmm).put("country", country).put("countryCode", code)
                .put("period", "Kasım").put("importance", 2).put("event", event);
    }

    @Test
    public void calendarListsChildrenUnderTheirParentInTimeOrder() throws Exception {
        JSONArray json = new JSONArray().put(event(1, 0, 10, "TR", "Türkiye", 1000, "TÜFE"))
                .put(event(2, 10, 11, "TR", "Türkiye", 1000, "TÜFE aylık"))
                .put(event(3, 0, 20, "US", "ABD", 830, "İstihdam"));
        CalendarFilter filter = CalendarFilter.create();
        CalendarSnapshot snapshot = CalendarSnapshot.create(filter, json);
        // Event 2 names group 10 as its parent, so it hangs under event 1 instead of listing on
        // top.
        List<CalendarEntity> top = snapshot.filterEntities(filter);
        assertEquals(2, top.size());
        // Top-level events sort by time: 830 comes before 1000.
        assertEquals("İstihdam", top.get(0).getEvent());
        assertEquals("TÜFE", top.get(1).getEvent());
        assertEquals(1, top.get(1).getChildList().size());
        assertEquals("TÜFE aylık", top.get(1).getChildList().get(0).getEvent());
        // Country names come back sorted, whatever the order of the JSON.
        assertEquals("[ABD, Türkiye]", snapshot.getCountryNames().toString());
    }

    @Test
    public void calendarRangeIsOneDayAndAWeekendDayMovesToMonday() {
        CalendarFilter filter = CalendarFilter.create();
        CalendarDate saturday = new CalendarDate(2026, 12, 12, 15, 30, 0, 0);
        CalendarDate sunday = new CalendarDate(2026, 12, 13, 9, 0, 0, 0);
        // With adjust on, a Saturday moves to the Monday two days later, and the range covers that
        // whole day from 00:00:00 to 23:59:59.
        filter.setDateRangeAdjusted(saturday, true);
        assertEquals("2026-12-14 00:00:00", filter.getFromDate().format("YYYY-MM-DD hh:mm:ss"));
        assertEquals("2026-12-14 23:59:59", filter.getToDate().format("YYYY-MM-DD hh:mm:ss"));
        // A Sunday moves one day forward, to the same Monday.
        filter.setDateRangeAdjusted(sunday, true);
        assertEquals("2026-12-14", filter.getFromDate().format("YYYY-MM-DD"));
        // With adjust off the weekend day stays, but the start is still cut to midnight.
        filter.setDateRangeAdjusted(saturday, false);
        assertEquals("2026-12-12 00:00:00", filter.getFromDate().format("YYYY-MM-DD hh:mm:ss"));
    }

    @Test
    public void periodsAreQuarterEndsOfSixYearsDownFromTheLatest() throws Exception {
        List<String> periods = new ArrayList<>();
        BalanceSheetPresenter presenter = BalanceSheetPresenter.create(Symbol.create("GARAN", "", "000", 2, "", "", "", "GARAN.E"),
                new StatementCallbacks() {
                    @Override
                    public void onPeriodsLoaded(ResponseInfo snapshot, List<String> models) {
                        periods.addAll(models);
                    }
                });
        // the latest period as the server gives it ("lastBalanceSheetPeriod")
        Method latest = BalanceSheetPresenter.class.getDeclaredMethod("loadPeriods", String.class);
        latest.setAccessible(true);

        // From a latest period of 2023-11 the list starts at the last quarter end not after it,
        // 2023-9, then 2023-6 and 2023-3, and ends at 2018-3.
        latest.invoke(presenter, "2023-11");
        // The periods reach the callback through the main looper, so the looper must be idled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The three quarters of 2023 plus four for each of the five years 2022 to 2018: 3 + 20 =
        // 23.
        assertEquals(3 + 5 * 4, periods.size());
        assertEquals("2023-9", periods.get(0));
        assertEquals("2022-12", periods.get(3));
        assertEquals("2018-3", periods.get(22));
        assertEquals("the newest is chosen", "2023-9", presenter.getPeriodModel().getName());

        periods.clear();
        // A latest period of 2023-2 has no quarter end yet in 2023, so the list starts at 2022-12
        // and holds only the 20 quarters of five years.
        latest.invoke(presenter, "2023-2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2022-12", periods.get(0));
        assertEquals(5 * 4, periods.size());
        // The period chosen on the first load is kept even though it is not in the new list.
        assertEquals("a chosen period stays", "2023-9", presenter.getPeriodModel().getName());
    }

    @Test
    public void priceAnalysisDelayComesFromThePermission() throws Exception {
        // The delay is read from params as 15.
        assertEquals(15, new LanviNoModule(null, null, ModulePermission.createFromJSON(PanelType.PRICE_ANALYSIS,
                new JSONObject("{\"permitted\":\"1\",\"params\":{\"delay\":\"15\"}}"))).getDelay());
        assertEquals("no delay: real time", 0, new LanviNoModule(null, null, ModulePermission.createFromJSON(PanelType.PRICE_ANALYSIS,
                new JSONObject("{\"permitted\":\"1\"}"))).getDelay());
        // A delay that cannot be read falls back to 15 rather than to 0.
        assertEquals("unreadable: delayed", 15, new LanviNoModule(null, null, ModulePermission.createFromJSON(PanelType.PRICE_ANALYSIS,
                new JSONObject("{\"permitted\":\"1\",\"params\":{\"delay\":\"x\"}}"))).getDelay());
    }
}
