/*
 * Shows a dialog listing traders that a TraderPresenter loads, and sends a tapped entry to either
 * a web login or an in-app login. The constructor binds the layout and reads the optional redirect
 * extras (symbol, page, trade price). It then starts the load, and the presenter's callback pushes
 * the result into the recycler view. The redirect values are kept in fields only so the click
 * listener can pass them on, unchanged, to whichever login screen it opens.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.SelsaNoBasic;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.view.recyclerview.OnListItemClickListener;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseDialogScreenView;
import com.mirovel.android.vakifbank.view.modules.tradeinit.traderrecyclerview.TraderListRecyclerView;

import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;
import app.selsano.presenter.SelsaNoView;
import app.selsano.presenter.TraderPresenter;

import org.parceler.Parcels;

public class TraderListScreen extends BaseDialogScreenView {

    @BindView(R.id.screenTraderList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenTraderList_traderListRecyclerView)
    TraderListRecyclerView traderListRecyclerView;

    /**
     * All three stay null unless the matching extra key is present, and they are forwarded as they
     * are, null included.
     */
    private Symbol redirectSymbol;
    private String redirectPage;
    private TradePrice redirectTradePrice;

    private TraderPresenter traderListLoader;
    /**
     * Logs the loaded list and hands it to the recycler view, so it depends on the views already
     * being bound when the presenter calls back.
     */
    private SelsaNoView traderListListener = traders -> {
        LogFacade.info("TradeListScreen", "traderList: " + traders);
        traderListRecyclerView.setTraders(traders);
    };

    public TraderListScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        setContentAndBind(R.layout.screen_trader_list);
        setupToolbar(mirovelToolbar);
        mirovelToolbar.setTitle("Aracı Kurum Seçimi");

        if (extras != null) {
            // A missing navigation type defaults to the empty string, so the comparison is simply
            // false and no back-navigation state is restored.
            if ("BACK".equals(extras.getString("EXTRAS_NAVIGATION_TYPE", ""))) {
                restoreBackNavigation();
            }

            if (extras.containsKey("EXTRA_REDIRECT_SYMBOL")) {
                redirectSymbol = Parcels.unwrap(extras.getParcelable("EXTRA_REDIRECT_SYMBOL"));
            }

            if (extras.containsKey("EXTRA_REDIRECT_PAGE")) {
                redirectPage = extras.getString("EXTRA_REDIRECT_PAGE");
            }

            if (extras.containsKey("EXTRAS_SYMBOL_TRADE_PRICE")) {
                redirectTradePrice = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL_TRADE_PRICE"));
            }

        }

        // Loading starts only after the extras are read, so the redirect fields are set before any
        // callback can arrive.
        traderListLoader = TraderPresenter.create(traderListListener);
        traderListLoader.loadTraders();
        traderListRecyclerView.setLogoURL(MirovelCore.getServerUrls().getConfigValue("logoURL"));
        traderListRecyclerView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Although it is written after the constructor, a field initializer runs before the
     * constructor body, so this listener is already non-null when it is attached to the recycler
     * view.
     */
    private OnListItemClickListener<SelsaNoBasic> itemClickListener = new OnListItemClickListener<SelsaNoBasic>() {
        @Override
        public void onItemClick(int position, SelsaNoBasic item) {
            // The item's isWebLogin flag picks the login path, and both paths receive the same
            // three redirect values.
            if (item.isWebLogin()) {
                openTradeWebLogin(item, redirectPage, redirectSymbol, redirectTradePrice);
            } else {
                openTraderLogin(item, redirectPage, redirectSymbol, redirectTradePrice);
            }
        }
    };

}
