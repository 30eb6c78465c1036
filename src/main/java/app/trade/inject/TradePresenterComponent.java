/*
 * Hand-built component that creates TradePresenter instances from the core module and a
 * TradeModule. Both modules must be set on the Builder: the setters reject null, and build throws
 * IllegalStateException if either is missing. Each get call builds a new presenter with a contract
 * request and a SeldaLixController obtained from the module on that call.
 */
package app.trade.inject;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.TimeSourceFactory;
import app.seldalix.di.SeldaLixController;

import dagger.internal.Preconditions;

public final class TradePresenterComponent implements TradePresenterProvider {
  private final TradeModule tradeModule;

  private final CoreModule coreModule;

  private TradePresenterComponent(CoreModule coreModuleParam, TradeModule tradeModuleParam) {
    this.coreModule = coreModuleParam;
    this.tradeModule = tradeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // A new depth controller is created for every presenter
  private SeldaLixController getSeldaLixController() {
    TradeModule module = tradeModule;
    // The owner is fetched through its null-checking proxy and passed straight to the controller
    // proxy instead of through a Provider.
    return ProvideDepthViewFactory.proxyProvideDepthView(module, ProvideLifecycleOwnerFactory.proxyProvideLifecycleOwner(module));
  }

  @Override
  public TradePresenter get() {
    // The view is taken from the module without a null check.
    return new TradePresenter(TimeSourceFactory.provideTimeSource(coreModule), tradeModule.getView(), LoggerFactory.provideLogger(coreModule), ProvideDepthSourceFactory.proxyProvideDepthSource(tradeModule), getSeldaLixController());
  }

  public static final class Builder {
    private CoreModule coreModule;

    private TradeModule tradeModule;

    private Builder() {
    }

    public Builder setApplicationComponent(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder setModule(TradeModule tradeModule) {
      this.tradeModule = Preconditions.checkNotNull(tradeModule);
      return this;
    }

    public TradePresenterProvider build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(tradeModule, TradeModule.class);
      return new TradePresenterComponent(coreModule, tradeModule);
    }
  }
}
