/*
 * Creates bare TradeUserLicenseRequest objects with no services injected; get and create return a
 * new one on each call.
 */
package com.mirovel.android.vakifbank.license;

import dagger.internal.Factory;

public final class TradeUserLicenseRequestFactory implements Factory<TradeUserLicenseRequest> {
  @Override
  public TradeUserLicenseRequest get() {
    return create();
  }

  public static TradeUserLicenseRequest create() {
    return new TradeUserLicenseRequest();
  }
}
