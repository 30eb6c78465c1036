/*
 * Supplies AppModule.getDataLoader()'s ConfigurationUpdater, throwing through
 * Preconditions.checkNotNull when it is null.
 */
package app.initialize;

import dagger.internal.Preconditions;

public final class ProvideDataLoaderFactory {
  public static ConfigurationUpdater provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getDataLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
