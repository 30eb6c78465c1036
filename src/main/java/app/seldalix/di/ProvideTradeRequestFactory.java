package app.seldalix.di;

import app.seldalix.request.TradeRequest;
import f.a.Factory;
import f.a.Preconditions;

/**
 * Rejects a null TradeRequest from the module.
 */
public final class ProvideTradeRequestFactory implements Factory<TradeRequest> {
  public static TradeRequest provideTradeRequest(SeldaLixModule module) {
    TradeRequest provided = Preconditions.checkNotNull(module.provideTradeRequest(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
