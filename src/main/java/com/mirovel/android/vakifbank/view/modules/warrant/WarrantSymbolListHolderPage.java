/*
 * Shows a market's warrant symbols in a list with two selectable data columns and a state overlay,
 * for a host screen that drives it by hand. The host passes the market in a bundle to
 * onViewCreated, which binds the views and calls loadMarket. loadMarket builds a
 * WarrantListPresenter and wires it to the inner listener objects. The presenter reports back
 * through marketView (rows and column setup) and warrantCallback (filter progress and no match),
 * while columnListener and symbolListener carry user actions to the adapter and to navigation.
 * Polling follows the host: onPause unsubscribes and onResume asks for the page again.
 */
package com.mirovel.android.vakifbank.view.modules.warrant;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import app.market.detail.di.MarketDetailView;
import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.warrant.WarrantListPresenter;
import com.mirovel.android.vakifbank.view.base.HistoryProvider;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.column.ColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaScreen;
import com.mirovel.android.vakifbank.view.modules.warrant.filter.WarrantFilter;

import cv.StateLayout;
import cv.page.BasePage;

import org.parceler.Parcels;

import java.util.List;

public class WarrantSymbolListHolderPage extends BasePage {

    /**
     * Null until loadMarket runs; the lifecycle methods check for null, while applyFilter expects
     * it set, so a filter can only be applied after a market was loaded.
     */
    private WarrantListPresenter presenter;

    @BindView(R.id.screenWarrantSymbolListHolderPage_columnSelectView)
    ColumnSelectView columnSelectView;

    @BindView(R.id.layoutWarrantSymbolListHolderPage_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutWarrantSymbolListHolderPage_stateLayout)
    StateLayout stateLayout;

    /**
     * Created in loadMarket; the listeners below write to it, so they must not fire before then.
     */
    private WarrantSymbolListAdapter symbolAdapter;

    /**
     * A row click opens the symbol detail screen through the parent's history, passing the item
     * parcelled with the Symbol type under "EXTRAS_SYMBOL". If the parent screen keeps no history,
     * the click does nothing.
     */
    private WarrantSymbolListAdapter.WarrantSymbolListener symbolListener = new WarrantSymbolListAdapter.WarrantSymbolListener() {
        @Override
        public void onItemClick(SymbolDataItem symbolItem) {
            if (getParentScreen() instanceof HistoryProvider) {
                ((HistoryProvider) getParentScreen())
                        .getHistory()
                        .goTo(RalriRaScreen.class)
                        .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, symbolItem))
                        .commit();
            }

        }

        @Override
        public void onRiskColorClick(SymbolDataItem symbolItem) {

        }
    };

    /**
     * Takes presenter results: a symbol list replaces the adapter rows, and a column setup fills
     * the column selector. Both lift the progress overlay.
     */
    private MarketDetailView marketView = new MarketDetailView() {

        @Override
        public void onSymbolsLoaded(ResponseInfo responseInfo, List<SymbolDataItem> items) {
            symbolAdapter.setItems(items);
            stateLayout.showContent();
        }

        @Override
        public void onDataLoaded(ColumnSelection columnSelection) {
            stateLayout.showContent();
            columnSelectView.setColumnData(columnSelection);
        }

        @Override
        public void onResponse(ResponseInfo responseInfo) {

        }

    };

    /**
     * Changing either column only swaps the key the adapter reads for that column;
     * notifyDataSetChanged then redraws every row, since each row shows the column.
     */
    private ColumnSelectView.SelectionListener columnListener = new ColumnSelectView.SelectionListener() {

        @Override
        public void onSecondColumnSelected(FieldDefinition columnField) {
            symbolAdapter.setSecondColumnKey(columnField.getKey());
            symbolAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFirstColumnSelected(FieldDefinition columnField) {
            LogFacade.logInfoRaw((Object) "onFirstColumnChanged");
            symbolAdapter.setFirstColumnKey(columnField.getKey());
            symbolAdapter.notifyDataSetChanged();
        }

    };

    private WarrantListPresenter.WarrantListCallback warrantCallback;

    public WarrantSymbolListHolderPage() {
        // Kept and handed to the presenter in loadMarket.
        warrantCallback = new WarrantListPresenter.WarrantListCallback() {

            @Override
            public void onEmpty() {
                // Replaces the list with a message saying that no warrant matches the chosen
                // filter.
                stateLayout.showMessage()
                        .setMessage("Seçtiğiniz filtreye uygun varant bulunamadı.");

            }

            @Override
            public void onFilterApplied() {
                // A new filter starts a reload, so the progress view covers the list until results
                // arrive.
                stateLayout.showProgress();
            }

        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // As the market list does: the poll stops while another screen shows, and starts again
        // on resume.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onCreate(Context context, Bundle bundle) {
        this.context = context;

        inflateLayout(R.layout.layout_warrant_symbol_list_holder_page);


        // Without a market in the bundle, only the layout is inflated and no presenter is made, so
        // later pause and resume calls do nothing.
        if (bundle == null || !bundle.containsKey("WarrantSymbolListHolderPage_BUNDLE_MARKET")) {
            return;
        }

        Market selectedMarket = Parcels.unwrap(bundle.getParcelable("WarrantSymbolListHolderPage_BUNDLE_MARKET"));
        loadMarket(context, selectedMarket);
    }

    /**
     * The host screen enters here; it binds the annotated fields to the given view before
     * loadMarket touches them.
     */
    public void onViewCreated(Context context, Bundle bundle, View view) {
        this.context = context;
        this.view = view;
        ButterKnife.bind(this, view);

        if (bundle == null || !bundle.containsKey("WarrantSymbolListHolderPage_BUNDLE_MARKET")) {
            return;
        }

        Market selectedMarket = Parcels.unwrap(bundle.getParcelable("WarrantSymbolListHolderPage_BUNDLE_MARKET"));
        loadMarket(context, selectedMarket);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadPage();
        }

    }

    private void loadMarket(Context context, Market market) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The presenter gets the activity as lifecycle owner only when the context is an
        // AppCompatActivity; any other context passes null.
        presenter = WarrantListPresenter.create(market, (context instanceof AppCompatActivity) ? (LifecycleOwner) context : null, marketView);
        presenter.setCallback(warrantCallback);
        presenter.refresh();
        // Progress is shown before the presenter starts, so the first load is covered by the
        // overlay until onSymbolsLoaded or onDataLoaded calls showContent.
        stateLayout.showProgressOverContent();
        columnSelectView.setCallback(columnListener);

        symbolAdapter = new WarrantSymbolListAdapter(context);
        recyclerView.setAdapter(symbolAdapter);

        symbolAdapter.setListener(symbolListener);

        // loadPage() comes after the adapter and listeners are attached so early results find
        // symbolAdapter set.
        presenter.loadPage();

    }

    public void applyFilter(WarrantFilter warrantFilter) {
        presenter.setWarrantFilter(warrantFilter);
    }

}
