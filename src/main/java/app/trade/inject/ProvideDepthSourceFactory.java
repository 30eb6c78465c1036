package app.trade.inject;

import trade.request2.TradeContractDetailRequest;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Returns the module's contract detail request and throws if it is null.
 */
public final class ProvideDepthSourceFactory implements Factory<TradeContractDetailRequest> {
  public static TradeContractDetailRequest proxyProvideDepthSource(
      TradeModule instance) {
    return Preconditions.checkNotNull(instance.provideDepthSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
