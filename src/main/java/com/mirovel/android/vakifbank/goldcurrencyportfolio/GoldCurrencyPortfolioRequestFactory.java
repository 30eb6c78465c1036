/*
 * Creates GoldCurrencyPortfolioRequest with a plain constructor call, through Factory.get() or the
 * static create(); neither one injects dependencies.
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

import dagger.internal.Factory;

public final class GoldCurrencyPortfolioRequestFactory implements Factory<GoldCurrencyPortfolioRequest> {
  @Override
  public GoldCurrencyPortfolioRequest get() {
    return new GoldCurrencyPortfolioRequest();
  }

  public static GoldCurrencyPortfolioRequest create() {
    return new GoldCurrencyPortfolioRequest();
  }
}
