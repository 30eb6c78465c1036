/*
 * Decides where a trade request goes before any trade screen opens. A trade session that is
 * already logged in goes straight to TradeMenuScreen. Otherwise the redirect target carried in the
 * extras is stored and handed to a login flow. The web-login flag of the first entry in the trade
 * definitions' SelsaNo list decides which login flow runs.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.os.Bundle;

import app.mirovel.core.MirovelCore;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.SelsaNoBasic;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.view.base.BaseDialogScreenView;

import org.parceler.Parcels;

public class TradeInitScreen extends BaseDialogScreenView {

    /**
     * The redirect fields are filled only on the not-logged-in path, and any of them stays null
     * when its extra is absent. They are passed unchanged to whichever login screen openScreen
     * picks.
     */
    private String redirectPage;
    private Symbol redirectSymbol;
    private String tabInfo;
    private TradePrice symbolTradePrice;

    public TradeInitScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        // Read before the branch, since redirectToMenu needs it too.
        if (extras != null && extras.containsKey("EXTRA_TAB_INFO")) {
            tabInfo = extras.getString("EXTRA_TAB_INFO");
        }

        if (MirovelCore.getTradeSession().isLoggedIn()) {
            redirectToMenu();
        } else {

            if (extras != null) {
                if (extras.containsKey("EXTRA_REDIRECT_PAGE")) {
                    redirectPage = extras.getString("EXTRA_REDIRECT_PAGE");
                }

                if (extras.containsKey("EXTRA_REDIRECT_SYMBOL")) {
                    redirectSymbol = Parcels.unwrap(extras.getParcelable("EXTRA_REDIRECT_SYMBOL"));
                }

                if (extras.containsKey("EXTRAS_SYMBOL_TRADE_PRICE")) {
                    symbolTradePrice = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL_TRADE_PRICE"));
                }
            }

            // Only the first configured entry decides the login style here; later entries in the
            // list play no part.
            SelsaNoBasic selsaNo =
                    MirovelCore.getTradeDefinitions().getSelsaNoList().getItems().get(0);
            final boolean webLogin = selsaNo.isWebLogin();

            openScreen(selsaNo, webLogin);
        }
    }

    /**
     * Both branches get the same redirect state; only the login style differs.
     */
    private void openScreen(SelsaNoBasic selsaNo, boolean webLogin) {
        if (webLogin) {
            openTradeWebLogin(selsaNo, redirectPage, redirectSymbol, symbolTradePrice);
        } else {
            openTraderLogin(selsaNo, redirectPage, redirectSymbol, symbolTradePrice);
        }
    }

    private void redirectToMenu() {
        history(tabInfo).goTo(TradeMenuScreen.class)
                .remove().commit();
    }

}
