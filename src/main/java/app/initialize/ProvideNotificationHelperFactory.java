/*
 * Supplies AppModule.getNotificationHelper()'s NotificationHelper, throwing through
 * Preconditions.checkNotNull when it is null.
 */
package app.initialize;

import dagger.internal.Preconditions;

public final class ProvideNotificationHelperFactory {
  public static NotificationHelper provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getNotificationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
