package trade.order.request;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;
import trade.request.KeyedTradeRequest;

/**
 * A keyed trade request for Viop orders, with identical payload and result types. Each static
 * creator builds a new ViopOrderFactoryImpl from MirovelCore's module and session manager and
 * returns one of its injected requests. On a response, the body feeds a ViopOrderPayloadRequest,
 * whose result is passed to the callback.
 */
public class ViopOrderRequest<T extends com.mirovel.android.core.modulestrade.model.traderequest.order.ViopOrderRequest> extends KeyedTradeRequest<T, T> {
  protected ViopOrderRequest() {
  }

  /**
   * Returns the factory's createViopOrderCancelRequest result, a request typed for
   * ViopOrderModifyRequest payloads.
   */
  public static ViopOrderRequest<ViopOrderModifyRequest> createViopOrderRequest() {
    ViopOrderFactoryImpl.Builder builder = ViopOrderFactoryImpl.builder();
    builder.setConfiguration(MirovelCore.getModule());
    builder.setModule(MirovelCore.getSessionManager());
    return builder.build().createViopOrderCancelRequest();
  }

  /**
   * Returns the factory's createViopOrderRequest result, a request typed for NewViopOrderRequest
   * payloads.
   */
  public static ViopOrderRequest<NewViopOrderRequest> createViopOrderCancelRequest() {
    ViopOrderFactoryImpl.Builder builder = ViopOrderFactoryImpl.builder();
    builder.setConfiguration(MirovelCore.getModule());
    builder.setModule(MirovelCore.getSessionManager());
    return builder.build().createViopOrderRequest();
  }

  @Override
  protected void parseResponse(ResponseInfo meta, String xml) {
    try {
      // The body string is passed as the second argument and getHeader() as the payload. Any
      // exception here, including one from onSuccess, is logged under this class's tag and
      // converted into failParse with the last-modified value.
      getCallback().onSuccess(meta, ViopOrderPayloadRequest.<T>create(getUserInformation(), xml, getHeader()).execute());
    } catch (Exception e) {
      LogFacade.logThrowableWithMessage("ViopOrderRequest", "", e);
      failParse(meta.getLastModified());
    }
  }

  @Override
  public String getName() {
    return "ViopOrderRequest";
  }
}
