/*
 * Base for trade screens. The toolbar dropdown switches between portfolio, daily orders, stock and
 * VIOP buy/sell, and trade settings. An optional logout action asks for confirmation and then ends
 * the trade session. Logout, and session-expiry alerts once dismissed, log out, remove every trade
 * screen from navigation history, then resume the my-page tab (when in the buy/sell tab) or
 * refresh the current tab. handleServiceError and showFailureDialog turn error codes into user
 * messages.
 */
package com.mirovel.android.vakifbank.view.base;

import android.os.Bundle;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.util.view.toolbar.OnDropdownSelectedListener;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.MyPageScreen;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.DailyOrdersScreen;
import com.mirovel.android.vakifbank.view.modules.tradeportfolio.PortfolioScreen;
import com.mirovel.android.vakifbank.view.modules.tradesettings.TradeSettingsScreen;
import com.mirovel.android.vakifbank.view.modules.tradestockbuysell.StockBuySellScreen;
import com.mirovel.android.vakifbank.view.modules.tradeviopbuysell.ViopBuySellScreen;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.logging.LogFacade;

public class BaseTradeScreenView extends BaseScreenView {

    private OnDropdownSelectedListener onDropdownSelectedListener;

    public BaseTradeScreenView(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        // Compares the selected dropdown title with localized strings; picking the screen that is
        // already shown is ignored, so it is not reopened.
        onDropdownSelectedListener = (title, text) -> {
            if (title.equals(getString(R.string.PORTFOYUM)) && !(this instanceof PortfolioScreen)) {

                history().goTo(PortfolioScreen.class).remove().commit();

            } else if (title.equals(getString(R.string.GUNLUK_ISLEMLER)) && !(this instanceof DailyOrdersScreen)) {

                history().goTo(DailyOrdersScreen.class).remove().commit();

            } else if (title.equals(getString(R.string.HISSE_AL_SAT)) && !(this instanceof StockBuySellScreen)) {

                history().goTo(StockBuySellScreen.class).remove().commit();

            } else if (title.equals(getString(R.string.VIOP_AL_SAT)) && !(this instanceof ViopBuySellScreen)) {

                history().goTo(ViopBuySellScreen.class).remove().commit();

            } else if (title.equals(getString(R.string.ALIM___SATIM_AYARLARI)) && !(this instanceof TradeSettingsScreen)) {

                history().goTo(TradeSettingsScreen.class).remove().commit();

            }
        };


    }

    @Override
    protected void setupToolbar(MirovelToolbar toolbar) {
        super.setupToolbar(toolbar);
        // Keeps the parent's drawer binding and adds the dropdown listener on top of it.
        toolbar.setOnToolbarDropdownSelected(onDropdownSelectedListener);
    }

    /**
     * The session is logged out first, then history is cleared, then a tab is resumed. The clear
     * predicate removes every screen whose class is BaseTradeScreenView or a subclass, and logs
     * each decision.
     */
    private void logoutAndResetHistory() {
        MirovelCore.getTradeSession().logout();

        history().getManager().clear((screenId, aClass) -> {
            boolean result = BaseTradeScreenView.class.isAssignableFrom(aClass);
            LogFacade.info("WillRemoved", "aClass: " + aClass + " - result: " + result);
            return result;
        });

        // The buy/sell tab has just lost its trade screens, so the my-page tab is resumed instead,
        // starting MyPageScreen if the tab is empty; any other tab is resumed with a forced
        // refresh.
        if (history().getId().equals("TAB_BUYSELL")) {
            history("TAB_MYPAGE").resume().orInitWith(MyPageScreen.class).commit();
        } else {
            history().resume().forceRefresh().commit();
        }
    }

    public void setTitleAndLogout(int title) {
        setTitleAndLogoutOption(title, true);
    }

    public void confirmLogout() {
        dialog().alert()
                .title(R.string.VakifBank)
                .content("Alım/Satım'dan çıkış yapmak istediğinize emin misiniz?")
                .positive(R.string.Onayla, dialog -> logoutAndResetHistory())
                .negative(R.string.Vazgec)
                .show();
    }

