/*
 * Lists the markets available to symbol search so the user can pick one while editing a named my
 * page. The constructor reads the page name from extras and sets up the toolbar and list. It then
 * creates a SymbolSearchManager with marketListener, adjusts its search options and asks it to
 * deliver markets, which arrive in onMarketsLoaded and fill the list. Picking a market opens
 * SymbolSearchScreen with that market and the page name.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResultMode;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.marketlist.MarketClickListener;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.marketlist.MyPageEditMarketListRecyclerView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch.SymbolSearchScreen;

import java.util.List;

import org.parceler.Parcels;

public class MyPageEditMarketListScreen extends BaseScreenView {

    @BindView(R.id.screenMypageEditSymbolMarketList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;


    @BindView(R.id.screenMypageEditSymbolMarketList_myPageEditMarketListRecyclerView)
    MyPageEditMarketListRecyclerView myPageEditMarketListRecyclerView;

    private SymbolSearchManager searchPresenter;
    /**
     * Holds the last list delivered to marketListener; null until the first delivery.
     */
    private List<SearchMarket> markets;

    private SymbolSearchManager.Callback marketListener = new SymbolSearchManager.Callback() {
        @Override
        public void onMarketsLoaded(List<SearchMarket> markets) {
            super.onMarketsLoaded(markets);
            MyPageEditMarketListScreen.this.markets = markets;
            myPageEditMarketListRecyclerView.setMarkets(MyPageEditMarketListScreen.this.markets);

        }
    };


    private String myPageName = "";

    /**
     * Reads myPageName when a market is clicked, not when the lambda is created, so it sends the
     * value set in the constructor rather than the empty default.
     */
    private MarketClickListener itemClickListener = market -> {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRAS_MARKET", Parcels.wrap(market));
        bundle.putString("ARGS_MY_PAGE_NAME", myPageName);

        history().goTo(SymbolSearchScreen.class)
                .withExtras(bundle)
                .commit();
    };


    public MyPageEditMarketListScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        setContentAndBind(R.layout.screen_mypage_edit_symbol_marketlist);
        setupToolbar(mirovelToolbar);
        restoreBackNavigation();


        // Missing extras and a missing key both fall back to an empty page name.
        myPageName = extras != null ? extras.getString("ARGS_MY_PAGE_NAME", "") : "";
        mirovelToolbar.setTitle(R.string.Piyasalar);
        myPageEditMarketListRecyclerView.setOnItemClickListener(itemClickListener);
        searchPresenter = SymbolSearchManager.create(marketListener);

        SearchOptions searchOptions = searchPresenter.getSearchOptions();
        searchOptions.setMinLength(2);
        searchOptions.setResultMode(SearchResultMode.RETURN_ALL);

        searchPresenter.deliverMarkets();
    }
}
