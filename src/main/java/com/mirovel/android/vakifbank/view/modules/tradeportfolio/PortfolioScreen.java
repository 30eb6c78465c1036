/*
 * Shows the trader's portfolio in a pager with up to two pages, one for stock positions and one
 * for VIOP contracts. Each page has its own list, column picker, sliding drawer of sub-items,
 * pull-to-refresh and state layout. The constructor binds the views, builds the toolbar, wires the
 * callbacks, creates one presenter per page and a PortfolioManager, and then builds the pager. The
 * presenters report back through the StockPortfolioView and ViopPortfolioView implementations,
 * which stop the spinner and switch the page between content, empty, warning and error. Account
 * presence from the PortfolioManager decides which pages exist and gates tab taps, swipes and
 * pull-to-refresh, while the shared consolidated flag keeps every stock reload in the mode chosen
 * on the toolbar.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulestrade.model.TradeAccount;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioSummary;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioItem;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioSummary;
import com.mirovel.android.core.view.dialog.MirovelDialog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.OnToolbarViewClickListener;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaScreen;
import com.mirovel.android.vakifbank.view.modules.seldalix.SeldaLixScreen;
import com.mirovel.android.vakifbank.view.modules.tradeportfolio.column.PortfolioColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.tradestockbuysell.StockBuySellScreen;
import com.mirovel.android.vakifbank.view.modules.tradeviopbuysell.ViopBuySellScreen;

import cv.RefreshLayout;
import cv.ViewViewPager;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.trade.portfolio.di.StockPortfolioView;
import app.trade.portfolio.di.StockPortfolioPresenter;
import app.trade.portfolio.di.ViopPortfolioView;
import app.trade.portfolio.di.ViopPortfolioPresenter;
import app.portfolio.factory.PortfolioManager;

import org.parceler.Parcels;

/**
 * Uses helpers from BaseTradeScreenView, such as dialog(), history(), showAlertMessage and
 * handleServiceError, to show alerts, menus and navigation.
 */
public class PortfolioScreen extends BaseTradeScreenView {

    @BindView(R.id.screenPortfolio_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenPortfolio_viewViewPager)
    ViewViewPager viewViewPager;

    /**
     * Each state layout starts in loading from the constructor and stays there until its presenter
     * calls back.
     */
    @BindView(R.id.layoutStockPortfolioContent_mirovelStateLayout)
    MirovelStateLayout vakifbankStateLayout_stock;

    @BindView(R.id.layoutViopPortfolioContent_mirovelStateLayout)
    MirovelStateLayout vakifbankStateLayout_viop;

    @BindView(R.id.layoutGoldPortfolioContent_mirovelStateLayout)
    MirovelStateLayout vakifbankStateLayout_gold;

    @BindView(R.id.layoutStockPortfolioContent_columnSelectView)
    PortfolioColumnSelectView columnSelectViewStock;

    @BindView(R.id.layoutViopPortfolioContent_columnSelectView)
    PortfolioColumnSelectView columnSelectViewViop;

    @BindView(R.id.layoutGoldPortfolioContent_columnSelectView)
    PortfolioColumnSelectView columnSelectViewGold;

    @BindView(R.id.layoutViopPortfolioContent_viopPortfolioRecyclerView)
    ViopPortfolioRecyclerView viopPortfolioRecyclerView;

    @BindView(R.id.layoutStockPortfolioContent_stockPortfolioRecyclerView)
    StockPortfolioRecyclerView stockPortfolioRecyclerView;

    @BindView(R.id.layoutGoldPortfolioContent_goldPortfolioRecyclerView)
    GoldPortfolioRecyclerView goldPortfolioRecyclerView;

    /**
     * The drawer gets the summary's sub-items on each successful stock load, and it opens by
     * itself once per persistent store.
     */
    @BindView(R.id.layoutStockPortfolioContent_slidingLayer)
    MirovelSlidingDrawer slidingLayer_stock;

    @BindView(R.id.layoutViopPortfolioContent_slidingLayer)
    MirovelSlidingDrawer slidingLayer_viop;

    @BindView(R.id.layoutGoldPortfolioContent_slidingLayer)
    MirovelSlidingDrawer slidingLayerGold;

