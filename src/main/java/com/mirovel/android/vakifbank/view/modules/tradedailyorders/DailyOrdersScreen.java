/*
 * Shows a two-page daily orders screen: one page lists stock orders and the other lists viop
 * orders, and each page has its own presenter, callback, refresh layout, status radio group,
 * column picker and list. Page swipes, tab text clicks, the toolbar refresh item, pull-to-refresh,
 * radio checks and screen resume all lead to logoutAndResetHistory or loadViopOrders. Those two
 * methods set a descending sort on the presenter's query and trigger a reload. The two callbacks
 * take the returned map of orders and show the list stored under the selected account's id.
 * stockTabIndex and viopTabIndex, which setupTabs rewrites to match the pages actually added,
 * decide in every handler which page is active. Tapping an order opens a dialog of its allowed
 * actions, and each action navigates to a modify or buy-sell screen with the order parceled into
 * the extras.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.SortOrder;
import com.mirovel.android.core.configuration.trademodel.SelsaNo;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyAction;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;
import com.mirovel.android.core.modulestrade.model.order.request.OrderType;
import com.mirovel.android.core.modulestrade.model.order.request.StockDailyOrdersQuery;
import com.mirovel.android.core.modulestrade.model.order.request.ViopDailyOrdersQuery;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.column.DailyOrdersColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.stockrecyclerview.StockDailyOrdersListRecyclerView;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.vioprecyclerview.ViopDailyOrdersListRecyclerView;
import com.mirovel.android.vakifbank.view.modules.tradestockbuysell.StockBuySellScreen;
import com.mirovel.android.vakifbank.view.modules.tradestockmodify.StockModifyScreen;
import com.mirovel.android.vakifbank.view.modules.tradeviopmodify.ViopModifyScreen;

import cv.RefreshLayout;
import cv.ViewViewPager;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import stockorder.presenter.DailyOrderPresenter;
import stockorder.presenter.DailyOrderView;
import stockorder.presenter.ViopOrdersPresenter;
import stockorder.presenter.ViopOrdersView;
import app.portfolio.factory.PortfolioManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Keeps all per-page state in fields, so the stock and viop halves never share a presenter, list
 * or state layout.
 */
public class DailyOrdersScreen extends BaseTradeScreenView {
	@BindView(R.id.screenTradeDailyOrders_mirovelToolbar) MirovelToolbar mirovelToolbar;
	@BindView(R.id.screenTradeDailyOrders_linearLayout_tab_container) LinearLayout linearLayout_tabContainer;
	@BindView(R.id.screenTradeDailyOrders_viewPager) ViewViewPager viewPager;

	@BindView(R.id.layoutDailyOrderStock_refreshLayout) RefreshLayout refreshLayout_stock;
	@BindView(R.id.layoutDailyOrderStock_mirovelStateLayout) MirovelStateLayout mirovelStateLayout_stock;
	@BindView(R.id.layoutDailyOrderStock_stockDailyOrdersListRecyclerView) StockDailyOrdersListRecyclerView stockDailyOrdersListRecyclerView;
	@BindView(R.id.layoutDailyOrdersStock_radioButton_stockPending) RadioButton radioButton_stockPending;
	@BindView(R.id.layoutDailyOrdersStock_radioGroup_stockTabs) RadioGroup radioGroup_stock;
	@BindView(R.id.layoutDailyOrdersStock_dailyOrdersColumnSelectView_stock) DailyOrdersColumnSelectView dailyOrdersColumnSelectView_stock;

	@BindView(R.id.layoutDailyOrderViop_refreshLayout) RefreshLayout refreshLayout_viop;
	@BindView(R.id.layoutDailyOrderViop_mirovelStateLayout) MirovelStateLayout mirovelStateLayout_viop;
	@BindView(R.id.layoutDailyOrderViop_ViopDailyOrdersListRecyclerView) ViopDailyOrdersListRecyclerView viopDailyOrdersListRecyclerView;
	@BindView(R.id.layoutDailyOrdersViop_radioButton_viopPending) RadioButton radioButton_viopPending;
	@BindView(R.id.layoutDailyOrdersViop_radioGroup_viopTabs) RadioGroup radioGroup_viop;
	@BindView(R.id.layoutDailyOrdersStock_dailyOrdersColumnSelectView_viop) DailyOrdersColumnSelectView dailyOrdersColumnSelectView_viop;

