/*
 * Supplies AppModule.getSettingsStore()'s ConfigRequest; Preconditions.checkNotNull throws with
 * the given message if it is null.
 */
package app.initialize;

import app.settings.request.ConfigRequest;

import dagger.internal.Preconditions;

public final class ProvideSettingsStoreFactory {
  public static ConfigRequest provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