    /**
     * The logout item uses id 101, which onToolbarViewClicked matches; the click callback passes
     * only the id, with empty text. setupToolbar must have run, since getToolbar() is null before.
     */
    public void setTitleAndLogoutOption(int title, boolean showLogoutAction) {
        getToolbar().setTitle(title);

        if (showLogoutAction) {
            ToolbarMenuItemBuilder toolbarMenuItemBuilder = getToolbar().createMenuItemBuilder();
            toolbarMenuItemBuilder.setIconRes(R.drawable.icon_action_logout);
            toolbarMenuItemBuilder.setItemId(101);
            toolbarMenuItemBuilder.setContentDescription("Çıkış Yap");
            toolbarMenuItemBuilder.addToRight();

            getToolbar().setOnToolbarViewClick((selectedViewId, selectedViewText) -> onToolbarViewClicked(selectedViewId, ""));
        }

    }

    protected void showNoStockAccountMessage() {
        showDialogMessage("Hisse hesabınız bulunmamaktadır.");
    }

    protected void showNoViopAccountMessage() {
        showDialogMessage("Viop hesabınız bulunmamaktadır.");
    }

    public void showSessionExpired() {
        dialog().alert()
                .title(R.string.Hata)
                .content(R.string.Oturumunuz_guvenlik_nedeni_ile____)
                .positive(R.string.Kapat)
                .onDismiss(dialog -> logoutAndResetHistory())
                .show();
    }

    public void handleServiceError(String errorCode, String errorDescription) {

        // Both session codes end the trade session once the alert is dismissed; a timeout shows a
        // fixed message; any other code shows the server's description.
        if ("InvalidSessionID".equals(errorCode) || "SmsExpired".equals(errorCode)) {

            dialog().alert()
                    .title(R.string.Hata)
                    .content(R.string.Oturumunuz_guvenlik_nedeni_ile____)
                    .positive(R.string.Kapat)
                    .onDismiss(dialog -> logoutAndResetHistory())
                    .show();

        } else if ("RequestTimeout".equals(errorCode)) {

            dialog().alert()
                    .title(R.string.Hata)
                    .content(R.string.Sunucudan_veri_alinamadi____)
                    .positive(R.string.Kapat)
                    .show();

        } else {

            dialog().alert()
                    .title(R.string.Hata)
                    .content(errorDescription)
                    .positive(R.string.Kapat)
                    .show();

        }

    }

    protected void onToolbarViewClicked(int selectedViewId, String selectedViewText) {
        if (selectedViewId == 101) {
            confirmLogout();
        }
    }

    /**
     * Builds the message by appending to an empty string. Connection codes give the internet text,
     * an empty response the no-data text, parse and response exceptions the processing text, and
     * server codes the no-data text. For example, FAIL_PARAMETERS gives the processing text
     * followed directly by the no-data text.
     */
    public void showFailureDialog(ErrorCode errorCode) {
        String stringMessage = "";
        switch (errorCode) {
            case FAIL_CONNECTION:
            case FAIL_NOT_CONNECTED:
                stringMessage += getString(R.string.Uygulama_calismak_icin_internet____);
                break;
            case FAIL_RESPONSE_EMPTY:
                stringMessage += getString(R.string.Sunucudan_veri_alinamadi____);
                break;
            case FAIL_PARSE:
            case FAIL_RESPONSE_EXCEPTION:
                stringMessage += getString(R.string.Veri_isleme_sirasinda_bir_hata____);
                break;
            case FAIL_PARAMETERS:
                stringMessage += getString(R.string.Veri_isleme_sirasinda_bir_hata____);
                // falls through: the server message is appended as well
            case FAIL_SERVER:
            case FAIL_CANNOT_REACH_SERVER:
                stringMessage += getString(R.string.Sunucudan_veri_alinamadi____);
                break;
            default:
                stringMessage += "Bir hata oluştu."
                        + "Lütfen tekrar deneyiniz.";
        }

        dialog().alert()
                .title(R.string.Hata)
                .content(stringMessage)
                .positive(R.string.Kapat)
                .show();
    }
}
