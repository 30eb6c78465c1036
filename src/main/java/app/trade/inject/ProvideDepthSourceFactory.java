/*
 * Wraps TradeModule.provideDepthSource as a Dagger Factory of TradeContractDetailRequest. Instance
 * get and the static proxy share one path. The proxy rejects a null result with a
 * NullPointerException, so consumers never receive a null request.
 */
package app.trade.inject;

import trade.request2.TradeContractDetailRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDepthSourceFactory implements Factory<TradeContractDetailRequest> {
  private final TradeModule module;

  public ProvideDepthSourceFactory(TradeModule module) {
    this.module = module;
  }

  @Override
  public TradeContractDetailRequest get() {
    return proxyProvideDepthSource(module);
  }

  public static TradeContractDetailRequest proxyProvideDepthSource(
      TradeModule instance) {
    return Preconditions.checkNotNull(instance.provideDepthSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
