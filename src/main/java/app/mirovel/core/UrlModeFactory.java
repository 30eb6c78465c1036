package app.mirovel.core;

import com.mirovel.android.core.configuration.model.BuildEnvironment;
import f.a.b;
import f.a.d_2;

public final class UrlModeFactory implements b<BuildEnvironment> {
  /**
   * The URL mode comes from the settings during setup. If null, the provider throws.
   */
  public static BuildEnvironment provideUrlMode(CoreModule module) {
    BuildEnvironment urlMode = module.getUrlMode();
    d_2.a(urlMode, "Cannot return null from a non-@Nullable @Provides method");
    return (BuildEnvironment) urlMode;
  }
}
