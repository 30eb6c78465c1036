/*
 * Order module for changing a stock daily order. It is built only through create(), which forwards
 * the view, the daily order and the change type to OrderModule. It supplies a StockOrderSummary as
 * the StockModifyForm, built from the trade definitions, the session, the modify type and the
 * labels held by the LabelData.
 */
package com.mirovel.android.vakifbank.order.validation;

import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

import app.trade.config.LabelData;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.StockModifyForm;
import app.trade.di.StockOrderView;
import app.trade.di.OrderModule;

public class DailyOrderSummaryFactory extends OrderModule {

  /**
   * Private, so instances come only from create().
   */
  private DailyOrderSummaryFactory(StockOrderView view,
                                   StockDailyOrder stockDailyOrder,
                                   ModifyType updateType) {
    super(view, stockDailyOrder, updateType);
  }



  @Override
  public StockModifyForm provideOrderModel(TradeDefinitions tradeDefinitions,
                                           TradeSession tradeSession,
                                           ModifyType modifyType,
                                           LabelData labelData) {
    // labelData.getLabels() is read before the summary is built, so a null LabelData throws
    // NullPointerException here.
    return StockOrderSummary
        .create(tradeDefinitions,
                tradeSession,
                modifyType,
                labelData.getLabels());
  }

  public static DailyOrderSummaryFactory create(StockOrderView view,
                                                StockDailyOrder stockDailyOrder,
                                                ModifyType updateType) {
    return new DailyOrderSummaryFactory(view, stockDailyOrder, updateType);
  }
}
