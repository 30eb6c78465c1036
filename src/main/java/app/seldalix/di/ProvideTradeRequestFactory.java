/*
 * Supplies TradeRequest instances through SeldaLixModule.provideTradeRequest, which assembles a
 * new request from the core module and session manager on each call; get() and the static helper
 * behave the same and reject null.
 */
package app.seldalix.di;

import app.seldalix.request.TradeRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTradeRequestFactory implements Factory<TradeRequest> {
  private final SeldaLixModule module;

  public ProvideTradeRequestFactory(SeldaLixModule module) {
    this.module = module;
  }

  @Override
  public TradeRequest get() {
    return provideTradeRequest(module);
  }

  public static TradeRequest provideTradeRequest(SeldaLixModule module) {
    TradeRequest provided = Preconditions.checkNotNull(module.provideTradeRequest(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
