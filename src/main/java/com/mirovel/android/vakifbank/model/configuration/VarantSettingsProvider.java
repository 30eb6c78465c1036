/*
 * Supplies the configuration module's VarantSettings to dependency injection, throwing if the
 * module returns null instead of an instance.
 */
package com.mirovel.android.vakifbank.model.configuration;

import dagger.internal.Preconditions;

public final class VarantSettingsProvider {
  public static VarantSettings provideVarantSettings(ConfigurationModule configurationModule) {
    return Preconditions.checkNotNull(configurationModule.getVarantSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
