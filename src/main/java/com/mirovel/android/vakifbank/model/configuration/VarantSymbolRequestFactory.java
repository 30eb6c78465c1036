/*
 * Builds a VarantSymbolRequest from the given cache store and settings through its protected
 * constructor.
 */
package com.mirovel.android.vakifbank.model.configuration;

public final class VarantSymbolRequestFactory {

  public static VarantSymbolRequest create(StringCacheStore cache, VarantSettings settings) {
    return new VarantSymbolRequest(cache, settings);
  }

}
