/*
 * Stock order presenter for the buy/sell selection flow, plus a static entry point that wires it
 * through StockSelectComponent. create supplies the core module from MirovelCore, and a
 * StockOrderInfoFactory built from the order type and callbacks as the trade module. The price
 * helpers read the superclass's order builder as a StockOrderInfo. getPriceValue maps an index to
 * a total amount and getPriceIndex maps a total amount back through calculateQuantity.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell;

import app.mirovel.core.MirovelCore;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.di.StockOrderPresenter;
import app.trade.di.TradeCallbacks;
import app.trade.order.viop.StockOrderRequest;
import app.trade.inject.OrderPresenter;
import app.http.request.RequestScheduler;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.order.request.OrderType;
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import com.mirovel.android.vakifbank.order.validation.StockOrderInfo;
import com.mirovel.android.vakifbank.order.validation.StockOrderInfoFactory;

public class StockSelectPresenter extends StockOrderPresenter {

    /**
     * The parameters pass straight to StockOrderPresenter in the same order;
     * StockSelectComponent.get supplies them.
     */
    public StockSelectPresenter(TradeDefinitions tradeDefinitions, TradeSession tradeSession, FormCheckRunnable formCheckRunnable, StockOrderRequest stockOrderRequest, trade.order.request.StockOrderRequest<NewStockOrderRequest> Request, RequestScheduler requestScheduler, TradeCallbacks tradeCallbacks, OrderPresenter orderPresenter, SymbolCatalog symbolCatalog) {
        super(tradeDefinitions, tradeSession, formCheckRunnable, stockOrderRequest, Request, requestScheduler, tradeCallbacks, orderPresenter, symbolCatalog);
    }

    /**
     * Each call builds a fresh component and returns a new presenter from it.
     */
    public static StockSelectPresenter create(OrderType orderType, TradeCallbacks callbacks) {
        StockSelectComponent.Builder instance = StockSelectComponent.builder();
        instance.appComponent(MirovelCore.getModule());
        instance.stockModule(new StockOrderInfoFactory(orderType, callbacks));
        return instance.build().get();
    }

    /**
     * Precondition: the superclass's order builder must be a StockOrderInfo, or this cast throws
     * ClassCastException.
     */
    public StockOrderInfo getComponent() {
        return (StockOrderInfo) super.getOrderBuilder();
    }

    public double getPriceValue(int index) {
        return getComponent().calculateTotalAmount(index);
    }

    /**
     * This is the reverse of getPriceValue: an amount goes in and calculateQuantity's result comes
     * out.
     */
    public int getPriceIndex(double totalAmount) {
        return getComponent().calculateQuantity(totalAmount);
    }
}
