/*
 * Supplies AppModule.getPageLoader()'s page navigator, throwing through Preconditions.checkNotNull
 * when it is null.
 */
package app.initialize;

import dagger.internal.Preconditions;

public final class ProvidePageLoaderFactory {
  public static NotificationListenerAdapter provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getPageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
