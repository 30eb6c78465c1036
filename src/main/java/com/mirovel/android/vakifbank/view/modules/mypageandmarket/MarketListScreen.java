/*
 * Shows one market's symbols in a list with two selectable data columns, driven by a
 * MarketDetailPresenter. The constructor binds the layout and wires the column selector and row
 * callbacks. When extras carry a market, it hands the market to the presenter, starts loading and
 * shows a progress state. Results come back through dataListener: the column configuration fills
 * the column selector, and the symbol rows replace the progress state with content. Column picks
 * go to both the presenter and the list, a row click opens the symbol detail screen or a message,
 * and pause and resume stop and restart page loading.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.column.ColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.more.MoreDialogView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist.SymbolDataRecyclerView;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaScreen;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.market.detail.di.MarketDetailPresenter;
import app.market.detail.di.MarketDetailView;

import java.util.List;

import org.parceler.Parcels;

public class MarketListScreen extends BaseScreenView {

    @BindView(R.id.screenMarketList_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;

    @BindView(R.id.screenMarketList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenMarketList_columnSelectView)
    ColumnSelectView columnSelectView;

    @BindView(R.id.screenMarketList_symbolDataRecyclerView)
    SymbolDataRecyclerView symbolDataRecyclerView;

    /**
     * Created in the constructor for every instance, even without extras, so the pause and resume
     * handlers below always have a presenter to call.
     */
    private MarketDetailPresenter presenter;


    /**
     * Column index 0 is the first column and 1 the second; each pick is stored through the
     * presenter and then applied to the visible list at once.
     */
    private ColumnSelectView.SelectionListener columnSelectListener = new ColumnSelectView.SelectionListener() {
        @Override
        public void onSecondColumnSelected(FieldDefinition field) {
            presenter.updateRow(1, field);
            symbolDataRecyclerView.setSecondColumn(field);

        }

        @Override
        public void onFirstColumnSelected(FieldDefinition field) {
            presenter.updateRow(0, field);
            symbolDataRecyclerView.setFirstColumn(field);
        }
    };

    private SymbolDataRecyclerView.RowCallback symbolClickListener = new SymbolDataRecyclerView.RowCallback() {
        @Override
        public void onRowClick(View view, Symbol symbol, SymbolDataRecyclerView.Mode mode) {
            LogFacade.info("MarketLisScreen", "onItemClick: symbol: " + symbol);

            // Looks up the symbol's group in the label data; only groups marked as having detail
            // open the detail screen, and any other group shows a message resource instead.
            if (MirovelCore.getLabelData().getGroupList().getGroup(symbol.getGroupId()).isHasDetail()) {

                Bundle bundle = new Bundle();
                // Passed as a Parceler-wrapped extra under EXTRAS_SYMBOL, the same key
                // MyPageFragment uses when it opens this screen.
                bundle.putParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol));

                history()
                        .goTo(RalriRaScreen.class)
                        .withExtras(bundle)
                        .commit();

            } else {
                showDialogResource(R.string.Sectiginiz_sembolun_detayi);

            }

        }

        /**
         * No row view carries the "MORE" tag; a long click on a row is what opens the actions.
         */
        @Override
        public void onRowLongClick(View view, Symbol symbol, SymbolDataRecyclerView.Mode mode) {
            onMoreClick(view, symbol);
        }

        @Override
        public void onMoreClick(View view, Symbol symbol) {
            super.onMoreClick(view, symbol);
            // Opens the actions dialog at 80% of the screen width and 50% of its height, giving it
            // the symbol under the same EXTRAS_SYMBOL key.
            dialog(MoreDialogView.class)
                    .widthPercentage(0.8f)
                    .heightPercentage(0.5f)
                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol))
                    .callback(symbolActionCallback)
                    .show();
        }
    };


    private MarketDetailView dataListener = new MarketDetailView() {

        // Response and upload status events are not acted on by this screen.
        @Override
        public void onResponse(ResponseInfo info) {

        }

        @Override
        public void onStatusChanged(UploadSnapshot snapshot) {

        }

        @Override
        public void onDataLoaded(ColumnSelection columnSelection) {
            columnSelectView.setColumnData(columnSelection);
        }

        // Switches the state layout from the progress shown in the constructor to the list, then
        // hands the rows over.
        @Override
        public void onSymbolsLoaded(ResponseInfo info, List<SymbolDataItem> data) {
            mirovelStateLayout.showContent();
            symbolDataRecyclerView.setList(data);
        }
    };

    public MarketListScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        // Binding has to come first: the view fields used below are filled by it and are null
        // until then.
        setContentAndBind(R.layout.screen_market);

        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        setupSettingsToolbar();
        columnSelectView.setCallback(columnSelectListener);
        symbolDataRecyclerView.setCallback(symbolClickListener);

        {
            // Starts from the empty market so the presenter exists before a real market is known;
            // setMarket replaces it below when extras are present.
            presenter = MarketDetailPresenter.create(Market.EMPTY, this, dataListener);

            // Without extras, no market is set and nothing is loaded. With extras, a market must
            // be stored under BUNDLE_MARKET, since its name is read at once.
            if (extras != null) {
                Market market = (Market) Parcels.unwrap(extras.getParcelable("BUNDLE_MARKET"));
                mirovelToolbar.setTitle(market.getName());

                // Clears columns left over before the market's column configuration arrives
                // through onDataLoaded.
                columnSelectView.clearColumns();

                presenter.setMarket(market);
                presenter.refresh();
                presenter.loadPage();

                mirovelStateLayout.showProgress();
            }

        }
    }


    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();
        // Calls unsubscribe on pause and loadPage on resume; the two calls below are paired with
        // each other.
        presenter.unsubscribe();

    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        presenter.loadPage();
    }


}
