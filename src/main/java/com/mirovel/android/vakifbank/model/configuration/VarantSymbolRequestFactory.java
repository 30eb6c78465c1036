package com.mirovel.android.vakifbank.model.configuration;

public final class VarantSymbolRequestFactory implements f.a.b<VarantSymbolRequest> {

  /**
   * Direct construction with explicit dependencies.
   */
  public static VarantSymbolRequest create(StringCacheStore cache, VarantSettings settings) {
    return new VarantSymbolRequest(cache, settings);
  }

}
