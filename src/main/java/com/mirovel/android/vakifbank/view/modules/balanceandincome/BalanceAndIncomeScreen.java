/*
 * Screen that shows a symbol's balance sheet and income statement as two pager pages, each with a
 * consolidated checkbox, a term spinner and a list. The constructor binds the layout and sets up
 * the toolbar and tabs. When extras are present, it also builds a BalanceSheetPresenter and a
 * symbol header for the symbol they carry. Results come back through dataListener: the period list
 * fills both spinners, and each statement fills its own list and state layout. Checkbox and
 * spinner changes write into the presenter's period model (balance sheet) or selection model
 * (income), then call the matching presenter method.
 */
package com.mirovel.android.vakifbank.view.modules.balanceandincome;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.symbol.dataview.SymbolDataViewProcessor;

import cv.ViewViewPager;

import app.balancesheet.presenter.BalanceSheetPresenter;
import app.balancesheet.presenter.StatementCallbacks;
import app.http.request.body.UploadSnapshot;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;

import org.parceler.Parcels;

import java.util.List;

public class BalanceAndIncomeScreen extends BaseScreenView {

    @BindView(R.id.screenBalanceAndIncome_linearLayout_tab_container)
    LinearLayout linearLayout_tabContainer;

    @BindView(R.id.screenBalanceAndIncome_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenBalanceAndIncome_layout_symbolData)
    View view_symbolData;

    @BindView(R.id.screenBalanceAndIncome_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;

    @BindView(R.id.screenBalanceAndIncome_mirovelStateLayout_balanceSheet)
    MirovelStateLayout mirovelStateLayout_balanceSheet;

    @BindView(R.id.screenBalanceAndIncome_mirovelStateLayout_incomeStatement)
    MirovelStateLayout mirovelStateLayout_incomeStatement;

    @BindView(R.id.screenBalanceAndIncome_viewPager)
    ViewViewPager viewPager;

    @BindView(R.id.screenBalanceAndIncome_balanceAndIncomeRecyclerView_balanceSheet)
    BalanceAndIncomeRecyclerView balanceAndIncomeRecyclerView_balanceSheet;

    @BindView(R.id.screenBalanceAndIncome_balanceAndIncomeRecyclerView_incomeStatement)
    BalanceAndIncomeRecyclerView balanceAndIncomeRecyclerView_incomeStatement;

    @BindView(R.id.screenBalanceAndIncome_checkBox_consolidatedBalanceSheet)
    CheckBox checkBox_consolidatedBalanceSheet;

    @BindView(R.id.screenBalanceAndIncome_checkBox_consolidatedIncomeStatement)
    CheckBox checkBox_consolidatedIncomeStatement;

    @BindView(R.id.screenBalanceAndIncome_termSpinner_balanceSheet)
    TermSpinner termSpinner_balanceSheet;

    @BindView(R.id.screenBalanceAndIncome_termSpinner_incomeStatement)
    TermSpinner termSpinner_incomeStatement;

    /**
     * Page positions of the two tabs; they match the order in which the constructor adds pages to
     * the pager, balance sheet first.
     */
    private int balanceTabIndex = 0;
    private int incomeTabIndex = 1;
    private BalanceSheetPresenter presenter;
    private SymbolDataViewProcessor symbolDataProcessor;



    public BalanceAndIncomeScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);
        setContentAndBind(R.layout.screen_balance_and_income);

        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        mirovelToolbar.setTitle("Bilanço ve Gelir");
        // All three state layouts start in progress: the outer one waits for the period list, and
        // the other two wait for their own statements.
        mirovelStateLayout.showProgress();
        mirovelStateLayout_balanceSheet.showProgress();
        mirovelStateLayout_incomeStatement.showProgress();

        // Pages are registered by title and container id, balance sheet first, so it lands at
        // balanceTabIndex 0 and the income statement at incomeTabIndex 1.
        viewPager.getAdapter().addItem(getString(R.string.Bilanco), R.id.screenBalanceAndIncome_linearLayout_balanceSheetContainer);
        viewPager.getAdapter().addItem(getString(R.string.G__Tablosu), R.id.screenBalanceAndIncome_linearLayout_incomeStatementContainer);
        viewPager.getAdapter().notifyDataSetChanged();
        // pageChangeListener and dataListener are field initializers, which run after super(...)
        // and before the rest of this constructor. They are therefore already set when passed here
        // and to the presenter.
        viewPager.addOnPageChangeListener(pageChangeListener);

