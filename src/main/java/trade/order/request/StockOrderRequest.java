/*
 * A keyed trade request for stock orders, whose result type equals its payload type. On every
 * call, the static creators build a fresh StockOrderFactoryImpl from MirovelCore's module and
 * session manager and return an injected instance. When a response arrives, the body is handed to
 * a StockOrderPayloadRequest, and its result goes to the callback.
 */
package trade.order.request;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import trade.request.KeyedTradeRequest;

public class StockOrderRequest<T extends com.mirovel.android.core.modulestrade.model.traderequest.order.StockOrderRequest> extends KeyedTradeRequest<T, T> {
  protected StockOrderRequest() {
  }

  /**
   * Returns a request typed for ModifyOrderRequest payloads; the session manager is passed as the
   * request module.
   */
  public static StockOrderRequest<ModifyOrderRequest> createOrderRequest() {
    StockOrderFactoryImpl.Builder builder = StockOrderFactoryImpl.builder();
    builder.setConfiguration(MirovelCore.getModule());
    builder.setModule(MirovelCore.getSessionManager());
    return builder.build().createOrderRequest();
  }

  public static StockOrderRequest<NewStockOrderRequest> createOrderCancelRequest() {
    StockOrderFactoryImpl.Builder builder = StockOrderFactoryImpl.builder();
    builder.setConfiguration(MirovelCore.getModule());
    builder.setModule(MirovelCore.getSessionManager());
    return builder.build().createOrderCancelRequest();
  }

  @Override
  protected void parseResponse(ResponseInfo meta, String xml) {
    // The response body is passed as the second argument and getHeader() as the payload. Any
    // exception, including one thrown by onSuccess, is logged under this class's tag and ends in
    // failParse with the response's last-modified value.
    try {
      getCallback().onSuccess(meta, StockOrderPayloadRequest.<T>create(getUserInformation(), xml, getHeader()).execute());
    } catch (Exception e) {
      LogFacade.logThrowableWithMessage("StockOrderRequest", "", e);
      failParse(meta.getLastModified());
    }
  }

  @Override
  public String getName() {
    return "StockOrderRequest";
  }
}
