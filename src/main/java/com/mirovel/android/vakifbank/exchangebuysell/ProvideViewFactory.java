/*
 * Supplies the module's view for injection, throwing NullPointerException with the given message
 * if the module holds null.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<ExchangeBuySellView> {
  private final ExchangeModule module;

  public ProvideViewFactory(ExchangeModule module) {
    this.module = module;
  }

  @Override
  public ExchangeBuySellView get() {
    return provideView(module);
  }

  public static ExchangeBuySellView provideView(ExchangeModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
