/*
 * Returns a main-looper Handler from the module; each call yields a new Handler, since the module
 * creates one per request.
 */
package app.mirovel.core;

import android.os.Handler;
import dagger.internal.Preconditions;

public final class MainHandlerFactory {
  public static Handler provideMainHandler(CoreModule module) {
    Handler handler = module.getMainHandler();
    Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    return (Handler) handler;
  }
}
