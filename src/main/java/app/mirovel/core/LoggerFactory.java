package app.mirovel.core;

import app.http.request.RequestScheduler;
import dagger.internal.Preconditions;

public final class LoggerFactory {
  /**
   * Returns the module's single scheduler; the null check guards the module's override.
   */
  public static RequestScheduler provideLogger(CoreModule module) {
    RequestScheduler logger = module.getRequestScheduler();
    Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable @Provides method");
    return (RequestScheduler) logger;
  }
}
