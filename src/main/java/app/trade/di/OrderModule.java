/*
 * Holds the stock order view, the order being modified and a ModifyType given at construction, and
 * builds the collaborators that the factories in this package pass to the stock order presenter.
 * The three getters return the constructor values as stored, while each provide or create method
 * delegates to a static factory on every call. ProvideStockDailyOrderFactory,
 * ProvideOrderSetFactory, ProvideOrderStateFactory2 and ProvideViopOrderSubmitterFactory call into
 * it and reject a null result.
 */
package app.trade.di;

import app.http.request.RequestScheduler;
import app.trade.config.LabelData;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.inject.OrderPresenter;
import app.trade.order.viop.StockModifyForm;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;
import trade.order.request.StockOrderRequest;
import trade.request2.TradeStockListRequest;

public class OrderModule {
    private StockOrderView view;

    private StockDailyOrder order;

    private ModifyType orderList;

    public OrderModule(StockOrderView view,
                           StockDailyOrder orderCondition, ModifyType listener) {
        this.view = view;
        this.order = orderCondition;
        this.orderList = listener;
    }

    /**
     * Passes the caller's type argument, not the orderList field, and gives the form the labels
     * unwrapped from labelData.
     */
    public StockModifyForm provideOrderModel(TradeDefinitions stockDefinition, TradeSession marketData, ModifyType type, LabelData labelData) {
        return StockModifyForm.create(stockDefinition, marketData, type, labelData.getLabels());
    }

    public StockOrderRequest<ModifyOrderRequest> provideOrderCollection() {
        return StockOrderRequest.createOrderRequest();
    }

    public StockDailyOrder getOrder() {
        return order;
    }

    public StockOrderView getView() {
        return view;
    }

    public ModifyType getOrderListener() {
        return orderList;
    }

    /**
     * Package-private, so only code in app.trade.di can call it.
     */
    TradeStockListRequest createOrderSettings() {
        return TradeStockListRequest.create();
    }

    public FormCheckRunnable createOrderState() {
        return FormCheckRunnable.create();
    }

    public OrderPresenter createSymbolSearcher(RequestScheduler scheduler, TradeStockListRequest symbolLoader, TradeDefinitions definitions, SymbolCatalog symbolCatalog, Stats stats) {
        return OrderPresenter.newInstance(scheduler, symbolLoader, definitions, symbolCatalog, stats);
    }

}
