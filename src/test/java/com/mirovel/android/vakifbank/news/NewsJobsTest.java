/*
 * Runs the news, calendar, financial statement, price analysis, technical analysis, licence and
 * web page jobs through the screens. Each test starts the app afresh with NewsScreens and reads
 * the shown texts, the web view and the server's request counts. Counts are taken before an action
 * and compared after it, because the server keeps counting for the whole run. Tests that change a
 * module licence revoke it again in a finally block, so later tests start without it.
 */
package com.mirovel.android.vakifbank.news;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.view.main.MainActivity;
import com.mirovel.android.vakifbank.view.modules.balanceandincome.TermSpinner;
import com.mirovel.android.vakifbank.view.modules.calendar.CalendarListActivity;
import com.mirovel.android.vakifbank.view.modules.technicalanalysis.TechnicalAnaylsisActivity;
import com.mirovel.android.vakifbank.view.modules.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news, analysis and licence jobs, each from the app's start against the stand-in,
 * as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NewsJobsTest {

    /** News types, a type's list, its older page, a refresh that brings what was published meanwhile, a detail. */
    @Test
    public void newsListPagesOlderRefreshesNewerAndOpensTheDetail() throws Exception {
        NewsScreens s = new NewsScreens().start();
        s.clickId(R.id.activityMain_textView_tabNews);
        assertTrue(s.screen(), s.shows("Piyasa Haberleri") && s.shows("KAP Haberleri") && s.shows("Gündem"));

        s.clickText("Piyasa Haberleri");
        RecyclerView list = s.list(R.id.screenNewsList_newsListRecyclerView);
        // The first page holds 15 items plus one footer row that loads older news, so the adapter
        // counts 16.
        assertEquals("15 news and the row for older ones", 16, list.getAdapter().getItemCount());
        // Scrolling to the footer and settling binds its row, so find can see its text and click
        // it.
        list.scrollToPosition(15);
        s.host.settle();
        s.clickText("Önceki Haberler");
        // The older page adds the remaining 2 of the source's 17 items and the footer stays: 17 +
        // 1 = 18.
        assertEquals("the 17 news of the source", 18, list.getAdapter().getItemCount());

        // nanoTime keeps the header unique, so the assertions cannot match an item published
        // earlier in the run.
        String header = "Yeni haber " + System.nanoTime();
        String id = NewsScreens.publishNews("FRKS", header, "Haberin metni.");
        // The list goes back to the top because a pull only starts a refresh when the list cannot
        // scroll further up.
        list.scrollToPosition(0);
        s.host.settle();
        s.pull(s.top().findViewById(R.id.screenNewsList_refreshLayout));
        // The refresh adds only the newly published item: 18 + 1 = 19.
        assertEquals(19, list.getAdapter().getItemCount());
        assertTrue(s.screen(), s.shows(header));

        s.clickText(header);
        assertEquals(header, ((TextView) s.top().findViewById(R.id.screenNewsDetail_textView_title)).getText().toString());
        // The detail is loaded as HTML data, and its page links the light stylesheet under the
        // server's base address.
        assertTrue(s.page(), s.page().contains("Haberin metni.") && s.page().contains(NewsScreens.base() + "cdn/css/styleLight.css"));
        assertEquals("the list's session opened it at once", 1, NewsScreens.requests("GET /mobile/newscontent/" + id));
    }

    /** A KAP detail first refused for want of a news session, then opened; symbol search inside news. */
    @Test
    public void kapDetailFetchesItsSessionAndSymbolSearchListsTheSymbolsNews() throws Exception {
        NewsScreens s = new NewsScreens().start();
        s.clickId(R.id.activityMain_textView_tabNews);
        s.clickText("KAP Haberleri");
        // Counts are taken first, so the differences below cover only the opening of this detail.
        int contents = NewsScreens.requests("GET /mobile/newscontent/n101");
        int lists = NewsScreens.requests("GET /mobile/news");

        s.clickText("Garanti Bankası - Özel Durum Açıklaması");
        assertTrue(s.screen(), s.page().contains("sermaye artırımı için başvuru"));
        assertEquals("refused, then opened with the session", contents + 2, NewsScreens.requests("GET /mobile/newscontent/n101"));
        assertEquals("the one-item list that opens a session", lists + 1, NewsScreens.requests("GET /mobile/news"));
        // tap does not settle, so the view intent the source link starts is still queued for
        // started().
        s.tap(s.find("Haberin Kaynağı"));
        Intent source = NewsScreens.started();
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        assertEquals(NewsScreens.base() + "mobile/newscontent/n101", source.getDataString());

        s.back();
        // The news search field is the first shown AutoCompleteTextView on top.
        AutoCompleteTextView search = s.first(AutoCompleteTextView.class);
        search.setText("GARAN");
        s.host.settle();
        // The search starts as the keyboard's search key would start it, with IME_ACTION_SEARCH
        // sent to the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        s.host.settle();
        assertEquals("ARAMA SONUCLARI", s.title());
        assertTrue(s.screen(), s.shows("Garanti Bankası - Özel Durum Açıklaması"));
        assertFalse(s.screen(), s.shows("Havacılık hisselerinde hareketlilik"));
    }

    /** Today's events with children under their parent, a parent's children, an event's detail, adding it to the calendar. */
    @Test
    public void calendarListsTodaysEventsGroupedAndShowsTheDetail() throws Exception {
        // Nothing in the app opens the calendar: it starts as Android starts its activity.
        NewsScreens s = new NewsScreens().start().open(new Intent(RuntimeEnvironment.getApplication(), CalendarListActivity.class));
        // Today is taken in GMT+3 so the expected path carries the same day as the app's request,
        // whatever the machine's zone.
        String today = LocalDate.now(ZoneId.of("GMT+3")).toString();
        assertTrue("today's range", NewsScreens.requests("GET /cloud/historical-service/calendar/from/" + today + "/to/" + today) > 0);
        assertTrue(s.screen(), s.shows("TÜFE (Yıllık)") && s.shows("Tarım Dışı İstihdam"));
        // The monthly child is hidden until its parent row is clicked.
        assertFalse("a child shows under its parent", s.shows("TÜFE (Aylık)"));
        assertFalse("tomorrow's event", s.shows("ZEW Ekonomik Güven"));

        // Clicking the parent switches the list to its children, so the other top-level event
        // disappears.
        s.clickText("TÜFE (Yıllık)");
        assertTrue(s.screen(), s.shows("TÜFE (Aylık)"));
        assertFalse(s.shows("Tarım Dışı İstihdam"));

        // findViewById returns the first child row's info icon, which opens that event's detail.
        s.clickId(R.id.rowCalendarList_imageView_info);
        String detail = "Tüketici fiyat endeksinin bir önceki aya göre değişimi.";
        assertTrue(s.screen(), s.shows(detail));
        // tap leaves the calendar insert intent queued for started().
        s.tap(s.top().findViewById(R.id.screenCalendarDetail_textView_calendar));
        Intent insert = NewsScreens.started();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("TÜFE (Aylık)", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(detail, insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
    }

    /** Balance sheet of the latest period, another period, not consolidated; the income statement. */
    @Test
    public void balanceSheetAndIncomeStatementByPeriod() throws Exception {
        NewsScreens s = new NewsScreens().start();
        s.openAnalysis("GARAN", "Bilanco / Gelir");
        assertTrue(s.screen(), s.shows("Toplam Varlıklar") && s.shows("3.521.800.000.000"));

        TermSpinner terms = s.top().findViewById(R.id.screenBalanceAndIncome_termSpinner_balanceSheet);
        // Periods run newest first from the latest quarter end, 2026-9, down to 2021-3: the three
        // quarters of 2026 plus four for each of the five years before, 3 + 20 = 23.
        assertEquals("quarters of six years down from the latest", 23, terms.getCount());
        assertEquals("2026-9", terms.getItemAtPosition(0));
        assertEquals("2021-3", terms.getItemAtPosition(22));
        // Position 3 counts back 2026-9, 2026-6, 2026-3 to 2025-12, and settling lets that
        // period's statement load.
        terms.setSelection(3);
        s.host.settle();
        assertTrue(s.screen(), s.shows("3.104.100.000.000"));
        // The consolidated box starts checked, so clicking it turns it off and shows the other
        // figures for the same period.
        s.click(s.top().findViewById(R.id.screenBalanceAndIncome_checkBox_consolidatedBalanceSheet));
        assertFalse(((CheckBox) s.top().findViewById(R.id.screenBalanceAndIncome_checkBox_consolidatedBalanceSheet)).isChecked());
        assertTrue(s.screen(), s.shows("2.986.200.000.000"));

        // The income tab moves the pager to page 1, and that page has its own consolidated box,
        // separate from the balance sheet's.
        s.clickText("G. Tablosu");
        assertEquals(1, ((ViewPager) s.top().findViewById(R.id.screenBalanceAndIncome_viewPager)).getCurrentItem());
        s.click(s.top().findViewById(R.id.screenBalanceAndIncome_checkBox_consolidatedIncomeStatement));
        assertTrue(s.screen(), s.shows("Net Faiz Geliri") && s.shows("71.200.000.000"));
    }

    /** Price analysis with the permission's delay and, without a licence, its banner; with one, none. */
    @Test
    public void priceAnalysisShowsTheLicenceBannerUntilALicenceIsGranted() throws Exception {
        try {
            // Revoking first makes the test start unlicensed, whatever an earlier test left
            // behind.
            NewsScreens.admin("grant?module=lanviNo&revoke=1");
            NewsScreens s = new NewsScreens().start();
            String today = LocalDate.now(ZoneId.of("GMT+3")).toString();
            // The path carries delay 15 and the symbol's code with its suffix, with today's date
            // at both ends.
            String path = "GET /cloud/historical-service/lanvino/delay/15/code/GARAN.E/from/" + today + "/to/" + today;
            int before = NewsScreens.requests(path);
            s.openAnalysis("GARAN", "Kademe Analizi");
            assertTrue("asked with the permission's delay", NewsScreens.requests(path) > before);
            // Even without a licence the delayed rows list, with the licence banner shown.
            assertTrue(s.list(R.id.screenLanviNo_lanviNoRecyclerView_list).getAdapter().getItemCount() > 0);
            assertTrue(s.screen(), s.shows("Anlık fiyat analizi için lisans satın almalısınız."));

            // The banner's login button opens the trade login as a dialog.
            s.clickText("Giris Yap");
            assertNotNull("the trade login opens", AppHost.dialogView());
            s.back();
            // Backing out three times leaves the screen where openAnalysis can find the symbol
            // again.
            s.back();
            s.back();

            // The grant takes effect at the next opening of the module without restarting the app.
            NewsScreens.admin("grant?module=lanviNo");
            s.openAnalysis("GARAN", "Kademe Analizi");
            assertFalse(s.screen(), s.shows("Anlık fiyat analizi için lisans satın almalısınız."));
        } finally {
            // The finally block keeps the grant from reaching later tests even when an assertion
            // fails.
            NewsScreens.admin("grant?module=lanviNo&revoke=1");
        }
    }

    /** Technical analysis refused without its licence, and opened for the symbol with it. */
    @Test
    public void technicalAnalysisIsRefusedWithoutItsPermission() throws Exception {
        try {
            NewsScreens.admin("grant?module=technicalAnalysis&revoke=1");
            NewsScreens s = new NewsScreens().start();
            s.clickText("GARAN");
            // Without the licence the header's technical analysis button shows a message and the
            // app stays in MainActivity.
            s.clickId(R.id.layoutRalriRaTop_imageButton_technicalAnalysisButton);
            assertTrue(s.screen(), s.shows("Teknik analiz için lisans satın almalısınız."));
            assertTrue(s.host.activity() instanceof MainActivity);
            s.back();
            s.back();

            NewsScreens.admin("grant?module=technicalAnalysis");
            s.clickText("GARAN");
            s.clickId(R.id.layoutRalriRaTop_imageButton_technicalAnalysisButton);
            assertTrue(s.host.activity() instanceof TechnicalAnaylsisActivity);
            // The device id after udid differs from run to run, so only the start and the end of
            // the address are checked.
            assertTrue(s.pageUrl(), s.pageUrl().startsWith(NewsScreens.base() + "web/technical-analysis?udid="));
            assertTrue(s.pageUrl(), s.pageUrl().endsWith("&symbol=GARAN.E&symboldisplay=GARAN&orientation=landscape&interval=D&lang=tr"));
        } finally {
            // Revoked here as in the price analysis test, so no later test inherits the grant.
            NewsScreens.admin("grant?module=technicalAnalysis&revoke=1");
        }
    }

    /** The licence list from the settings menu (the licence server knows none), and the buy-licence link. */
    @Test
    public void licenceListAndBuyLicenceLink() throws Exception {
        NewsScreens s = new NewsScreens().start();
        s.openSettings();
        // Counted before the menu entry is clicked, so exactly one licence info request per
        // opening is checked.
        int before = NewsScreens.requests("GET /licence/licenseInfo/");
        s.clickText("Lisans");
        assertEquals("LİSANS BİLGİLERİ", s.title());
        assertEquals(before + 1, NewsScreens.requests("GET /licence/licenseInfo/"));
        ListView licences = s.top().findViewById(R.id.screenLicenseList_listView);
        // The adapter counts its footer even with no licence, so a count of 1 means the list is
        // empty.
        assertEquals("no licence, only the footer", 1, licences.getAdapter().getCount());
        assertTrue(licences.isShown());

        s.back();
        // The buy-licence entry sits on the settings menu, and tap leaves its view intent for
        // started().
        s.tap(s.find("Lisans Satin Al"));
        Intent buy = NewsScreens.started();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(NewsScreens.base() + "web/buy-licence", buy.getDataString());
    }

    /** A web page in the app (privacy policy), a link on it opened outside, and the web page activity. */
    @Test
    public void webPagesOpenInTheAppAndTheirLinksOutside() throws Exception {
        NewsScreens s = new NewsScreens().start();
        s.openSettings();
        s.clickText("Gizlilik Politikasi");
        assertEquals("GİZLİLİK POLİTİKASİ", s.title());
        assertEquals(NewsScreens.base() + "web/privacy", s.pageUrl());
        WebView web = s.first(WebView.class);
        // The in-app page's client takes over the link load by returning true and hands the
        // address to an outside view activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, NewsScreens.base() + "web/spk"));
        assertEquals(NewsScreens.base() + "web/spk", NewsScreens.started().getDataString());

        // The intro page of the settings' notice opens in its own activity, as the splash starts it.
        s.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("EXTRAS_URL", NewsScreens.base() + "web/spk"));
        // The activity takes its page address from the EXTRAS_URL extra and loads it in its web
        // view.
        assertTrue(s.host.activity() instanceof WebViewActivity);
        assertEquals(NewsScreens.base() + "web/spk", s.pageUrl());
    }
}
