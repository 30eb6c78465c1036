/*
 * Passes the callback stored in MarketListModule to the list component, rejecting null with a
 * NullPointerException so the presenter never holds a null callback.
 */
package app.market.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketListCallbackFactory implements Factory<MarketListCallback> {
  @Override
  public MarketListCallback get() {
    return provideCallback(marketModule);
  }

  public static MarketListCallback provideCallback(MarketListModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final MarketListModule marketModule;

  private MarketListCallbackFactory(MarketListModule  module) {
    marketModule=module;  }

}
