/*
 * Dagger-style factory that asks a TradeContractModule for a contract list request and throws a
 * NullPointerException on a null result. get delegates to the static provideContractData, so
 * callers holding only the module get the same null check.
 */
package app.trade.inject;

import trade.request2.TradeContractListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeContractModuleProvider implements Factory<TradeContractListRequest> {
  private final TradeContractModule module;

  public TradeContractModuleProvider(TradeContractModule module) {
    this.module = module;
  }

  @Override
  public TradeContractListRequest get() {
    return provideContractData(module);
  }

  public static TradeContractListRequest provideContractData(TradeContractModule instance) {
    TradeContractListRequest request = instance.provideContractData();
    Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
