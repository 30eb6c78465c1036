/*
 * Hands out LicenseListSubmitRequest objects; LicenseListSubmitComponent implements it and returns
 * a new, injected request on each call.
 */
package com.mirovel.android.vakifbank.license;

public interface LicenseListSubmitProvider {
  LicenseListSubmitRequest get();
}
