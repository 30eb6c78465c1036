/*
 * Hands out TradeUserLicenseRequest objects; UserLicenseComponent implements it with injected
 * instances.
 */
package com.mirovel.android.vakifbank.license;

public interface TradeUserLicenseRequestProvider {
  TradeUserLicenseRequest get();
}
