/*
 * Common base for screens: it keeps the toolbar passed to setupToolbar, offers alert, toast and
 * error helpers, and routes symbols to trading. openTradeScreen chooses the path. With a logged-in
 * trade session it goes straight to the stock or VIOP buy/sell screen for the symbol's exchange.
 * Otherwise it opens the trade-init dialog, whose loginCallback repeats the same navigation after
 * a successful login, using the symbol and price it bundled. symbolActionCallback turns the result
 * of a symbol action dialog into navigation. Helpers that use the toolbar rely on setupToolbar
 * having run first.
 */
package com.mirovel.android.vakifbank.view.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.Exchange;
import com.mirovel.android.core.configuration.trademodel.SelsaNoBasic;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulestrade.model.TradeAccount;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.view.screenview.NavigationDrawerProvider;
import com.mirovel.android.core.view.screenview.ScreenDialog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.view.modules.settings.SettingsScreen;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaScreen;
import com.mirovel.android.vakifbank.view.modules.seldalix.SeldaLixScreen;
import com.mirovel.android.vakifbank.view.modules.tradeinit.TradeInitScreen;
import com.mirovel.android.vakifbank.view.modules.tradeinit.TradeWebLoginScreen;
import com.mirovel.android.vakifbank.view.modules.tradeinit.TraderListScreen;
import com.mirovel.android.vakifbank.view.modules.tradeinit.TraderLoginScreen;
import com.mirovel.android.vakifbank.view.modules.tradestockbuysell.StockBuySellScreen;
import com.mirovel.android.vakifbank.view.modules.tradeviopbuysell.ViopBuySellScreen;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;

import org.parceler.Parcels;

public class BaseScreenView extends ScreenView {

    /**
     * Set by setupToolbar and null until then; the back-navigation helpers skip work while it is
     * null, but setupSettingsToolbar does not check.
     */
    private MirovelToolbar toolbar;

    /**
     * The screen history handles back first; the activity handles it only when the history does
     * not consume it.
     */
    private View.OnClickListener backClickListener = view -> {
        if (!history().onBackPressed()) {
            getActivity().onBackPressed();
        }
    };

    /**
     * Result handler for the dialog opened by openTradeInitDialog. It needs a bundle, a true login
     * status and both redirect keys. The redirect page value itself is never read: the symbol's
     * exchange picks the target screen.
     */
    protected ScreenDialog.ScreenDialogCallback loginCallback = extras -> {
        if (extras != null
                && extras.getBoolean("EXTRAS_LOGIN_STATUS", false)
                && extras.containsKey("EXTRA_REDIRECT_PAGE")
                && extras.containsKey("EXTRA_REDIRECT_SYMBOL")
                ) {

            Symbol symbolToRedirect = Parcels.unwrap(extras.getParcelable("EXTRA_REDIRECT_SYMBOL"));
            TradePrice tradePrice = null;
            // The trade price is optional and is passed on as null when it is absent.
            if (extras.containsKey("EXTRAS_SYMBOL_TRADE_PRICE")) {
                tradePrice = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL_TRADE_PRICE"));
            }
            if (symbolToRedirect != null)
                navigateToSymbolTrade(symbolToRedirect, tradePrice);
        }
    };

