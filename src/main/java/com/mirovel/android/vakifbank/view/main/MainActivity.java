/*
 * Keeps one HistoryManager over a single container and treats each tab as a named History inside
 * it. Tab clicks resume that history through orInitWith with the tab's first screen class, and a
 * hierarchy listener keeps the tab bar's selection in step with getCurrent(). The buy/sell tab
 * depends on the trade session: without one it goes through a login dialog whose callback opens
 * the tab. A local broadcast removes trade screens, and a bound flag pairs each bind of the
 * check-status service with one unbind.
 */
package com.mirovel.android.vakifbank.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusServiceConnection;
import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.core.view.screenview.HistoryManager;
import com.mirovel.android.core.view.screenview.ScreenDialog;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.modules.checkstatus.VakifCheckStatusService;
import com.mirovel.android.vakifbank.view.base.BaseNotificationActivity;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.base.CheckStatusProvider;
import com.mirovel.android.vakifbank.view.base.HistoryProvider;
import com.mirovel.android.vakifbank.view.modules.error.ErrorScreen;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.MyPageScreen;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.marketname.MarketNameListScreen;
import com.mirovel.android.vakifbank.view.modules.news.newstype.NewsTypeListScreen;
import com.mirovel.android.vakifbank.view.modules.tradeinit.TradeInitScreen;
import com.mirovel.android.vakifbank.view.modules.tradeinit.TradeMenuScreen;

import app.mirovel.core.MirovelCore;

/**
 * The app's main screen: four tabs (my page, markets, news, buy/sell), each with its own History
 * in one container. Binds the check-status service while the app is shown (its bind starts the
 * status checks and, with "log out in the background" set, ends the trade session), and takes the
 * trade screens away when the trade session is logged out automatically.
 */
public class MainActivity extends BaseNotificationActivity implements HistoryProvider, CheckStatusProvider {

    /**
     * Tab ids are also the History ids: tab clicks pass them to historyManager.get, and updateTabs
     * compares them with getCurrent().getId().
     */
    public static final String TAB_MYPAGE = "TAB_MYPAGE";
    public static final String TAB_MARKETS = "TAB_MARKETS";
    public static final String TAB_NEWS = "TAB_NEWS";
    public static final String TAB_BUYSELL = "TAB_BUYSELL";

    private HistoryManager historyManager;
    private CheckStatusServiceConnection checkStatusServiceConnection;
    /**
     * Tracks whether bind has been called without a matching unbind; both calls check it, so
     * repeated foreground or background events bind or unbind only once.
     */
    private boolean checkStatusBound;

    /**
     * After a login from the buy/sell tab, the trade menu opens in that tab.
     */
    private ScreenDialog.ScreenDialogCallback loginCallback = extras -> {
        // Acts only on an explicit true EXTRAS_LOGIN_STATUS; null extras, or a dialog closed
        // without a login, leave the current tab unchanged.
        if (extras != null && extras.getBoolean("EXTRAS_LOGIN_STATUS", false)) {
            historyManager.get(TAB_BUYSELL).resume().orInitWith(TradeMenuScreen.class).commit();
        }
    };

