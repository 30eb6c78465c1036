package app.mirovel.core;

import android.content.Context;
import f.a.b;
import f.a.d_2;

public final class ContextFactory implements b<Context> {
  /**
   * The context is the one passed to the constructor and must not be null.
   */
  public static Context provideContext(CoreModule module) {
    Context context = module.getContext();
    d_2.a(context, "Cannot return null from a non-@Nullable @Provides method");
    return (Context) context;
  }
}
