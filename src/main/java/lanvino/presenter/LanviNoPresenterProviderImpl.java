/*
 * Assembles a LanviNoPresenter from the core module and a LanviNoModule by calling the static
 * provide methods of this package's factories. The builder must receive both modules before build.
 * get then wires the listener, request scheduler, stream, model builder and symbol into a new
 * presenter.
 */
package lanvino.presenter;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;

import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;

import dagger.internal.Preconditions;

/**
 * Builds one LanviNoPresenter from the core module and a per-symbol LanviNoModule.
 */
public final class LanviNoPresenterProviderImpl
    implements LanviNoPresenterProvider {
  private final CoreModule appComponent;

  private final LanviNoModule module;

  private LanviNoPresenterProviderImpl(
      CoreModule appComponentParam,
      LanviNoModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static LanviNoPresenterBuilder builder() {
    return new LanviNoPresenterBuilder();
  }

  /**
   * The model's depth comes from the module's parsed delay, and its auth service argument comes
   * from the core module.
   */
  private LanviNoBuilder createModel() {
    return LanviNoModelFactory.provideModel(
        module,
        AuthServiceFactory.provideAuthService(appComponent),
        module.getDelay());
  }

  @Override
  public LanviNoPresenter get() {
    // Each call makes a new presenter, model builder and stream, while the listener and symbol are
    // the module's same instances.
    return new LanviNoPresenter(
        LanviNoListenerFactory.provideListener(module),
        LoggerFactory.provideLogger(appComponent),
        LanviNoStreamFactory.provideStream(module),
        createModel(),
        SymbolFactory.provideSymbol(module));
  }

  public static final class LanviNoPresenterBuilder {
    private CoreModule appComponent;

    private LanviNoModule module;

    private LanviNoPresenterBuilder() {}

    /**
     * A null argument is rejected at once with a NullPointerException, not later at build time.
     */
    public LanviNoPresenterBuilder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LanviNoPresenterBuilder module(LanviNoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public LanviNoPresenterProvider build() {
      // build fails when either module was never set, because neither has a default, unlike the
      // News3 builders.
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      Preconditions.checkBuilderRequirement(module, LanviNoModule.class);
      return new LanviNoPresenterProviderImpl(appComponent, module);
    }
  }
}
