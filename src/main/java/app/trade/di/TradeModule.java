/*
 * Holds the order type and view for the stock trade setup and supplies the objects that the
 * TradeModule factories ask for. getServiceProvider and getView return constructor values. Every
 * other method delegates to a static create method of the requested type on each call.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.order.request.OrderType;
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.inject.OrderPresenter;
import trade.order.request.StockOrderRequest;
public class TradeModule {

    protected OrderType serviceProvider;
    protected TradeCallbacks view;

    public TradeModule(OrderType orderType,
                       TradeCallbacks view) {

        this.serviceProvider = orderType;
        this.view = view;
    }

    public app.trade.order.viop.StockOrderRequest provideBuilder(OrderType orderType,
                                         TradeDefinitions dataStore,
                                         TradeSession remoteSource) {
        // All three arguments pass straight through, and none is stored in the module.
        return app.trade.order.viop.StockOrderRequest.create(orderType, dataStore, remoteSource);
    }

    public TradeCallbacks getView() {
        return view;
    }

    /**
     * Returns a new StockOrderRequest on every call; there is no sharing across presenters.
     */
    public StockOrderRequest<NewStockOrderRequest> getSubscriptionStore() {
        return StockOrderRequest.createOrderCancelRequest();
    }

    /**
     * ProvideKeyFactory turns a null orderType from the constructor into a NullPointerException at
     * injection time.
     */
    public OrderType getServiceProvider() {
        return serviceProvider;
    }

    public OrderPresenter getOrderProvider() {
        return OrderPresenter.create();
    }

    public FormCheckRunnable getOrderModel(){
        return FormCheckRunnable.create();
    }

}
