/*
 * Declares the two creators of Viop order requests, one typed for NewViopOrderRequest payloads and
 * one for ViopOrderModifyRequest payloads.
 */
package trade.order.request;

import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;

public interface ViopOrderFactory {
  ViopOrderRequest<NewViopOrderRequest> createViopOrderRequest();

  ViopOrderRequest<ViopOrderModifyRequest> createViopOrderCancelRequest();
}
