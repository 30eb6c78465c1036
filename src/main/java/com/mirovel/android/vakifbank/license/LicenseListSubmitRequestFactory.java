/*
 * Creates bare LicenseListSubmitRequest objects with nothing injected; get and create both return
 * a new instance on each call.
 */
package com.mirovel.android.vakifbank.license;

import dagger.internal.Factory;

public final class LicenseListSubmitRequestFactory implements Factory<LicenseListSubmitRequest> {
  @Override
  public LicenseListSubmitRequest get() {
    return create();
  }

  public static LicenseListSubmitRequest create() {
    return new LicenseListSubmitRequest();
  }
}
