package com.mirovel.android.vakifbank.license;

import f.a.b;

/**
 * Creates bare, uninjected requests. Only the component should call this, since it fills in the
 * dependencies.
 */
public final class TradeUserLicenseRequestFactory implements b<TradeUserLicenseRequest> {
  public static TradeUserLicenseRequest create() {
    return new TradeUserLicenseRequest();
  }
}
