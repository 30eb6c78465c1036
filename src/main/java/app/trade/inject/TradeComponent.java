/*
 * Hand-built component that creates StockDetailPresenter instances from the core module and a
 * StockDetailModule. Both modules are mandatory: the setters reject null, and build throws
 * IllegalStateException if either setter was skipped. Each get call makes a new presenter and asks
 * the module afresh for the stock detail request and the SeldaLixController.
 */
package app.trade.inject;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.TimeSourceFactory;
import app.seldalix.di.SeldaLixController;

import dagger.internal.Preconditions;

public final class TradeComponent implements StockDetailPresenterProvider {
  private final StockDetailModule stockDetailModule;

  private final CoreModule coreModule;

  private TradeComponent(CoreModule coreModuleParam,
      StockDetailModule stockDetailModuleParam) {
    this.coreModule = coreModuleParam;
    this.stockDetailModule = stockDetailModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // A new depth controller is created for every presenter
  private SeldaLixController getSeldaLixController() {
    StockDetailModule module = stockDetailModule;
    // The lifecycle owner is resolved on each call and handed straight to the static proxy, so no
    // Provider object is kept.
    return ProvideSymbolViewFactory.proxyProvideSymbolView(module, LifecycleOwnerProvider.provideLifecycleOwner(module));
  }

  @Override
  public StockDetailPresenter get() {
    // The view comes straight from the module with no null check, unlike the request and the
    // controller.
    return new StockDetailPresenter(TimeSourceFactory.provideTimeSource(coreModule), stockDetailModule.getView(), LoggerFactory.provideLogger(coreModule), ProvideSymbolModelFactory.proxyProvideSymbolModel(stockDetailModule), getSeldaLixController());
  }

  public static final class Builder {
    private StockDetailModule stockDetailModule;

    private CoreModule coreModule;

    private Builder() {
    }

    public Builder setModule(StockDetailModule stockDetailModule) {
      this.stockDetailModule = Preconditions.checkNotNull(stockDetailModule);
      return this;
    }

    public Builder setApplicationComponent(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public StockDetailPresenterProvider build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(stockDetailModule, StockDetailModule.class);
      return new TradeComponent(coreModule, stockDetailModule);
    }
  }
}
