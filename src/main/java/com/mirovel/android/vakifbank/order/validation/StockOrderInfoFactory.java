/*
 * Trade module whose provideBuilder returns a StockOrderInfo built from the given order type,
 * trade definitions and session. The order type and callbacks go to TradeModule unchanged.
 */
package com.mirovel.android.vakifbank.order.validation;

import com.mirovel.android.core.modulestrade.model.order.request.OrderType;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.StockOrderRequest;
import app.trade.di.TradeCallbacks;
import app.trade.di.TradeModule;

public class StockOrderInfoFactory extends TradeModule {

  public StockOrderInfoFactory(OrderType orderType, TradeCallbacks tradeCallbacks) {
    super(orderType, tradeCallbacks);
  }

  @Override
  public StockOrderRequest provideBuilder(OrderType orderType,
                                          TradeDefinitions tradeDefinitions,
                                          TradeSession tradeSession) {
    return StockOrderInfo.create(orderType, tradeDefinitions, tradeSession);
  }
}
