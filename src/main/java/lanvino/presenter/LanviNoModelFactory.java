/*
 * Creates the LanviNoBuilder model through LanviNoModule.createLanviNo, passing on the app info
 * and the delay that the module then applies as the builder's depth.
 */
package lanvino.presenter;

import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;

import app.trade.config.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanviNoModelFactory implements Factory<LanviNoBuilder> {
  private final LanviNoModule module;

  private final AppInfo authService;

  private final int delay;

  public LanviNoModelFactory(LanviNoModule module, AppInfo authService, int delay) {
    this.module = module;
    this.authService = authService;
    this.delay = delay;
  }

  @Override
  public LanviNoBuilder get() {
    return provideModel(module, authService, delay);
  }

  /**
   * The delay argument, not the module's own field, decides the depth, and
   * LanviNoPresenterProviderImpl passes module.getDelay() here. A null builder from the module
   * fails with a NullPointerException.
   */
  public static LanviNoBuilder provideModel(LanviNoModule module, AppInfo authService, int delay) {
    return Preconditions.checkNotNull(module.createLanviNo(authService, delay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
