package app.trade.inject;

import trade.request2.TradeContractListRequest;

import f.a.b;
import f.a.d_2;

/**
 * Fails instead of returning null when the module yields no request.
 */
public final class TradeContractModuleProvider implements b<TradeContractListRequest> {
  public static TradeContractListRequest provideContractData(TradeContractModule instance) {
    TradeContractListRequest request = instance.provideContractData();
    d_2.a(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
