/*
 * Makes a bare CurrencyOrderRequest through either Factory.get() or the static create(); the
 * component sets its dependencies afterwards.
 */
package com.mirovel.android.vakifbank.currencyorder;

import dagger.internal.Factory;

public final class CurrencyOrderRequestFactory implements Factory<CurrencyOrderRequest> {
  @Override
  public CurrencyOrderRequest get() {
    return new CurrencyOrderRequest();
  }

  public static CurrencyOrderRequest create() {
    return new CurrencyOrderRequest();
  }
}
