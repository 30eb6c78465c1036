package app.mirovel.core;

import android.os.Handler;
import f.a.b;
import f.a.d_2;

public final class MainHandlerFactory implements b<Handler> {
  /**
   * Always non-null from CoreModule, but a subclass could return null.
   */
  public static Handler provideMainHandler(CoreModule module) {
    Handler handler = module.getMainHandler();
    d_2.a(handler, "Cannot return null from a non-@Nullable @Provides method");
    return (Handler) handler;
  }
}