    /**
     * The container's background swaps between the one- and two-segment drawables to mark which
     * tab is active.
     */
    @BindView(R.id.screenPortfolio_linearLayout_tab_container)
    LinearLayout linearLayout_tabContainer;

    /**
     * Each presenter result callback turns this spinner off, whether or not the load succeeded.
     */
    @BindView(R.id.layoutStockPortfolioContent_refreshLayout_stockPortfolio)
    RefreshLayout refreshLayout_stockPortfolio;

    @BindView(R.id.layoutViopPortfolioContent_refreshLayout_viopPortfolio)
    RefreshLayout refreshLayout_viopPortfolio;

    @BindView(R.id.layoutGoldPortfolioContent_refreshLayout_goldPortfolio)
    RefreshLayout refreshLayoutGoldPortfolio;

    /**
     * These are pager positions, 0 and 1 by default; setupViewPager moves them to -1 and 0 when
     * only the VIOP page exists, and -1 never matches a real position.
     */
    private int stockTabIndex = 0;
    private int viopTabIndex = 1;
    private StockPortfolioPresenter stockPortfolioPresenter;
    private ViopPortfolioPresenter viopPortfolioPresenter;
    /**
     * hasPrimaryItem gates everything on the stock page and hasSecondaryItem gates everything on
     * the VIOP page, in this class.
     */
    private PortfolioManager accountState;
    /**
     * Only toolbar item 200 flips this flag. Every later stock refresh passes it on, and the first
     * loads in setupViewPager pass a literal false, which matches this starting value.
     */
    private boolean consolidated = false;

