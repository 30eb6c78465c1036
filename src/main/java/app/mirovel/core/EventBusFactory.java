package app.mirovel.core;

import app.trade.config.UserCache;
import f.a.b;
import f.a.d_2;

public final class EventBusFactory implements b<UserCache> {
  /**
   * Built in setup from several other objects. Null fails fast below.
   */
  public static UserCache provideEventBus(CoreModule module) {
    UserCache eventBus = module.getEventBus();
    d_2.a(eventBus, "Cannot return null from a non-@Nullable @Provides method");
    return (UserCache) eventBus;
  }
}
