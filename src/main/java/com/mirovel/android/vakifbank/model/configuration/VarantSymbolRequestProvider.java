/*
 * Passes the module's newly created VarantSymbolRequest to dependency injection, throwing if
 * createRequest returns null.
 */
package com.mirovel.android.vakifbank.model.configuration;

import dagger.internal.Preconditions;

public final class VarantSymbolRequestProvider {
  public static VarantSymbolRequest provideRequest(VarantSymbolRequestModule varantSymbolRequestModule) {
    return Preconditions.checkNotNull(varantSymbolRequestModule.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
