/*
 * Provides the Market held by MarketDetailModule; a null market fails here with a
 * NullPointerException, so the presenter receives a non-null market when it is constructed.
 */
package app.market.detail.di;

import com.mirovel.android.core.configuration.model.Market;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketFactory implements Factory<Market> {
  @Override
  public Market get() {
    return provideMarket(module);
  }

  public static Market provideMarket(MarketDetailModule instance) {
    return Preconditions.checkNotNull(instance.getMarket(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final MarketDetailModule module;

  private MarketFactory(MarketDetailModule  module) {
    this.module=module;  }

}
