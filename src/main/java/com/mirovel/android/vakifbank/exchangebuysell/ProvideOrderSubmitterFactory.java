/*
 * Supplies the order request from ExchangeModule.provideOrderSubmitter; a null result throws
 * NullPointerException with the given message. The component calls the static form once per
 * presenter.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import com.mirovel.android.vakifbank.currencyorder.CurrencyOrderRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderSubmitterFactory implements Factory<CurrencyOrderRequest> {
  private final ExchangeModule module;

  public ProvideOrderSubmitterFactory(ExchangeModule module) {
    this.module = module;
  }

  @Override
  public CurrencyOrderRequest get() {
    return provideOrderSubmitter(module);
  }

  public static CurrencyOrderRequest provideOrderSubmitter(ExchangeModule module) {
    return Preconditions.checkNotNull(module.provideOrderSubmitter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
