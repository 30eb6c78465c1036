/*
 * Declares the two creators of stock order requests, one typed for ModifyOrderRequest payloads and
 * one for NewStockOrderRequest payloads.
 */
package trade.order.request;

import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;

public interface StockOrderFactory {
  StockOrderRequest<ModifyOrderRequest> createOrderRequest();

  StockOrderRequest<NewStockOrderRequest> createOrderCancelRequest();
}