        // presenter and symbolDataProcessor are assigned only inside this block, and the checkbox,
        // spinner, pause and resume handlers below all use them.
        if (extras != null) {
            // The symbol arrives as a Parceler-wrapped Parcelable under the EXTRAS_SYMBOL key and
            // is unwrapped back into a Symbol.
            Symbol symbol = (Symbol) Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL"));
            // The presenter reports through dataListener. Before the symbol header is created and
            // shown, the period model's flag is set to true and unsubscribeAnnual is called.
            presenter = BalanceSheetPresenter.create(symbol, dataListener);
            presenter.getPeriodModel().setFlag(true);
            presenter.unsubscribeAnnual();
            symbolDataProcessor = SymbolDataViewProcessor.create(getActivity(), view_symbolData);
            symbolDataProcessor.showSymbol(symbol);
        }
    }


    @OnClick(2131297139)
    public void onBalanceClick() {
        // Tapping either segment moves the pager; the segment background then follows through
        // pageChangeListener.onPageSelected.
        viewPager.setCurrentItem(balanceTabIndex);
    }

    @OnClick(2131297140)
    public void onIncomeClick() {
        viewPager.setCurrentItem(incomeTabIndex);
    }

    /**
     * Each consolidated checkbox writes its state into its own table's model, then calls that
     * table's presenter method. The balance sheet uses the period model and the income statement
     * uses the selection model.
     */
    @OnCheckedChanged(R.id.screenBalanceAndIncome_checkBox_consolidatedBalanceSheet)
    public void onCheckChangeConsolidatedBalanceSheet() {
        presenter.getPeriodModel().setFlag(checkBox_consolidatedBalanceSheet.isChecked());
        presenter.unsubscribeBalanceSheet();
    }

    @OnCheckedChanged(R.id.screenBalanceAndIncome_checkBox_consolidatedIncomeStatement)
    public void onCheckChangeConsolidatedIncomeStatement() {
        presenter.getSelectionModel().setFlag(checkBox_consolidatedIncomeStatement.isChecked());
        presenter.unsubscribeIncome();
    }

    @OnItemSelected(R.id.screenBalanceAndIncome_termSpinner_balanceSheet)
    public void onItemSelectTermBalanceSheet() {
        // The selected item is cast to String and stored as the model's name before the balance
        // sheet method is called.
        presenter.getPeriodModel().setName((String) termSpinner_balanceSheet.getSelectedItem());
        presenter.unsubscribeBalanceSheet();
    }

    @OnItemSelected(R.id.screenBalanceAndIncome_termSpinner_incomeStatement)
    public void onItemSelectTermIncomeSelect() {
        presenter.getSelectionModel().setName((String) termSpinner_incomeStatement.getSelectedItem());
        presenter.unsubscribeIncome();
    }


    @Override
    public void onScreenPause() {
        super.onScreenPause();
        // Paired with onScreenResume: the symbol header processor is stopped on pause and
        // refreshed on resume.
        symbolDataProcessor.stop();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        symbolDataProcessor.refresh();
    }

    /**
     * Each table has its own success and failure pair. Success switches that table's state layout
     * to content and hands the entries to its recycler view. Failure runs the base handling, then
     * switches the state layout to its message view.
     */
    private StatementCallbacks dataListener = new StatementCallbacks() {
        @Override
        public void onPeriodsLoaded(ResponseInfo responseInfo, List<String> termList) {
            LogFacade.info("BalanceAndIncomeScreen", "TermList: " + termList);
            mirovelStateLayout.showContent();
            // Both spinners receive the same term list.
            termSpinner_balanceSheet.setTerms(termList);
            termSpinner_incomeStatement.setTerms(termList);
        }

        @Override
        public void onBalanceSheetLoaded(ResponseInfo response, List<FinancialStatementEntity> statements) {
            mirovelStateLayout_balanceSheet.showContent();
            balanceAndIncomeRecyclerView_balanceSheet.setItems(statements);
        }

        @Override
        public void onIncomeLoaded(ResponseInfo response, List<FinancialStatementEntity> statements) {
            mirovelStateLayout_incomeStatement.showContent();
            balanceAndIncomeRecyclerView_incomeStatement.setItems(statements);
        }


        @Override
        public void onPeriodsFailed(ResponseInfo e) {
            // The base implementation runs first. Only the outer state layout changes, so the two
            // table layouts stay as they are.
            super.onPeriodsFailed(e);
            mirovelStateLayout.showMessage();
        }


        @Override
        public void onBalanceSheetFailed(ResponseInfo e) {
            super.onBalanceSheetFailed(e);
            mirovelStateLayout_balanceSheet.showMessage();
        }


        @Override
        public void onIncomeFailed(ResponseInfo e) {
            super.onIncomeFailed(e);
            mirovelStateLayout_incomeStatement.showMessage();
        }


    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Switches the segmented tab background to the selected page
        @Override
        public void onPageSelected(int position) {
            // Positions other than 0 and 1 leave the background unchanged; for example, selecting
            // page 1 shows the second-segment drawable.
            if (position == balanceTabIndex) {
                linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_1);
            } else if (position == incomeTabIndex) {
                linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_2);
            }
        }

        @Override
        public void onPageScrollStateChanged(int position) {

        }
    };

}
