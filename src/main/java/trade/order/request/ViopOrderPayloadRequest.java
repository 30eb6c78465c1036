/*
 * Wraps a Viop order payload in a trade request whose parsed result is that same payload, so
 * running it returns exactly what was passed to create().
 */
package trade.order.request;

import app.client.shared.core.util.xml.XmlElement;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import trade.request.AbstractTradeRequest;

public class ViopOrderPayloadRequest<T extends com.mirovel.android.core.modulestrade.model.traderequest.order.ViopOrderRequest> extends AbstractTradeRequest<T> {
  /**
   * Assigned once in the constructor; a null argument to create() makes parse return null.
   */
  private T payload;

  private ViopOrderPayloadRequest(TradeUserInformation info, String trtoken, T session) {
    super(info, trtoken);
    payload = session;
  }

  /**
   * Static entry point; the user information and token go to the base class, and the third
   * argument becomes the result.
   */
  public static <T extends com.mirovel.android.core.modulestrade.model.traderequest.order.ViopOrderRequest> ViopOrderPayloadRequest<T> create(TradeUserInformation info, String trtoken, T session) {
    return new ViopOrderPayloadRequest<>(info, trtoken, session);
  }

  // The result is the order that was sent, not something read from the response.
  @Override
  protected T parse(XmlElement xml) {
    return payload;
  }
}