    /**
     * The auto-logout (LogoutReceiver) has ended the trade session: its screens leave every tab.
     */
    private BroadcastReceiver tradeLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The predicate ignores the tag and matches BaseTradeScreenView and every subclass of
            // it.
            historyManager.clear((tag, screenClass) -> BaseTradeScreenView.class.isAssignableFrom(screenClass));
            // With no current history, or with the buy/sell tab shown, the user is moved to my
            // page; any other tab's history is resumed and committed again after the clear.
            if (getHistory() == null || TAB_BUYSELL.equals(getHistory().getId())) {
                onTabMyPageClick();
            } else {
                getHistory().resume().commit();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean fromRestore) {
        super.onCreate(savedInstanceState, fromRestore);
        setContentView(R.layout.activity_main);

        ViewGroup container = findViewById(R.id.activityMain_frameLayout_container);
        // Named MAIN, with ErrorScreen passed along; all four tab histories live in this one
        // manager and share the container.
        historyManager = new HistoryManager(this, "MAIN", container, ErrorScreen.class, false);
        registerHistoryManager(historyManager);
        // The tab bar follows whichever history is shown, also when a screen switches tabs.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                updateTabs();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        findViewById(R.id.activityMain_textView_tabMyPage).setOnClickListener(v -> onTabMyPageClick());
        findViewById(R.id.activityMain_textView_tabMarkets).setOnClickListener(v -> onTabMarketsClick());
        findViewById(R.id.activityMain_textView_tabNews).setOnClickListener(v -> onTabNewsClick());
        findViewById(R.id.activityMain_textView_tabBuySell).setOnClickListener(v -> onTabBuySellClick());

        // Created before onApplicationForeground, which dereferences the connection; swapping
        // these two lines would fail with a NullPointerException.
        checkStatusServiceConnection = CheckStatusServiceConnection.create(this, VakifCheckStatusService.class);
        // Called directly so the service is bound from creation on; the flag stops a later
        // foreground call from binding again.
        onApplicationForeground();
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeLogoutReceiver, new IntentFilter("INTENT_FILTER_TRADE_LOGOUT"));

        // Only a fresh start opens a tab; after a restore, this method opens none.
        if (!fromRestore) {
            onTabMyPageClick();
        }
    }

    @Override
    protected void onDestroy() {
        // onApplicationBackground runs last, so the service is unbound even if no background event
        // came; if the flag is already false it does nothing.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tradeLogoutReceiver);
        onApplicationBackground();
    }

    @Override
    protected void onApplicationForeground() {
        if (!checkStatusBound) {
            checkStatusBound = true;
            checkStatusServiceConnection.bind();
        }
    }

    @Override
    protected void onApplicationBackground() {
        if (checkStatusBound) {
            checkStatusBound = false;
            checkStatusServiceConnection.unbind();
        }
    }

    private void updateTabs() {
        // No current history gives an empty id, which matches no tab, so all four tabs end up
        // unselected.
        String current = historyManager.getCurrent() != null ? historyManager.getCurrent().getId() : "";
        findViewById(R.id.activityMain_textView_tabMyPage).setSelected(TAB_MYPAGE.equals(current));
        findViewById(R.id.activityMain_textView_tabMarkets).setSelected(TAB_MARKETS.equals(current));
        findViewById(R.id.activityMain_textView_tabNews).setSelected(TAB_NEWS.equals(current));
        findViewById(R.id.activityMain_textView_tabBuySell).setSelected(TAB_BUYSELL.equals(current));
    }

    @Override
    public History getHistory() {
        // Null until a first tab is opened; onBackPressed and the logout receiver both check for
        // that.
        return historyManager.getCurrent();
    }

    @Override
    public CheckStatusServiceConnection getCheckStatusService() {
        return checkStatusServiceConnection;
    }

    public void onTabMyPageClick() {
        // Each tab click resumes the tab's history and, through orInitWith, names the screen class
        // it starts with.
        historyManager.get(TAB_MYPAGE).resume().orInitWith(MyPageScreen.class).commit();
    }

    public void onTabMarketsClick() {
        historyManager.get(TAB_MARKETS).resume().orInitWith(MarketNameListScreen.class).commit();
    }

    public void onTabNewsClick() {
        historyManager.get(TAB_NEWS).resume().orInitWith(NewsTypeListScreen.class).commit();
    }

    /**
     * With a trade session the buy/sell tab shows the trade menu; without one the trade login
     * dialog opens, and the tab follows after a login.
     */
    public void onTabBuySellClick() {
        // Checked on every click, so a session that has ended since the last click sends the user
        // to the login dialog.
        if (MirovelCore.getTradeSession().isLoggedIn()) {
            historyManager.get(TAB_BUYSELL).resume().orInitWith(TradeMenuScreen.class).commit();
        } else {
            // The dialog carries the tab id, opens full screen and reports back through
            // loginCallback.
            screenDialog(TradeInitScreen.class)
                    .withExtraString("EXTRA_TAB_INFO", TAB_BUYSELL)
                    .fullscreen(true)
                    .callback(loginCallback)
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // Falls back to the default back only when no history is shown or the current one does not
        // consume the press.
        if (getHistory() == null || !getHistory().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
