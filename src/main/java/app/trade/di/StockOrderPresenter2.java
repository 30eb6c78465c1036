/*
 * Drives the stock order modification screen: a FormCheckRunnable checks or validates the
 * StockModifyForm on the RequestScheduler, a StockOrderRequest sends the modify request built from
 * the form, and an OrderPresenter loads symbols the catalog cannot yet resolve. Results come back
 * through the form listener, the request callback and the inner SymbolListener, which pass them to
 * the StockOrderView through runAsync from AsyncBase. The constructor does all the wiring, so an
 * instance returned by create is ready to use.
 */
package app.trade.di;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeSession;
import app.trade.inject.OrderPresenter;
import app.trade.inject.OrderView;
import app.trade.order.viop.StockModifyForm;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeStockList;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.FormListener;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;
import trade.callback.TradeRequestCallback;
import trade.order.request.StockOrderRequest;

import java.util.ArrayList;
import java.util.List;

public class StockOrderPresenter2 extends AsyncBase {

    private TradeSession tradeConfig;

    private StockModifyForm orderModel;

    private StockOrderRequest<ModifyOrderRequest> orderSet;

    private RequestScheduler orderInteractor;

    private StockOrderView view;

    private FormCheckRunnable orderStore;

    private SymbolListener symbolHolder;

    private OrderPresenter symbolSearcher;

    private SymbolCatalog symbolRepository;

    /**
     * The orderListener and validationListener field initializers run before this body, so both
     * are already non-null when registered below.
     */
    protected StockOrderPresenter2(TradeSession tradeConfig,
                                   StockModifyForm orderModel, StockOrderRequest<ModifyOrderRequest> orderSet, RequestScheduler orderInteractor,
                                   StockOrderView view, FormCheckRunnable orderStore, StockDailyOrder selectedOrder, OrderPresenter symbolSearcher,
                                   SymbolCatalog symbolRepository) {
        this.tradeConfig = tradeConfig;
        this.view = view;
        this.orderStore = orderStore;
        this.orderModel = orderModel;
        this.orderSet = orderSet;
        this.orderInteractor = orderInteractor;

        // The form is attached and filled from selectedOrder before setActionType reads the
        // buy/sell type back from it, so the store gets the type of the order being modified.
        orderStore.setForm(orderModel);
        orderModel.fillFromOrder(selectedOrder);
        orderSet.setCallback(validationListener);

        orderStore.setListener(orderListener);
        orderStore.setActionType(getOrderModel().getOrder().getBuySellType());

        this.symbolSearcher = symbolSearcher;
        this.symbolRepository = symbolRepository;
        // One SymbolListener serves every lookup; selectSymbol writes the pending code pair into
        // it before asking the searcher to load.
        symbolHolder = new SymbolListener();
        this.symbolSearcher.setView(symbolHolder);
    }

    /**
     * Check and validate post the same store instance and differ only in the mode set just before;
     * the store reports to orderListener.
     */
    public void checkOrder() {
        orderStore.setMode(FormCheckRunnable.Mode.CHECK);
        orderInteractor.post(orderStore);
    }

    public void validateOrder() {
        orderStore.setMode(FormCheckRunnable.Mode.VALIDATE);
        orderInteractor.post(orderStore);
    }

    /**
     * The request is built from the form as it is at call time and set as the header of the shared
     * orderSet; the outcome arrives at validationListener.
     */
    public void submitOrder() {
        orderSet.setHeader(orderModel.buildOrderRequest());
        orderInteractor.executeRequest(orderSet);
    }

    /**
     * Each call builds a new component from the core module and the given OrderModule, then takes
     * the presenter from it.
     */
    public static StockOrderPresenter2 create(OrderModule orderModule) {
        DaggerTradeComponent.DaggerTradeComponentBuilder builder = DaggerTradeComponent.builder();
        builder.coreModule(MirovelCore.getModule());
        builder.orderModule(orderModule);
        return builder.build().get();
    }

    /**
     * With no selected trader this returns a new empty list rather than null, so callers can
     * iterate without a check.
     */
    public List<StockValidityType> getValidityTypes() {
        SelsaNo2 trader = tradeConfig.getLastSelectedTrader();
        if (trader != null) {
            return trader.getStockValidityTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    public StockModifyForm getOrderModel() {
        return orderModel;
    }

    /**
     * On a miss, a second selectSymbol before the load finishes overwrites the pending pair, so
     * each SymbolListener callback then looks up the later pair.
     */
    public void selectSymbol(StockDailyOrder order) {
        Symbol symbol = symbolRepository.findSymbolFor(order.getSymbol().getCode(), order.getSymbol().getSerialCode());
        if (Symbol.isEmpty(symbol)) {
            // Symbol not known yet: load the list, the listener shows it afterwards
            symbolHolder.code = order.getSymbol().getCode();
            symbolHolder.serialCode = order.getSymbol().getSerialCode();
            symbolSearcher.load();
        } else {
            // A known symbol goes to the view directly on the caller's thread, whereas the
            // listener paths go through runAsync.
            view.showSymbol(symbol);
        }
    }

    /**
     * Forwards form results without actionType: plain results to showBuyTypes, results with
     * warnings to showBuyAndSellTypes.
     */
    private FormListener orderListener = new FormListener() {
        @Override
        public void onElementChanged(FormElement formElement, boolean isRefresh, boolean proccess) {
            runAsync(() -> view.showOrderDialog(formElement, isRefresh, proccess));
        }

        @Override
        public void onResult(OrderAction actionType, List<String> messages) {
            runAsync(() -> view.showBuyTypes(messages));
        }

        @Override
        public void onResultWithWarnings(OrderAction actionType, List<String> messages, List<String> warnings) {
            runAsync(() -> view.showBuyAndSellTypes(messages, warnings));
        }
    };

    /**
     * Maps request outcomes to the view: failure clears the form, a config error shows progress,
     * an error hides it, and an invalid response shows its request result.
     */
    private TradeRequestCallback<ModifyOrderRequest> validationListener = new TradeRequestCallback<ModifyOrderRequest>() {
        @Override
        public void onFailure(UploadSnapshot snapshot) {
            runAsync(view::clearForm);
        }

        @Override
        public void onConfigError() {
            runAsync(view::showProgress);
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, TradeResponse<ModifyOrderRequest> messages) {
            // A delivered response still branches on isSuccess: true shows it with the info
            // message, false also passes the error id as a price-range message.
            runAsync(() -> {
                if (messages.isSuccess())
                    view.showPriceMessage(messages.getResponse(), messages.getInfoMessage());
                else
                    view.showPriceRangeMessage(messages.getResponse(), messages.getErrorId(), messages.getInfoMessage());
            });
        }

        @Override
        public void onInvalidResponse(ResponseInfo responseInfo) {
            runAsync(() -> view.showOrderResult(responseInfo.getRequestResult()));
        }

        @Override
        public void onError() {
            runAsync(view::hideProgress);
        }
    };

    private class SymbolListener implements OrderView {

        private String code;

        /**
         * Starts as an empty string while code starts null; selectSymbol sets both before it
         * triggers a load.
         */
        private String serialCode = "";

        @Override
        public void showPlaceholder() {
            runAsync(() -> view.onSymbolNotFound());
        }

        @Override
        public void showSymbol(TradeStockList tradeStockList) {
            // Ignores tradeStockList and repeats the catalog lookup with the stored pair; whatever
            // comes back, an empty symbol included, goes to the view.
            final Symbol symbol = symbolRepository.findSymbolFor(code, serialCode);
            runAsync(() -> view.showSymbol(symbol));
        }
    }

}
