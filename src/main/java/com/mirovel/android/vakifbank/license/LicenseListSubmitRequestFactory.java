package com.mirovel.android.vakifbank.license;

import f.a.b;

/**
 * Creates bare, uninjected requests. The component adds the dependencies.
 */
public final class LicenseListSubmitRequestFactory implements b<LicenseListSubmitRequest> {
  public static LicenseListSubmitRequest create() {
    return new LicenseListSubmitRequest();
  }
}