    /**
     * Only the first true flag is acted on, checked in this order: buy/sell, symbol screen, depth,
     * related news. A bundle with none of them set does nothing.
     */
    protected ScreenDialog.ScreenDialogCallback symbolActionCallback = extras -> {
        if (extras != null) {
            Symbol symbol = Parcels.unwrap(extras.getParcelable("BUNDLE_SYMBOL"));
            if (extras.containsKey("BUNDLE_OPEN_BUYSELL") && extras.getBoolean("BUNDLE_OPEN_BUYSELL")) {
                // openTradeScreen returns at once for a null symbol, so a missing BUNDLE_SYMBOL
                // ends here without navigating.
                openTradeScreen(symbol, null);
            } else if (extras.containsKey("BUNDLE_OPEN_RALRIRA") && extras.getBoolean("BUNDLE_OPEN_RALRIRA")) {

                Bundle data = new Bundle();
                data.putParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol));
                history().goTo(RalriRaScreen.class).withExtras(data).commit();

            } else if (extras.containsKey("BUNDLE_OPEN_DEPTH") && extras.getBoolean("BUNDLE_OPEN_DEPTH")) {

                Bundle data = new Bundle();

                // Only the two listed depth kinds are forwarded; any other value leaves
                // EXTRAS_DEPTH_TYPE unset.
                if (extras.getSerializable("BUNDLE_DEPTH_TYPE") == DepthLevelKind.DUZEY_1_PLUS) {
                    data.putSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.DUZEY_1_PLUS);
                } else if (extras.getSerializable("BUNDLE_DEPTH_TYPE") == DepthLevelKind.DUZEY_2) {
                    data.putSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.DUZEY_2);
                }
                data.putParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol));
                history().goTo(SeldaLixScreen.class).withExtras(data).commit();


            } else if (extras.containsKey("BUNDLE_RELATEDNEWS") && extras.getBoolean("BUNDLE_RELATEDNEWS")) {

                // Related news opens the same screen with the same extras as the symbol-screen
                // branch above.
                Bundle data = new Bundle();
                data.putParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol));
                history().goTo(RalriRaScreen.class).withExtras(data).commit();

            }
        }
    };


    public BaseScreenView(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
    }

    /**
     * Stores the toolbar for the other helpers and binds it to the activity's drawer when there is
     * one. Overrides should call super so the toolbar field gets set.
     */
    protected void setupToolbar(MirovelToolbar toolbar) {
        this.toolbar = toolbar;

        if (getActivity() instanceof NavigationDrawerProvider) {
            NavigationDrawerProvider navigationDrawerProvider = (NavigationDrawerProvider) getActivity();
            toolbar.bindDrawer(
                    navigationDrawerProvider.getActivity(),
                    navigationDrawerProvider.getDrawerLayout()
            );
        }
    }

    public void showDialogMessage(String message) {
        dialog().alert()
                .title(R.string.VakifBank)
                .content(message)
                .positive(R.string.Kapat)
                .show();
    }

    /**
     * Keeps the soft keyboard hidden when this window gains focus; skipped when the screen has no
     * activity.
     */
    public void applySoftInputMode() {
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The licence URL comes from server configuration; any exception, such as a missing value or
     * no app to open the link, is only logged.
     */
    public void openBuyLicense() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MirovelCore.getServerUrls().getConfigValue("buyLicenseURL")));
            getContext().startActivity(intent);
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }
    }

    /**
     * Restarts the auto-logout timer through the activity's check-status service when it provides
     * one (e.g. after the timeout setting changed); otherwise does nothing.
     */
    protected void resetDrawerState() {
        if (getActivity() instanceof CheckStatusProvider) {
            ((CheckStatusProvider) getActivity()).getCheckStatusService().refreshService();
        }
    }

    /**
     * Switches the navigation icon back to a back arrow that uses backClickListener, for example
     * after another setup replaced it.
     */
    public void restoreBackNavigation() {
        if (toolbar != null) {
            toolbar.setNavigationToBack();
            toolbar.setNavigationOnClickListener(backClickListener);
        }
    }

    /**
     * Returns null when the activity has no drawer, so callers must check the result.
     */
    protected DrawerLayout getDrawer() {
        if (getActivity() instanceof NavigationDrawerProvider) {
            return ((NavigationDrawerProvider) getActivity()).getDrawerLayout();
        } else return null;
    }

    public MirovelToolbar getToolbar() {
        return toolbar;
    }


    @Override
    public void onScreenResume() {
        // The subclass hook runs before the base class's resume handling.
        onScreenResumeHook();
        super.onScreenResume();
    }

    protected void onScreenResumeHook() {

    }

    /**
     * Binding must come after setContentView, because ButterKnife looks up views in the inflated
     * layout.
     */
    protected void setContentAndBind(int layoutId) {
        setContentView(layoutId);
        ButterKnife.bind(this);
    }

    public void setToolbarToBack(View.OnClickListener listener) {
        if (toolbar != null) {
            toolbar.setNavigationToBack();
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showAlertMessage(String message) {
        dialog().alert()
                .title(R.string.VakifBank)
                .content(message)
                .positive(R.string.Kapat)
                .show();
    }

    public void showDialogResource(int resId) {
        showDialogMessage(getString(resId));
    }

    /**
     * Picks the buy/sell screen from the exchange of the symbol's group: BIST goes to the stock
     * screen and VIOP to the VIOP screen. Each opens only when the last selected trader has that
     * product and the selected account for it is not empty; otherwise an alert reports the missing
     * account. A group on any other exchange leads to nothing.
     */
    private void navigateToSymbolTrade(Symbol symbol, TradePrice tradePrice) {

        if (MirovelCore.getLabelData().getGroupList()
                .getGroup(symbol.getGroupId()).getGroupBase() == Exchange.BIST) {
            if (MirovelCore.getTradeSession().getLastSelectedTrader().hasStock() && !TradeAccount.isEmptyAccount(MirovelCore.getTradeSession().getSelectedStockAccount())) {

                Bundle data = new Bundle();
                data.putParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol));

                if (tradePrice != null) {
                    data.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE", Parcels.wrap(tradePrice));
                }
                history().goTo(StockBuySellScreen.class).withExtras(data).commit();

            } else {
                showAlertMessage(getString(R.string.Hisse_hesabiniz_bulunmamaktadir));
            }
        } else if (MirovelCore.getLabelData().getGroupList()
                .getGroup(symbol.getGroupId()).getGroupBase() == Exchange.VIOP) {
            if (MirovelCore.getTradeSession().getLastSelectedTrader().hasViop() && !TradeAccount.isEmptyAccount(MirovelCore.getTradeSession().getSelectedViopAccount())) {

                Bundle data = new Bundle();
                data.putParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol));

                if (tradePrice != null) {
                    data.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE", Parcels.wrap(tradePrice));
                }
                history().goTo(ViopBuySellScreen.class).withExtras(data).commit();

            } else {
                showAlertMessage(getString(R.string.Viop_hesabiniz_bulunmamaktadir));
            }
        }
    }

    /**
     * A connection failure gets the internet message; every other result gets the generic
     * data-processing message.
     */
    public void showServiceError(ResponseInfo responseInfo) {
        if (responseInfo.getRequestResult() == ErrorCode.FAIL_CONNECTION) {
            showAlertResource(R.string.Uygulama_calismak_icin_internet____);
        } else {
            showAlertResource(R.string.Veri_isleme_sirasinda_bir_hata____);
        }
    }


    public void showAlertResource(int resId) {
        showAlertMessage(getString(resId));
    }


    /**
     * Null symbols are ignored. When logged in, the method navigates directly. When not logged in,
     * it opens the trade-init dialog with type "STOCK" for BIST groups or "VIOP" for VIOP groups;
     * other exchanges do nothing.
     */
    protected void openTradeScreen(Symbol symbol, TradePrice tradePrice) {
        if (symbol == null)
            return;

        if (MirovelCore.getTradeSession().isLoggedIn()) {

            navigateToSymbolTrade(symbol, tradePrice);

        } else {

            if (MirovelCore.getLabelData()
                    .getGroupList()
                    .getGroup(symbol.getGroupId()).getGroupBase() == Exchange.BIST) {
                openTradeInitDialog("STOCK", symbol, tradePrice);
            } else if (MirovelCore.getLabelData()
                    .getGroupList()
                    .getGroup(symbol.getGroupId()).getGroupBase() == Exchange.VIOP) {
                openTradeInitDialog("VIOP", symbol, tradePrice);
            }


        }
    }

    /**
     * Opens the trader list with back navigation. It passes the redirect page type and, if
     * present, the symbol and price, so a later login can continue to trading.
     */
    protected void openTraderList(String type, Symbol symbol, TradePrice tradePrice) {

        Bundle data = new Bundle();
        data.putString("EXTRAS_NAVIGATION_TYPE", "BACK");
        data.putString("EXTRA_REDIRECT_PAGE", type);

        if (symbol != null) {
            data.putParcelable("EXTRA_REDIRECT_SYMBOL", Parcels.wrap(symbol));
        }

        if (tradePrice != null) {
            data.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE", Parcels.wrap(tradePrice));
        }

        history().goTo(TraderListScreen.class)
                .withExtras(data)
                .fromStack()
                .commit();

    }

    /**
     * Packs the redirect type, the current history id and the symbol into the fullscreen
     * trade-init dialog; loginCallback gets the dialog's result bundle and finishes the
     * navigation.
     */
    private void openTradeInitDialog(String type, Symbol symbol, TradePrice tradePrice) {
        Bundle data = new Bundle();
        data.putString("EXTRA_REDIRECT_PAGE", type);
        data.putString("EXTRA_TAB_INFO", history().getId());
        data.putParcelable("EXTRA_REDIRECT_SYMBOL", Parcels.wrap(symbol));

        if (tradePrice != null) {
            data.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE", Parcels.wrap(tradePrice));
        }

        dialog(TradeInitScreen.class)
                .withExtras(data)
                .fullscreen(true)
                .callback(loginCallback)
                .show();

    }

    /**
     * Opens the trader login screen. Unlike openTraderList, this commit and the one in
     * openTradeWebLogin use remove(); the redirect page, symbol and price are each added only when
     * non-null.
     */
    protected void openTraderLogin(SelsaNoBasic selsaNoBasic, String page, Symbol symbolToRedirect, TradePrice tradePrice) {
        Bundle data = new Bundle();
        data.putString("EXTRAS_TRADER_ID", selsaNoBasic.getId());

        if (symbolToRedirect != null)
            data.putParcelable("EXTRA_REDIRECT_SYMBOL", Parcels.wrap(symbolToRedirect));
        if (page != null)
            data.putString("EXTRA_REDIRECT_PAGE", page);
        if (tradePrice != null) {
            data.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE", Parcels.wrap(tradePrice));
        }
        history().goTo(TraderLoginScreen.class).withExtras(data).remove().commit();
    }

    /**
     * Same as openTraderLogin, but also passes the trader's web login URL to the web login screen.
     */
    protected void openTradeWebLogin(SelsaNoBasic selsaNoBasic, String page, Symbol symbolToRedirect, TradePrice tradePrice) {
        Bundle data = new Bundle();
        data.putString("EXTRAS_TRADER_ID", selsaNoBasic.getId());
        data.putString("EXTRAS_TRADER_WEB_LOGIN_URL", selsaNoBasic.getWebLoginUrl());

        if (symbolToRedirect != null)
            data.putParcelable("EXTRA_REDIRECT_SYMBOL", Parcels.wrap(symbolToRedirect));

        if (page != null)
            data.putString("EXTRA_REDIRECT_PAGE", page);

        if (tradePrice != null) {
            data.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE", Parcels.wrap(tradePrice));
        }

        history().goTo(TradeWebLoginScreen.class).withExtras(data).remove().commit();
    }

    /**
     * Adds a settings icon with item id 5 on the right of the toolbar that opens SettingsScreen;
     * setupToolbar must have run first.
     */
    protected void setupSettingsToolbar() {
        ToolbarMenuItemBuilder menuItemBuilder = toolbar.createMenuItemBuilder();
        menuItemBuilder.setItemId(5);
        menuItemBuilder.setContentDescription("Ayarlar");
        menuItemBuilder.setIconRes(R.drawable.icon_action_settings);
        menuItemBuilder.setClickListener(view -> history().goTo(SettingsScreen.class).commit());
        menuItemBuilder.build();
        menuItemBuilder.addToRight();
    }
}
