/*
 * Lists the markets. On creation the screen binds its layout, sets up the toolbar, hooks up row
 * taps and asks MarketListPresenter to load the markets. When onMarketsLoaded arrives, the screen
 * copies the result into its own list and pushes it to the recycler view. A tap puts the chosen
 * Market in a bundle and opens either the warrant symbol list or the market list screen.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.marketname;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.MarketListScreen;
import com.mirovel.android.vakifbank.view.modules.warrant.WarrantSymbolListScreen;
import com.mirovel.android.vakifbank.view.modules.warrant.filter.WarrantFilter;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.market.list.di.MarketListCallback;
import app.market.list.di.MarketListPresenter;

import java.util.List;

import org.parceler.Parcels;

public class MarketNameListScreen extends BaseScreenView {

    @BindView(R.id.screenMarketNameList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenMarketNameList_marketListRecyclerView)
    MarketNameListRecyclerView marketNameListRecyclerView;

    private List<Market> markets;

    private MarketListPresenter marketsRequest;

    public MarketNameListScreen(ScreenProperties properties, Bundle bundle) {
        super(properties, bundle);

        setContentAndBind(R.layout.screen_market_name_list);

        setupToolbar(mirovelToolbar);
        setupSettingsToolbar();
        mirovelToolbar.setTitle(R.string.PIYASALAR);

        // marketClickListener and marketsListener are field initializers, which run after super()
        // returns and before this body, so both are non-null here.
        marketNameListRecyclerView.setOnItemClickListener(marketClickListener);

        markets = new DefaultArrayList<>(Market.EMPTY);

        marketsRequest = MarketListPresenter.create(marketsListener);
        marketsRequest.loadMarkets();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // Rebinds every row from the current list when the screen comes back.
        marketNameListRecyclerView.refresh();
    }

    private MarketListCallback marketsListener = new MarketListCallback() {
        @Override
        public void onMarketsLoaded(final List<Market> markets) {

            // The screen's list is refilled in place and then handed over; the adapter copies it,
            // so the two lists do not share storage.
            MarketNameListScreen.this.markets.clear();
            MarketNameListScreen.this.markets.addAll(markets);

            marketNameListRecyclerView.updateMarkets(MarketNameListScreen.this.markets);
        }
    };

    private OnMarketClickListener marketClickListener = new OnMarketClickListener() {
        @Override
        public void onMarketSelected(final Market market) {
            Bundle extras = new Bundle();
            extras.putParcelable("BUNDLE_MARKET", Parcels.wrap(market));
            // Only a market whose id equals "04" goes to WarrantSymbolListScreen, with a new
            // WarrantFilter under PRE_FILTER; any other id opens MarketListScreen with just the
            // market extra.
            if (market.getId().equals("04")) {
                WarrantFilter warrantFilter = new WarrantFilter();
                history().goTo(WarrantSymbolListScreen.class)
                        .withExtras(extras)
                        .withExtraParcelable("PRE_FILTER", Parcels.wrap(warrantFilter))
                        .commit();
            } else {
                history().goTo(MarketListScreen.class)
                        .withExtras(extras)
                        .commit();
            }
        }
    };
}
