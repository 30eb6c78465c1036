/*
 * Returns the Context the module was constructed with; a null constructor argument makes this
 * throw NullPointerException.
 */
package app.mirovel.core;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextFactory {
  public static Context provideContext(CoreModule module) {
    Context context = module.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return (Context) context;
  }
}
