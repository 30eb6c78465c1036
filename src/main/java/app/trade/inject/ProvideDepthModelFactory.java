/*
 * Adapts DepthModule.provideDepthModel to the Dagger Factory interface. get delegates to the
 * static proxy, which components also call directly. The proxy throws NullPointerException with a
 * fixed message if the module returns null.
 */
package app.trade.inject;

import trade.request2.TradeStockListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDepthModelFactory implements Factory<TradeStockListRequest> {
  private final DepthModule module;

  public ProvideDepthModelFactory(DepthModule module) {
    this.module = module;
  }

  @Override
  public TradeStockListRequest get() {
    return proxyProvideDepthModel(module);
  }

  public static TradeStockListRequest proxyProvideDepthModel(
          DepthModule instance) {
    return Preconditions.checkNotNull(instance.provideDepthModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
