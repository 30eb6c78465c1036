/*
 * Returns the module's UserCache for injection and throws NullPointerException, with the given
 * message, if the module holds none.
 */
package app.mirovel.core;

import app.trade.config.UserCache;
import dagger.internal.Preconditions;

public final class EventBusFactory {
  public static UserCache provideEventBus(CoreModule module) {
    UserCache eventBus = module.getUserCache();
    Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable @Provides method");
    return (UserCache) eventBus;
  }
}
