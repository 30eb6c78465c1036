/*
 * Returns the build environment that setup read from settings; a module that skipped setup leaves
 * it null, and this throws NullPointerException.
 */
package app.mirovel.core;

import com.mirovel.android.core.configuration.model.BuildEnvironment;
import dagger.internal.Preconditions;

public final class UrlModeFactory {
  public static BuildEnvironment provideUrlMode(CoreModule module) {
    BuildEnvironment urlMode = module.getUrlMode();
    Preconditions.checkNotNull(urlMode, "Cannot return null from a non-@Nullable @Provides method");
    return (BuildEnvironment) urlMode;
  }
}
