/*
 * Shows the symbols of one named my page as a list with two selectable columns, fed by a
 * PagePresenter. onCreate builds the presenter from the page name in the arguments. onViewCreated
 * binds the views, attaches the column and row callbacks and resumes the presenter, while page
 * start and stop refresh and stop it. Column configuration and rows arrive through dataListener;
 * column picks go to both the list and the presenter, and a row click opens the symbol detail
 * screen.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core3.view.fragment.BaseFragment;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.main.MainActivity;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.column.ColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist.SymbolDataRecyclerView;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaScreen;

import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import app.market.symbols.page.NoOpPageDataListener;
import app.market.symbols.page.PageDataListener;
import app.market.symbols.page.PagePresenter;

import java.util.List;

import org.parceler.Parcels;

public class MyPageFragment extends BaseFragment {

    @BindView(R.id.holderMyPage_symbolDataRecyclerView)
    SymbolDataRecyclerView recyclerView;

    @BindView(R.id.holderMyPage_columnSelectView)
    ColumnSelectView columnSelectView;

    private PagePresenter presenter;

    /**
     * Extends the no-op listener, so any callback not overridden here does nothing; completion is
     * ignored as well.
     */
    private PageDataListener dataListener = new NoOpPageDataListener() {
        @Override
        public void onComplete(ResponseInfo info) {
        }

        @Override
        public void onConfigLoaded(ColumnSelection columnSelection) {
            columnSelectView.setColumnData(columnSelection);
        }

        @Override
        public void onItemsLoaded(ResponseInfo info, List<SymbolDataItem> data) {
            recyclerView.setList(data);
        }
    };

    /**
     * Index 0 is the first column and 1 the second, the same numbering MarketListScreen uses; here
     * the list is updated before the presenter.
     */
    private ColumnSelectView.SelectionListener columnListener = new ColumnSelectView.SelectionListener() {
        @Override
        public void onSecondColumnSelected(FieldDefinition field) {
            recyclerView.setSecondColumn(field);
            presenter.updateColumn(1, field);
        }

        @Override
        public void onFirstColumnSelected(FieldDefinition field) {
            LogFacade.logInfoRaw("onFirstColumnChanged");
            recyclerView.setFirstColumn(field);
            presenter.updateColumn(0, field);
        }
    };

    private SymbolDataRecyclerView.RowCallback symbolClickListener = new SymbolDataRecyclerView.RowCallback() {
        @Override
        public void onRowClick(View view, Symbol symbol, SymbolDataRecyclerView.Mode mode) {
            super.onRowClick(view, symbol, mode);

            // The host activity must be a MainActivity, because its history is reached through a
            // cast below.
            Bundle bundle = new Bundle();
            // Wrapped with Symbol.class named explicitly, under the same EXTRAS_SYMBOL key that
            // MarketListScreen uses.
            bundle.putParcelable("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, symbol));

            ((MainActivity) getActivity())
                    .getHistory()
                    .goTo(RalriRaScreen.class)
                    .withExtras(bundle)
                    .commit();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Inflates without attaching to the group; the fragment machinery adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_my_page, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the two setCallback calls, which use the bound fields.
        ButterKnife.bind(this, view);

        this.recyclerView.setCallback(this.symbolClickListener);
        this.columnSelectView.setCallback(columnListener);

        // The presenter is created in onCreate(), which must therefore have run before the view exists,
        // or this call fails.
        this.presenter.resume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Absent arguments or an absent key give an empty page name.
        String myPageName = getArguments() != null ? getArguments().getString("ARGS_MY_PAGE_NAME", "") : "";
        presenter = PagePresenter.create(this, dataListener, 2, myPageName);
    }

    /**
     * Polls the page while it is the shown page of a resumed screen; the scheduler drops the poll
     * when the page is hidden, so each start observes again.
     */
    @Override
    public void onPageStart() {
        super.onPageStart();

        presenter.refresh();
    }

    @Override
    public void onPageStop() {
        super.onPageStop();

        presenter.stop();
    }
}