    /**
     * A row with no symbol only raises an alert. Otherwise the menu offers buy/sell, symbol detail
     * and two depth screens, and every entry sends the row's symbol as EXTRAS_SYMBOL.
     */
    private ViopPortfolioAdapter.Callback viopItemClickListener = (ViopPortfolioItem item) -> {
        if (Symbol.isEmpty(item.getSymbol())) {
            showAlertMessage("Sembol tanımlı değil.");
        } else {
            dialog().navigate()
                    .title("İşlem Seçiniz")
                    .addItem("Al/Sat", (MirovelDialog dialog) -> {
                        // Buy/sell needs both a trader with VIOP and a selected VIOP account that
                        // is not empty; if either fails, only the alert is shown.
                        if (!MirovelCore.getTradeSession().getLastSelectedTrader().hasViop() || TradeAccount.isEmptyAccount(MirovelCore.getTradeSession().getSelectedViopAccount())) {
                            showAlertMessage(getString(R.string.Viop_hesabiniz_bulunmamaktadir));
                        } else {
                            // The net position is cast to int, so any fractional part is dropped
                            // toward zero; for example, 12.7 becomes an amount of 12.
                            history().goTo(ViopBuySellScreen.class)
                                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol()))
                                    .withExtraInt("EXTRAS_AMOUNT", (int) item.getNetPosition())
                                    .commit();
                        }
                    })
                    .addItem("Sembol Detay", (MirovelDialog masterDialog) -> history().goTo(RalriRaScreen.class)
                            .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol()))
                            .commit())
                    .addItem("Düzey 1+", (MirovelDialog dialog) ->
                            history().goTo(SeldaLixScreen.class).withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol()))
                                    .withExtraSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.DUZEY_1_PLUS).commit())
                    .addItem("Düzey 2", (MirovelDialog dialog) ->
                            history().goTo(SeldaLixScreen.class).withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol()))
                                    .withExtraSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.DUZEY_2).commit())
                    .positive(R.string.Vazgec)
                    .show();
        }
    };

    /**
     * This mirrors the VIOP row menu, but the buy/sell entry checks the stock flag and account and
     * passes getAmountToSell as the amount.
     */
    private StockPortfolioAdapter.Callback stockItemClickListener = item -> {
        if (Symbol.isEmpty(item.getSymbol())) {
            showAlertMessage("Sembol tanımlı değil.");
        } else {
            dialog().navigate()
                    .title("İşlem Seçiniz")
                    .addItem("Al/Sat", (MirovelDialog dialog) -> {
                        if (!MirovelCore.getTradeSession().getLastSelectedTrader().hasStock() || TradeAccount.isEmptyAccount(MirovelCore.getTradeSession().getSelectedStockAccount())) {
                            showAlertMessage(getString(R.string.Hisse_hesabiniz_bulunmamaktadir));
                        } else {
                            history().goTo(StockBuySellScreen.class)
                                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol()))
                                    .withExtraInt("EXTRAS_AMOUNT", item.getAmountToSell())
                                    .commit();
                        }
                    })
                    .addItem("Sembol Detay", (MirovelDialog mastertDialog) -> {
                        history().goTo(RalriRaScreen.class)
                                .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol())).commit();
                    })
                    .addItem("Düzey 1+", (MirovelDialog dialog) ->
                            history().goTo(SeldaLixScreen.class).withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol()))
                                    .withExtraSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.DUZEY_1_PLUS).commit())
                    .addItem("Düzey 2", (MirovelDialog dialog) ->
                            history().goTo(SeldaLixScreen.class).withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(item.getSymbol()))
                                    .withExtraSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.DUZEY_2).commit())
                    .positive(R.string.Vazgec)
                    .show();

        }
    };

    /**
     * Slot n of the picker maps to sort index n-1. For example, picking a field for the second
     * column sets the list's second key and calls setSortOrder(1, key), so the list and the
     * presenter's sort stay in step.
     */
    private PortfolioColumnSelectView.ColumnSelectListener stockColumnSelectCallback = new PortfolioColumnSelectView.ColumnSelectListener() {
        @Override
        public void onSecondColumnSelected(FieldDefinition column) {
            stockPortfolioRecyclerView.setSecondColumnKey(column.getKey());
            stockPortfolioPresenter.setSortOrder(1, column.getKey());
        }

        @Override
        public void onFirstColumnSelected(FieldDefinition column) {
            stockPortfolioRecyclerView.setFirstColumnKey(column.getKey());
            stockPortfolioPresenter.setSortOrder(0, column.getKey());
        }

        @Override
        public void onThirdColumnSelected(FieldDefinition column) {
            stockPortfolioRecyclerView.setThirdColumnKey(column.getKey());
            stockPortfolioPresenter.setSortOrder(2, column.getKey());
        }
    };

    /**
     * For VIOP, a column choice changes only which keys the list shows, and nothing is sent to the
     * presenter.
     */
    private PortfolioColumnSelectView.ColumnSelectListener viopColumnSelectCallback = new PortfolioColumnSelectView.ColumnSelectListener() {
        @Override
        public void onSecondColumnSelected(FieldDefinition column) {
            viopPortfolioRecyclerView.setSecondColumnKey(column.getKey());
        }

        @Override
        public void onFirstColumnSelected(FieldDefinition column) {
            viopPortfolioRecyclerView.setFirstColumnKey(column.getKey());
        }

        @Override
        public void onThirdColumnSelected(FieldDefinition column) {
            viopPortfolioRecyclerView.setThirdColumnKey(column.getKey());
        }
    };

    private StockPortfolioView stockPortfolioCallback = new StockPortfolioView() {
        @Override
        public void showPortfolioModel(UploadSnapshot portfolioModel) {
            refreshLayout_stockPortfolio.setRefreshing(false);
            // The warning view appears only when the snapshot's total count is exactly 1; any
            // other count, 0 included, shows the error view.
            if (portfolioModel.getTotalCount() == 1) {
                vakifbankStateLayout_stock.showWarning();
            } else {
                vakifbankStateLayout_stock.showError();
            }
        }

        @Override
        public void showLoading() {
            refreshLayout_stockPortfolio.setRefreshing(false);
            vakifbankStateLayout_stock.showContent();
            showSessionExpired();
        }

        @Override
        public void hideLoading() {
            refreshLayout_stockPortfolio.setRefreshing(false);
            vakifbankStateLayout_stock.showContent();
            showSessionExpired();

        }

        @Override
        public void showOrderWithPortfolio(ResponseInfo responseInfo, PortfolioSummary portfolioModel) {
            // the drawer is opened automatically only the first time
            if (responseInfo.hasSingleTotal()) {
                // The flag is read with true as the default, so a store that has never held the
                // key counts as the first time.
                Boolean showSign = MirovelCore.getPersistentStore().getValueOrDefault(Boolean.class, "STORAGE_FIRST_TIME", true);
                if (showSign) {
                    slidingLayer_stock.openDrawer();
                    // Writing false straight after opening means no later load, on this screen or
                    // a new instance, opens the drawer again.
                    MirovelCore.getPersistentStore().putValue(Boolean.class, "STORAGE_FIRST_TIME", false);
                }
            }

            refreshLayout_stockPortfolio.setRefreshing(false);
            // The drawer and the list are both filled before the empty check, so an empty
            // portfolio still clears any rows left from an earlier load.
            slidingLayer_stock.setSubItems(portfolioModel.getSubItems());
            stockPortfolioRecyclerView.setItems(portfolioModel.getSortedItems());

            if (portfolioModel.getSortedItems().isEmpty()) {
                // The empty view replaces the list, but the sub-items already sent to the drawer
                // stay in it.
                vakifbankStateLayout_stock.showEmpty().setMessage("Portfoyünüzde sembol bulunmamaktadır");
            } else {
                vakifbankStateLayout_stock.showContent();
            }
        }

        @Override
        public void showOrderDetail(ResponseInfo responseInfo, PortfolioSummary portfolio, String errorCode, String errorMessage) {
            refreshLayout_stockPortfolio.setRefreshing(false);
            // The page goes back to content, so the earlier data stays visible, and the error code
            // and message go to handleServiceError.
            vakifbankStateLayout_stock.showContent();
            handleServiceError(errorCode, errorMessage);
        }

        @Override
        public void showError(ResponseInfo responseInfo) {
            refreshLayout_stockPortfolio.setRefreshing(false);
            vakifbankStateLayout_stock.showContent();
            showServiceError(responseInfo);
        }

        @Override
        public void showConfiguration(ColumnSelection selection) {
            // Only selected columns 0 and 1 are applied to the list here, so the selection must
            // hold at least two columns or getSelectedColumn will fail.
            columnSelectViewStock.setColumns(selection);
            stockPortfolioRecyclerView.setFirstColumnKey(selection.getSelectedColumn(0).getKey());
            stockPortfolioRecyclerView.setSecondColumnKey(selection.getSelectedColumn(1).getKey());
        }
    };

    private ViopPortfolioView viopPortfolioCallback = new ViopPortfolioView() {

        @Override
        public void showPortfolioModel(UploadSnapshot portfolioModel) {
            refreshLayout_viopPortfolio.setRefreshing(false);
            // Unlike the stock page, a VIOP snapshot always shows the error view, whatever its
            // total count.
            vakifbankStateLayout_viop.showError();
        }

        @Override
        public void showLoading() {
            refreshLayout_viopPortfolio.setRefreshing(false);
            vakifbankStateLayout_viop.showContent();
            showSessionExpired();

        }

        @Override
        public void hideLoading() {
            refreshLayout_viopPortfolio.setRefreshing(false);
            vakifbankStateLayout_viop.showContent();
            showSessionExpired();

        }

        @Override
        public void showOrderWithPortfolio(ResponseInfo responseInfo, ViopPortfolioSummary portfolioModel) {
            // The VIOP success path has no first-time drawer opening; it only fills the drawer and
            // the list and then picks the empty or content view.
            refreshLayout_viopPortfolio.setRefreshing(false);
            slidingLayer_viop.setSubItems(portfolioModel.getSubItems());
            viopPortfolioRecyclerView.setItems(portfolioModel.getSortedItems());
            if (portfolioModel.getSortedItems().isEmpty()) {
                vakifbankStateLayout_viop.showEmpty().setMessage("Portföyünüzde sözleşme bulunmamaktadır");
            } else {
                vakifbankStateLayout_viop.showContent();

            }
        }

        @Override
        public void showOrderDetail(ResponseInfo responseInfo, ViopPortfolioSummary portfolioModel, String errorCode, String errorMessage) {
            refreshLayout_viopPortfolio.setRefreshing(false);
            vakifbankStateLayout_viop.showContent();
            handleServiceError(errorCode, errorMessage);
        }

        @Override
        public void showError(ResponseInfo responseInfo) {
            refreshLayout_viopPortfolio.setRefreshing(false);
            vakifbankStateLayout_viop.showContent();
            showServiceError(responseInfo);
        }

        @Override
        public void showConfiguration(ColumnSelection selection) {
            columnSelectViewViop.setColumns(selection);
            viopPortfolioRecyclerView.setFirstColumnKey(selection.getSelectedColumn(0).getKey());
            viopPortfolioRecyclerView.setSecondColumnKey(selection.getSelectedColumn(1).getKey());
        }
    };

    public PortfolioScreen(ScreenProperties screenProperties, Bundle savedInstanceState) {
        super(screenProperties, savedInstanceState);
        // Binding must come first, because every @BindView field used below is null until
        // setContentAndBind runs.
        setContentAndBind(R.layout.screen_portfolio);

        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        mirovelToolbar.setTitle(R.string.PORTFOYUM);


        // The refresh button always uses id 300, and the toolbar click listener below switches on
        // that id.
        ToolbarMenuItemBuilder refreshButton = getToolbar().createMenuItemBuilder();
        refreshButton.setIconRes(R.drawable.icon_action_refresh);
        refreshButton.setItemId(300);
        refreshButton.setContentDescription("Yenile");
        refreshButton.addToRight();

        // The sigma button is added only for consolidated traders. It starts with the off icon to
        // match the consolidated flag's starting false.
        if (MirovelCore.getTradeSession().getLastSelectedTrader().isConsolidated()) {
            ToolbarMenuItemBuilder addSigmaButton = getToolbar().createMenuItemBuilder();
            addSigmaButton.setIconRes(R.drawable.icon_sigma_off);
            addSigmaButton.setItemId(200);
            addSigmaButton.setContentDescription("Konsolide");
            addSigmaButton.addToRight();

        }

        // 200 toggles the consolidated view, 300 refreshes the current tab
        getToolbar().setOnToolbarViewClick(new OnToolbarViewClickListener() {
            @Override
            public void onViewClick(int menuItemId, View view) {
                // Every toolbar click goes to the base handler first, with an empty string, before
                // the ids below are checked.
                PortfolioScreen.this.onToolbarViewClicked(menuItemId, "");
                if (menuItemId == 200) {
                    if (!consolidated) {
                        // The refresh gets the mode being switched to, before the flag changes;
                        // from false, for example, it calls refresh(true), shows the on icon and
                        // then sets the flag to true.
                        stockPortfolioPresenter.refresh(true);
                        // The toolbar item is cast to ImageButton so its icon can be swapped; this
                        // assumes findMenuItem returns that view type for id 200.
                        ImageButton imageButton = (ImageButton) getToolbar().findMenuItem(200);
                        imageButton.setImageResource(R.drawable.icon_sigma_on);
                        consolidated = true;
                    } else {
                        stockPortfolioPresenter.refresh(false);
                        ImageButton imageButton = (ImageButton) getToolbar().findMenuItem(200);
                        imageButton.setImageResource(R.drawable.icon_sigma_off);
                        consolidated = false;
                    }
                } else if (menuItemId == 300) {
                    // The refresh reaches only the page now shown. On a VIOP-only screen
                    // stockTabIndex is -1, so the first branch can never match.
                    if (viewViewPager.getCurrentItem() == stockTabIndex) {
                        stockPortfolioPresenter.refresh(consolidated);
                    } else if (viewViewPager.getCurrentItem() == viopTabIndex) {
                        // An empty VIOP filter is the reload call used wherever the VIOP page is
                        // refreshed in this class.
                        viopPortfolioPresenter.setFilter("");
                    }
                }
            }
        });

        vakifbankStateLayout_stock.showLoading();
        vakifbankStateLayout_viop.showLoading();

        columnSelectViewStock.setCallback(stockColumnSelectCallback);
        columnSelectViewViop.setCallback(viopColumnSelectCallback);

        // The VIOP picker's leading header is labelled as contracts instead of symbols.
        columnSelectViewViop.setSymbolText(R.string.Sozlesme);

        viopPortfolioRecyclerView.setCallback(viopItemClickListener);
        stockPortfolioRecyclerView.setCallback(stockItemClickListener);


        // The presenters must exist before the listeners below run and before setupViewPager calls
        // them.
        stockPortfolioPresenter = StockPortfolioPresenter.create(stockPortfolioCallback, false);
        viopPortfolioPresenter = ViopPortfolioPresenter.create(viopPortfolioCallback);

        // The manager is created before setupViewPager because that method reads account presence
        // from it to pick the pages.
        accountState = PortfolioManager.create();


        refreshLayout_stockPortfolio.setOnRefreshListener(() -> {
            if (accountState.hasPrimaryItem()) {
                // A pull to refresh on the stock list keeps the view chosen with the sigma toggle.
                // The refresh is skipped when there is no stock account.
                stockPortfolioPresenter.refresh(consolidated);
            }
        });
        // A VIOP pull-to-refresh reloads only when a VIOP account exists; otherwise the gesture
        // does nothing.
        refreshLayout_viopPortfolio.setOnRefreshListener(() -> {
            if (accountState.hasSecondaryItem()) {
                viopPortfolioPresenter.setFilter("");
            }
        });

        // The pager is built last, after the presenters, the listeners and accountState all exist.
        setupViewPager();
    }

    /**
     * There are three cases: stock only, VIOP only, and everything else. The last case covers both
     * accounts and no account, and in both it adds both pages and loads each one.
     */
    private void setupViewPager() {
        // Tabs are added in the order stock, then VIOP. When only a VIOP account exists, the VIOP
        // page sits at pager position 0, so the tab indexes are moved to match that layout.
        if (accountState.hasPrimaryItem() && !accountState.hasSecondaryItem()) {
            viewViewPager.getAdapter().addItem("Hisse", R.id.screenPortfolio_layout_stock);
            // A stock page starts with refresh(false) and then load(); the VIOP-only case does the
            // same with setFilter("") and load().
            stockPortfolioPresenter.refresh(false);
            stockPortfolioPresenter.load();
        } else if (accountState.hasSecondaryItem() && !accountState.hasPrimaryItem()) {
            stockTabIndex = -1;
            viopTabIndex = 0;
            // With one VIOP page, the tab container takes the second-segment background at once,
            // as onPageSelected would do for VIOP.
            linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_2);
            viewViewPager.getAdapter().addItem("VIOP", R.id.screenPortfolio_layout_viop);
            viopPortfolioPresenter.setFilter("");
            viopPortfolioPresenter.load();

        } else {
            viewViewPager.getAdapter().addItem("Hisse", R.id.screenPortfolio_layout_stock);
            viewViewPager.getAdapter().addItem("VIOP", R.id.screenPortfolio_layout_viop);

            stockPortfolioPresenter.refresh(false);
            stockPortfolioPresenter.load();
            // Here the VIOP page gets only load(), without the setFilter("") used in the VIOP-only
            // branch.
            viopPortfolioPresenter.load();
        }

        // The pages are added before the adapter is told to update, and the page listener is
        // attached only after the pager holds its pages.
        viewViewPager.getAdapter().notifyDataSetChanged();
        viewViewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Only page selection matters here; scroll progress and scroll state are ignored.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each time the stock page is selected, it reloads in the current mode and takes the
            // first-segment background. Without a stock account, the user gets the message and
            // nothing reloads.
            if (position == stockTabIndex) {
                if (accountState.hasPrimaryItem()) {
                    // Selecting the stock page by swiping passes the current flag, like
                    // onClickStock.
                    stockPortfolioPresenter.refresh(consolidated);
                    linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_1);
                } else {
                    showNoStockAccountMessage();
                }
            } else if (position == viopTabIndex) {
                // Selecting the VIOP page reloads it through the empty filter and takes the
                // second-segment background, or it shows the no-VIOP message.
                if (accountState.hasSecondaryItem()) {
                    viopPortfolioPresenter.setFilter("");
                    linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_2);
                } else {
                    showNoViopAccountMessage();
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * A stock tab tap reloads with the current consolidated flag before moving the pager. Without
     * a stock account, the pager stays where it is and only the message is shown.
     */
    @OnClick(R.id.keyboardView_viewSymbolPicker_tab_stock)
    public void onClickStock() {
        if (accountState.hasPrimaryItem()) {
            stockPortfolioPresenter.refresh(consolidated);
            viewViewPager.setCurrentItem(stockTabIndex);
        } else {
            showNoStockAccountMessage();
        }
    }

    /**
     * A VIOP tab tap reloads through the empty filter and moves to viopTabIndex, which is 0 on a
     * VIOP-only screen and 1 otherwise.
     */
    @OnClick(R.id.keyboardView_viewSymbolPicker_tab_viop)
    public void onViopClicked() {
        if (accountState.hasSecondaryItem()) {
            viopPortfolioPresenter.setFilter("");
            viewViewPager.setCurrentItem(viopTabIndex);
        } else {
            showNoViopAccountMessage();
        }
    }
}
