/*
 * Supplies the portfolio request from ExchangeModule.provideOrderHolder; a null result throws
 * NullPointerException with the given message. The component calls the static form once per
 * presenter.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import com.mirovel.android.vakifbank.goldcurrencyportfolio.GoldCurrencyPortfolioRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderHolderFactory implements Factory<GoldCurrencyPortfolioRequest> {
  private final ExchangeModule module;

  public ProvideOrderHolderFactory(ExchangeModule module) {
    this.module = module;
  }

  @Override
  public GoldCurrencyPortfolioRequest get() {
    return provideOrderHolder(module);
  }

  public static GoldCurrencyPortfolioRequest provideOrderHolder(ExchangeModule module) {
    return Preconditions.checkNotNull(module.provideOrderHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
