package app.mirovel.core;

import app.http.request.RequestScheduler;
import f.a.b;
import f.a.d_2;

public final class LoggerFactory implements b<RequestScheduler> {
  /**
   * Returns a new scheduler per call; the null check guards the module's override.
   */
  public static RequestScheduler provideLogger(CoreModule module) {
    RequestScheduler logger = module.getLogger();
    d_2.a(logger, "Cannot return null from a non-@Nullable @Provides method");
    return (RequestScheduler) logger;
  }
}
