/*
 * Supplies the module's exchange type for injection; both get() and the static method throw
 * NullPointerException with the given message if it is null. The component calls the static form
 * directly.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import com.mirovel.android.vakifbank.view.modules.exchangebuysell.ExchangeBuySellType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideExchangeTypeFactory implements Factory<ExchangeBuySellType> {
  private final ExchangeModule module;

  public ProvideExchangeTypeFactory(ExchangeModule module) {
    this.module = module;
  }

  @Override
  public ExchangeBuySellType get() {
    return provideExchangeType(module);
  }

  public static ExchangeBuySellType provideExchangeType(ExchangeModule module) {
    return Preconditions.checkNotNull(module.provideExchangeType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
