/*
 * The Builder needs both a SeldaLixModule and a CoreModule before build() returns the factory, and
 * SeldaLixController.create uses it that way. The controller's RequestScheduler comes from
 * LoggerFactory.provideLogger. Its LabelData comes from NetworkClientFactory.provideNetworkClient,
 * which is also called to build the parser. The per-screen values (symbol, listener, level,
 * lifecycle owner) are read from the module again on each get().
 */
package app.seldalix.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;
import dagger.internal.Preconditions;

/**
 * Builds one SeldaLixController per get() call, wiring module-supplied values with services
 * taken from the app-wide CoreModule.
 */
public final class SeldaLixComponentImpl implements SeldaLixControllerFactory {
  private final SeldaLixModule module;

  private final CoreModule appComponent;

  /**
   * Builds the parser from the module's symbol, with the core module's network client as its
   * LabelData; this runs once per get(), so each controller gets its own parser.
   */
  private SeldaLixParser provideSeldaLixModel() {
    SeldaLixParser provided = ProvideSeldaLixModelFactory.provideSeldaLixModel(module,
        NetworkClientFactory.provideNetworkClient(appComponent));
    return provided;
  }

  @Override
  public SeldaLixController get() {
    // The arguments must follow the controller constructor's order: symbol, listener, level,
    // owner, depth request, trade request, scheduler, streamer, parser, connection monitor.
    SeldaLixController seldaLixController = new SeldaLixController(module.getSymbol(),module.getListener(),module.getLevel(),ProvideLifecycleOwnerFactory.provideLifecycleOwner(module),ProvideDepthRequestFactory.provideDepthRequest(module),ProvideTradeRequestFactory.provideTradeRequest(module),LoggerFactory.provideLogger(appComponent),ProvideSymbolStreamerFactory.provideStreamer(module),provideSeldaLixModel(),NetworkClientFactory.provideNetworkClient(appComponent));
    return seldaLixController;
  }

  public static final class Builder {
    private SeldaLixModule module;

    private CoreModule appComponent;

    private Builder() {
    }

    public Builder setModule(SeldaLixModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have run before this call; a missing module or core module makes
     * checkBuilderRequirement throw, and the setters already reject null.
     */
    public SeldaLixControllerFactory build() {
      Preconditions.checkBuilderRequirement(module, SeldaLixModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new SeldaLixComponentImpl(module, appComponent);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  private SeldaLixComponentImpl(SeldaLixModule moduleParam, CoreModule appComponentParam) {
    this.module = moduleParam;
    this.appComponent = appComponentParam;

  }
}
