/*
 * Search screen for symbols. Text typed in the field and the market chosen in the spinner go to
 * SymbolSearchManager. Its callback returns the market list for the spinner and the results for
 * SymbolSearchResultView. Tapping a row opens RalriRaScreen with the symbol. Tapping the
 * add/remove icon updates SyvaRen and reruns the current search. The constructor binds the views
 * before it attaches the adapters and callbacks to them.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResult;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResultMode;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaScreen;

import app.syvaren.SyvaRen;

import java.util.List;

import org.parceler.Parcels;

public class SymbolSearchScreen extends BaseScreenView {

    @BindView(R.id.screenSymbolSearch_editText_search)
    EditText editText_search;

    @BindView(R.id.screenSymbolSearch_spinner)
    Spinner spinner;

    @BindView(R.id.screenSymbolSearch_symbolSearchResultView)
    SymbolSearchResultView symbolSearchResultView;

    private SyvaRen favoritesManager;

    private SymbolSearchManager symbolSearchManager;

    /**
     * Holds the same list the spinner adapter holds, with the prepended entry at index 0, so
     * spinner positions index it directly. It is set only in onMarketsLoaded.
     */
    private List<SearchMarket> markets;

    private SearchMarketAdapter marketAdapter;

    private SymbolSearchManager.Callback marketsCallback = new SymbolSearchManager.Callback() {
        @Override
        public void onMarketsLoaded(List<SearchMarket> markets) {
            super.onMarketsLoaded(markets);

            marketAdapter.clear();
            // Puts an entry with an empty id at the front of the delivered list.
            // onItemSelectedSpinner treats an empty id as no market filter.
            markets.add(0, SearchMarket.create("", "Tüm Semboller"));
            SymbolSearchScreen.this.markets = markets;
            marketAdapter.addAll(markets);
            marketAdapter.notifyDataSetChanged();
        }

        @Override
        public void onResults(List<SymbolSearchItem> items, SearchResult result) {
            symbolSearchResultView.showResults(items, result);
        }
    };


    private SymbolSearchResultView.SearchResultListener resultCallback = new SymbolSearchResultView.SearchResultListener() {

        @Override
        public void onRowClicked(SymbolSearchItem item) {
            // The item is wrapped with Parcels so it can travel in the extras under EXTRAS_SYMBOL.
            history().goTo(RalriRaScreen.class).withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item)).commit();
        }

        @Override
        public void onAddRemoveClicked(SymbolSearchItem item) {
            if(item.isInMyPage()) {
                favoritesManager.removeSymbol(item);
            }else {
                favoritesManager.canAddSymbol(item);
            }
            // Running the search again with the current text refreshes the list after the change.
            favoritesManager.flush();
            symbolSearchManager.search(getSearchString());
        }
    };

    public SymbolSearchScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);
        setContentAndBind(R.layout.screen_symbol_search);
        marketAdapter = new SearchMarketAdapter(getContext());
        spinner.setAdapter(marketAdapter);

        favoritesManager = SyvaRen.createDefault();
        symbolSearchManager = SymbolSearchManager.create(marketsCallback);
        SearchOptions options = symbolSearchManager.getSearchOptions();
        // The options are set before the first search, so that search already uses them.
        options.setMinLength(2);
        options.setResultMode(SearchResultMode.RETURN_ALL);
        // Requests the market list, then runs a first search with whatever text the field holds.
        symbolSearchManager.deliverMarkets();
        symbolSearchManager.search(getSearchString());
        symbolSearchResultView.setCallback(resultCallback);

    }

    private String getSearchString() {
        // Falls back to an empty string when the field has no text.
        return editText_search.getText() != null ? editText_search.getText().toString() : "";
    }

    @OnClick(R.id.screenSymbolSearch_imageButton_back)
    protected void onClickBack() {
        history().back().commit();
    }

    @OnClick(R.id.screenSymbolSearch_imageButton_clear)
    protected void onClickClose() {
        // Setting the text fires the text watcher, which starts a search for the now empty text.
        editText_search.setText(null);
    }

    @OnItemSelected(R.id.screenSymbolSearch_spinner)
    protected void onItemSelectedSpinner(int position) {
        SearchMarket market = markets.get(position);
        // A null market, a null id and an empty id all clear the market filter. A real market
        // replaces any earlier one, so at most one market filter is active.
        if (market == null || market.getId() == null || market.getId().length() == 0) {
            symbolSearchManager.getSearchOptions().clearMarkets();
        } else {
            symbolSearchManager.getSearchOptions().clearMarkets();
            symbolSearchManager.getSearchOptions().addMarket(market);
        }

        symbolSearchManager.search(getSearchString());
    }

    @OnTextChanged(R.id.screenSymbolSearch_editText_search)
    protected void onTextChanged(CharSequence s) {
        // Every change starts a search with the field's full current text.
        if (s != null) {
            symbolSearchManager.search(s.toString());
        }
    }

}
