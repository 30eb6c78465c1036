package app.initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  /**
   * Throws if the module returns a null NotificationHelper.
   */
  public static NotificationHelper provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getNotificationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