	/**
	 * ViewPager positions of the two pages; setupTabs overwrites these defaults, and -1 marks a
	 * page that was never added, so getCurrentItem can never match it.
	 */
	private int stockTabIndex = 0;
	private int viopTabIndex = 1;
	/**
	 * Acts only when a stock account exists: it reloads, then replaces the swipe spinner with the
	 * state layout's progress view.
	 */
	private SwipeRefreshLayout.OnRefreshListener stockRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			if (tradeSession.hasPrimaryItem()) {
				logoutAndResetHistory();
				refreshLayout_stock.setRefreshing(false);
				mirovelStateLayout_stock.showProgress();
			}
		}
	};
	/**
	 * Viop counterpart of stockRefreshListener, guarded by hasSecondaryItem and reloading through
	 * loadViopOrders.
	 */
	private SwipeRefreshLayout.OnRefreshListener viopRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			if (tradeSession.hasSecondaryItem()) {
				loadViopOrders();
				refreshLayout_viop.setRefreshing(false);
				mirovelStateLayout_viop.showProgress();
			}
		}
	};
	/**
	 * Builds the action dialog for a tapped stock order from the order's own capability flags.
	 */
	StockDailyOrdersListRecyclerView.OrderClickListener stockOrderClickListener = new StockDailyOrdersListRecyclerView.OrderClickListener() {
		@Override
		public void onOrderSelected(final StockDailyOrder order) {
			List<String> s = new ArrayList<>();

			if (order.isCanModifyPrice()) {
				s.add("Fiyat D\u00fczelt");
			}
			if (order.isCanModifyAmount()) {
				s.add("Adet D\u00fczelt");
			}
			if (order.isCanValidityMod()) {
				s.add("Ge\u00e7erlilik  D\u00fczelt");
			}
			if (order.isCanDelete()) {
				s.add("Emir \u0130ptal");
			}
			if (order.isCanChain()) {
				s.add("Zincir Emir");
			}
			// By De Morgan this is true when at least one of the five capability flags is set; an
			// order with none gets no dialog.
			boolean isActive = !(!order.isCanModifyPrice() && !order.isCanModifyAmount() && !order.isCanValidityMod() && !order.isCanDelete()
					&& !order.isCanChain());
			// Executed ("1") and cancelled ("3") orders offer no actions
			if (!selectedStockAccount.getId().equals("1") && !selectedStockAccount.getId().equals("3") && isActive) {
				// Each item is paired with the matching capability check; the chain item opens
				// StockBuySellScreen with OrderType.CHAIN and the wrapped order, and the others go
				// through openStockModify with their ModifyType.
				dialog().navigate().title(order.getCode())
						.addItem(order::isCanModifyPrice, "Fiyat D\u00fczelt",
								dialog -> openStockModify(order, ModifyType.MOD_PRICE))
						.addItem(order::isCanModifyAmount, "Adet D\u00fczelt",
								dialog -> openStockModify(order, ModifyType.MOD_AMOUNT))
						.addItem(order::isCanValidityMod, "Ge\u00e7erlilik D\u00fczelt",
								dialog -> openStockModify(order, ModifyType.MOD_VALIDITY))
						.addItem(order::isCanDelete, "Emir \u0130ptal",
								dialog -> openStockModify(order, ModifyType.DELETE))
						.addItem(order::isCanChain, "Zincir Emir", dialog -> history().goTo(StockBuySellScreen.class)
								.withExtraSerializable("EXTRAS_STOCK_ORDER_REQUEST_TYPE", OrderType.CHAIN)
								.withExtraParcelable("EXTRAS_STOCK_DAILY_ORDER", Parcels.wrap(order))
								.commit()
						)
						.positive(R.string.Vazgec)
						.show();
			}
		}
	};
	private ViopDailyOrdersListRecyclerView.OrderClickListener viopOrderClickListener = new ViopDailyOrdersListRecyclerView.OrderClickListener() {
		@Override
		public void onOrderSelected(final ViopDailyOrder order) {
			// Viop orders expose only two flags, so the dialog is built when either modify or
			// delete is allowed.
			boolean isActive = order.isCanModify() || order.isCanDelete();

			// Executed ("1") and cancelled ("3") orders offer no actions
			if (!selectedViopAccount.getId().equals("1") && !selectedViopAccount.getId().equals("3") && isActive) {
				// Modify and delete both go through openViopModify and differ only in the
				// ModifyAction passed.
				dialog().navigate().title(order.getCode())
						.addItem(order::isCanModify, "Emir D\u00fczelt",
								deadshot -> openViopModify(order, ModifyAction.MOD_MODIFY))
						.addItem(order::isCanDelete, "Emir \u0130ptal",
								deadshot -> openViopModify(order, ModifyAction.MOD_DELETE))
						.positive("Vazge\u00e7")
						.show();
			}
		}
	};

	/**
	 * Answers hasPrimaryItem and hasSecondaryItem, which decide which pages exist and whether
	 * stock or viop actions may run.
	 */
	private PortfolioManager tradeSession;
	private DailyOrderPresenter stockOrdersPresenter;
	private ViopOrdersPresenter viopOrdersPresenter;

	/**
	 * Receives the stock presenter's results; every branch first stops the swipe spinner so it
	 * never stays visible after a response.
	 */
	private DailyOrderView stockOrdersCallback = new DailyOrderView() {
		@Override
		public void onRequest(UploadSnapshot uploadSnapshot) {
			refreshLayout_stock.setRefreshing(false);
			// A snapshot with a single total shows the full progress view; otherwise progress is
			// drawn over the rows already shown, so they stay visible during the reload.
			if (uploadSnapshot.hasSingleTotal()) {
				mirovelStateLayout_stock.showProgress();
			} else {
				mirovelStateLayout_stock.showProgressOverContent();
			}
		}

		@Override
		public void onClear() {
			// This method and onRefresh behave the same way: they restore content and show the
			// session-expired message.
			refreshLayout_stock.setRefreshing(false);
			mirovelStateLayout_stock.showContent();
			showSessionExpired();
		}

		@Override
		public void onRefresh() {
			refreshLayout_stock.setRefreshing(false);
			mirovelStateLayout_stock.showContent();
			showSessionExpired();
		}

		@Override
		public void onLoadedOrders(ResponseInfo responseInfo, Map<String, List<StockDailyOrder>> account) {
			refreshLayout_stock.setRefreshing(false);
			mirovelStateLayout_stock.showContent();
			// The map is keyed by account id, so for example with the pending account ("2")
			// selected only the list stored under "2" is shown, and other keys are ignored.
			List<StockDailyOrder> orders = account.get(selectedStockAccount.getId());
			if (orders == null || orders.isEmpty()) {
				// A missing or empty list shows the no-orders message and sets an empty list, so
				// rows from the previously selected account do not stay on screen.
				mirovelStateLayout_stock.showMessage().setMessage("Emriniz bulunmamaktad\u0131r.");
				stockDailyOrdersListRecyclerView.setOrders(new ArrayList<>());
				return;
			}
			stockDailyOrdersListRecyclerView.setOrders(orders);
		}

		@Override
		public void onLoadedPage(ResponseInfo responseInfo, Map<String, List<StockDailyOrder>> account, String account1, String page) {
			refreshLayout_stock.setRefreshing(false);
			mirovelStateLayout_stock.showContent();
			// Passes the two strings straight to handleServiceError after restoring content.
			handleServiceError(account1, page);
		}

		@Override
		public void onLoaded(ResponseInfo requestResult) {
			refreshLayout_stock.setRefreshing(false);
			mirovelStateLayout_stock.showContent();
			// Shows the request result from the response in a failure dialog.
			showFailureDialog(requestResult.getRequestResult());
		}

		@Override
		public void onMessage(ColumnSelection field, String message) {
			dailyOrdersColumnSelectView_stock.populate(field);
			// Reads selected columns 0 and 1, so the ColumnSelection must hold at least two
			// selected columns.
			stockDailyOrdersListRecyclerView.setColumnKeys(field.getSelectedColumn(0).getKey(), field.getSelectedColumn(1).getKey());
		}
	};
	/**
	 * Viop mirror of stockOrdersCallback, driving the viop refresh layout, state layout, list and
	 * column picker.
	 */
	private ViopOrdersView viopOrdersCallback = new ViopOrdersView() {
		@Override
		public void showTradeSettings(UploadSnapshot message) {
			refreshLayout_viop.setRefreshing(false);
			if (message.hasSingleTotal()) {
				mirovelStateLayout_viop.showProgress();
			} else {
				mirovelStateLayout_viop.showProgressOverContent();
			}
		}

		@Override
		public void showLoading() {
			refreshLayout_viop.setRefreshing(false);
			mirovelStateLayout_viop.showContent();
			showSessionExpired();
		}

		@Override
		public void hideLoading() {
			refreshLayout_viop.setRefreshing(false);
			mirovelStateLayout_viop.showContent();
			showSessionExpired();
		}

		@Override
		public void showOrders(ResponseInfo column, Map<String, List<ViopDailyOrder>> step) {
			refreshLayout_viop.setRefreshing(false);
			mirovelStateLayout_viop.showContent();
			// Looks up the list for selectedViopAccount's id in the returned map; a missing or
			// empty entry clears the list and shows the message.
			List<ViopDailyOrder> orders = step.get(selectedViopAccount.getId());
			if (orders == null || orders.isEmpty()) {
				mirovelStateLayout_viop.showMessage().setMessage("Emriniz bulunmamaktad\u0131r");
				viopDailyOrdersListRecyclerView.setOrders(new ArrayList<>());
				return;
			}
			viopDailyOrdersListRecyclerView.setOrders(orders);
		}

		@Override
		public void showFilteredOrders(ResponseInfo column, Map<String, List<ViopDailyOrder>> step, String key, String value) {
			refreshLayout_viop.setRefreshing(false);
			mirovelStateLayout_viop.showContent();
			handleServiceError(key, value);
		}

		@Override
		public void showOrderStatus(ResponseInfo order) {
			refreshLayout_viop.setRefreshing(false);
			mirovelStateLayout_viop.showContent();
			showFailureDialog(order.getRequestResult());
		}

		@Override
		public void showMessage(ColumnSelection tradeSettingsResponse, String viopDailyOrdersQuery) {

			dailyOrdersColumnSelectView_viop.populate(tradeSettingsResponse);
			// Like the stock version, it needs at least two selected columns.
			viopDailyOrdersListRecyclerView.setColumnKeys(tradeSettingsResponse.getSelectedColumn(0).getKey(), tradeSettingsResponse.getSelectedColumn(1).getKey());
		}
	};
	/**
	 * Reloads the page that becomes selected, or shows a no-account message if the user has no
	 * account of that kind.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Compares with the fields rather than fixed numbers: in the viop-only layout
			// viopTabIndex is 0 and stockTabIndex is -1, so position 0 takes the viop branch.
			if (position == stockTabIndex) {
				if (tradeSession.hasPrimaryItem()) {
					logoutAndResetHistory();
					// The tab container background shows which of the two segments is active.
					linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_1);
				} else {
					showNoStockAccountMessage();
				}
			} else if (position == viopTabIndex) {
				if (tradeSession.hasSecondaryItem()) {
					loadViopOrders();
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
	 * Forwards column choices from the stock column picker to the stock list; viopColumnListener
	 * does the same for viop.
	 */
	private DailyOrdersColumnSelectView.Callback stockColumnListener = new DailyOrdersColumnSelectView.Callback() {
		@Override
		public void onSecondColumnSelected(FieldDefinition column) {
			stockDailyOrdersListRecyclerView.setSecondColumn(column);
		}

		@Override
		public void onFirstColumnSelected(FieldDefinition column) {
			stockDailyOrdersListRecyclerView.setFirstColumn(column);
		}
	};
	private DailyOrdersColumnSelectView.Callback viopColumnListener = new DailyOrdersColumnSelectView.Callback() {
		@Override
		public void onSecondColumnSelected(FieldDefinition column) {
			viopDailyOrdersListRecyclerView.setSecondColumn(column);
		}

		@Override
		public void onFirstColumnSelected(FieldDefinition column) {
			viopDailyOrdersListRecyclerView.setFirstColumn(column);
		}
	};
	/**
	 * Currently shown status account for each page; the radio handlers switch among ids "1", "2"
	 * and "3", and the callbacks use it to pick a list from the returned map.
	 */
	private SelsaNo selectedViopAccount;
	private SelsaNo selectedStockAccount;

	public DailyOrdersScreen(ScreenProperties screenProperties, Bundle bundle) {
		super(screenProperties, bundle);

		// Views must be bound before any of the fields below are used.
		setContentAndBind(R.layout.screen_trade_daily_orders);
		setupToolbar(mirovelToolbar);
		restoreBackNavigation();
		mirovelToolbar.setTitle(R.string.GUNLUK_ISLEMLER);
		ToolbarMenuItemBuilder refresh = getToolbar().createMenuItemBuilder();
		refresh.setIconRes(R.drawable.icon_action_refresh);
		// Id 300 identifies this refresh item in the click handler below.
		refresh.setItemId(300);
		refresh.setContentDescription("Yenile");
		refresh.addToRight();
		getToolbar().setOnToolbarViewClick((id, view) -> {
			onToolbarViewClicked(id, "");

			// Refresh reloads only the page now shown; in the stock-only layout viopTabIndex stays
			// 1, which no page has.
			if (id == 300) {
				if (viewPager.getCurrentItem() == stockTabIndex) {
					logoutAndResetHistory();
				} else if (viewPager.getCurrentItem() == viopTabIndex) {
					loadViopOrders();
				}
			}
		});

		// The presenters and session are created before the account reads and setupTabs, which
		// depend on them.
		stockOrdersPresenter = DailyOrderPresenter.create(stockOrdersCallback, 2);
		viopOrdersPresenter = ViopOrdersPresenter.create(viopOrdersCallback, 4);
		tradeSession = PortfolioManager.create();

		stockDailyOrdersListRecyclerView.setCallback(stockOrderClickListener);
		viopDailyOrdersListRecyclerView.setCallback(viopOrderClickListener);

		refreshLayout_stock.setOnRefreshListener(stockRefreshListener);
		refreshLayout_viop.setOnRefreshListener(viopRefreshListener);

		// The item at position 1 of each presenter's list becomes the initial selection, and its
		// orders are requested at once.
		this.selectedStockAccount = (SelsaNo) stockOrdersPresenter.getAccounts().getAt(1);
		selectedViopAccount = (SelsaNo) viopOrdersPresenter.getTradeModels().getAt(1);
		stockOrdersPresenter.loadAccountOrders(this.selectedStockAccount.getId());
		viopOrdersPresenter.loadOrders(selectedViopAccount.getId());

		dailyOrdersColumnSelectView_stock.setCallback(stockColumnListener);
		dailyOrdersColumnSelectView_viop.setCallback(viopColumnListener);
		dailyOrdersColumnSelectView_viop.setSymbolText(R.string.Sozlesme);

		// Both pages start in the empty state until a callback replaces it.
		mirovelStateLayout_stock.showEmpty();
		mirovelStateLayout_viop.showEmpty();

		// Runs last because it needs the presenters, the selected accounts and tradeSession to be
		// set.
		setupTabs();
	}

	/**
	 * Adds pages for the kinds of account present and sets the tab indices to match; the final
	 * branch adds both pages, including when neither kind of account exists.
	 */
	private void setupTabs() {
		if (tradeSession.hasPrimaryItem() && !tradeSession.hasSecondaryItem()) {
			viewPager.getAdapter().addItem("Hisse", R.id.screenTradeDailyOrders_layout_stock);
			stockOrdersPresenter.loadAccountOrders(selectedStockAccount.getId());
			logoutAndResetHistory();
			stockTabIndex = 0;

		} else if (tradeSession.hasSecondaryItem() && !tradeSession.hasPrimaryItem()) {
			linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_2);
			viewPager.getAdapter().addItem("VIOP", R.id.screenTradeDailyOrders_layout_viop);
			viopOrdersPresenter.loadOrders(selectedViopAccount.getId());
			loadViopOrders();
			viopTabIndex = 0;
			// The stock page is absent here, so -1 keeps every stock handler from matching a real
			// page.
			stockTabIndex = -1;
		} else {
			viewPager.getAdapter().addItem("Hisse", R.id.screenTradeDailyOrders_layout_stock);
			viewPager.getAdapter().addItem("VIOP", R.id.screenTradeDailyOrders_layout_viop);
			stockOrdersPresenter.loadAccountOrders(selectedStockAccount.getId());
			viopOrdersPresenter.loadOrders(selectedViopAccount.getId());
			logoutAndResetHistory();
			stockTabIndex = 0;
			viopTabIndex = 1;
		}
		// Checking the pending buttons can fire the OnCheckedChanged handlers, which act only for
		// the page currently shown.
		radioButton_stockPending.setChecked(true);
		radioButton_viopPending.setChecked(true);
		viewPager.addOnPageChangeListener(pageChangeListener);
		// Pages were added through the adapter, so it is notified once after all additions.
		viewPager.getAdapter().notifyDataSetChanged();
	}

	/**
	 * Changes the stock presenter's query in place to sort by OrderDate, newest first, before
	 * calling reload.
	 */
	public void logoutAndResetHistory() {
		StockDailyOrdersQuery request = stockOrdersPresenter.getSession();
		request.setAscending(SortOrder.DESCENDING);
		request.setSortBy("OrderDate");
		stockOrdersPresenter.reload();
	}

	/**
	 * Viop counterpart: sorts the query by tarihSaat, newest first, and then calls reset on the
	 * presenter.
	 */
	public void loadViopOrders() {
		ViopDailyOrdersQuery request = viopOrdersPresenter.getListener();
		request.setAscending(SortOrder.DESCENDING);
		request.setSortBy("tarihSaat");
		viopOrdersPresenter.reset();
	}


	@OnCheckedChanged(R.id.layoutDailyOrdersStock_radioButton_stockCancelled)
	public void onCheckStockCancelled(boolean checked) {
		// The page check means a radio change made while the viop page is shown does not reload
		// stock orders; id "3" is the cancelled account.
		if (checked && viewPager.getCurrentItem() == stockTabIndex) {
			setStockAccount(stockOrdersPresenter.getAccount("3"));
			radioGroup_stock.setBackgroundResource(R.drawable.background_three_segment_dark_3);
		}
	}

	@OnCheckedChanged(R.id.layoutDailyOrdersStock_radioButton_stockExecuted)
	public void onCheckStockExecuted(boolean checked) {
		// Switches the stock page to the executed account ("1") and its segment background.
		if (checked && viewPager.getCurrentItem() == stockTabIndex) {
			setStockAccount(stockOrdersPresenter.getAccount("1"));
			radioGroup_stock.setBackgroundResource(R.drawable.background_three_segment_dark_1);
		}
	}

	@OnCheckedChanged(R.id.layoutDailyOrdersStock_radioButton_stockPending)
	public void onCheckStockPending(boolean checked) {
		// Switches the stock page to the pending account ("2").
		if (checked && viewPager.getCurrentItem() == stockTabIndex) {
			setStockAccount(stockOrdersPresenter.getAccount("2"));
			radioGroup_stock.setBackgroundResource(R.drawable.background_three_segment_dark_2);
		}
	}

	@OnCheckedChanged(R.id.layoutDailyOrdersViop_radioButton_viopCancelled)
	public void onCheckViopCancelled(boolean checked) {
		// Viop handlers mirror the stock ones with the same ids: "3" cancelled, "1" executed, "2"
		// pending.
		if (checked && viewPager.getCurrentItem() == viopTabIndex) {
			setViopAccount(viopOrdersPresenter.getTradeModel("3"));
			radioGroup_viop.setBackgroundResource(R.drawable.background_three_segment_dark_3);
		}
	}


	@OnCheckedChanged(R.id.layoutDailyOrdersViop_radioButton_viopExecuted)
	public void onCheckViopExecuted(boolean checked) {
		if (checked && viewPager.getCurrentItem() == viopTabIndex) {
			setViopAccount(viopOrdersPresenter.getTradeModel("1"));
			radioGroup_viop.setBackgroundResource(R.drawable.background_three_segment_dark_1);
		}
	}

	@OnCheckedChanged(R.id.layoutDailyOrdersViop_radioButton_viopPending)
	public void onCheckViopPending(boolean checked) {
		if (checked && viewPager.getCurrentItem() == viopTabIndex) {
			setViopAccount(viopOrdersPresenter.getTradeModel("2"));
			radioGroup_viop.setBackgroundResource(R.drawable.background_three_segment_dark_2);
		}
	}

	@Override
	public void onScreenResume() {
		super.onScreenResume();
		// Any page other than the stock page is treated as the viop page, which covers the
		// viop-only layout where stockTabIndex is -1.
		if (viewPager.getCurrentItem() == stockTabIndex) {
			logoutAndResetHistory();
		} else {
			loadViopOrders();
		}
	}

	/**
	 * Tab text click: reloads and moves to the stock page only if a stock account exists.
	 */
	@OnClick(R.id.layoutTradeTablet_textView_stock)
	public void onStockClick() {
		if (tradeSession.hasPrimaryItem()) {
			logoutAndResetHistory();
			viewPager.setCurrentItem(stockTabIndex);
		} else {
			showNoStockAccountMessage();
		}
	}

	/**
	 * Tab text click: reloads and moves to the viop page only if a viop account exists.
	 */
	@OnClick(R.id.layoutTradeTablet_textView_viop)
	public void onViopClicked() {
		if (tradeSession.hasSecondaryItem()) {
			loadViopOrders();
			viewPager.setCurrentItem(viopTabIndex);
		} else {
			showNoViopAccountMessage();
		}
	}

	/**
	 * The field is set first so that onLoadedOrders reads the new id from the map; the list is
	 * cleared so old rows are gone before the new load.
	 */
	private void setStockAccount(SelsaNo account) {
		this.selectedStockAccount = account;
		stockDailyOrdersListRecyclerView.clearOrders();
		stockOrdersPresenter.loadAccountOrders(account.getId());
		logoutAndResetHistory();
	}

	/**
	 * Same order as setStockAccount, applied to the viop presenter and list.
	 */
	private void setViopAccount(SelsaNo account) {
		this.selectedViopAccount = account;
		viopDailyOrdersListRecyclerView.clearOrders();
		viopOrdersPresenter.loadOrders(account.getId());
		loadViopOrders();
	}

	/**
	 * The order is wrapped with Parcels for the parcelable extra, and the modify type travels as a
	 * serializable extra.
	 */
	private void openStockModify(StockDailyOrder order, ModifyType type) {
		history().goTo(StockModifyScreen.class)
				.withExtraParcelable("EXTRAS_STOCK_DAILY_ORDER", Parcels.wrap(order))
				.withExtraSerializable("EXTRAS_STOCK_ORDER_MODIFY_TYPE", type)
				.commit();
	}

	/**
	 * Passes the action and the wrapped viop order under the BUNDLE_ keys to ViopModifyScreen.
	 */
	private void openViopModify(ViopDailyOrder order, ModifyAction type) {
		history().goTo(ViopModifyScreen.class)
				.withExtraSerializable("BUNDLE_ORDER_MODIFY_TYPE", type)
				.withExtraParcelable("BUNDLE_VIOP_DAILY_ORDER", Parcels.wrap(order))
				.commit();
	}

}
