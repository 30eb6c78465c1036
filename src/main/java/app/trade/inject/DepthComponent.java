/*
 * Hand-built component that creates a new TradeContractPresenter on each get call, filling its
 * constructor from a shared core module and a trade contract module. Callers go through the
 * Builder, where setApplicationComponent is required and setModule is optional. If setModule was
 * skipped, build makes a default TradeContractModule. Both setters reject null with a
 * NullPointerException.
 */
package app.trade.inject;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RequestManagerFactory;
import app.mirovel.core.TimeSourceFactory;

import dagger.internal.Preconditions;

public final class DepthComponent implements TradeContractPresenterProvider {
  private final CoreModule coreModule;

  private final TradeContractModule tradeContractModule;

  private DepthComponent(CoreModule coreModuleParam, TradeContractModule tradeContractModuleParam) {
    this.coreModule = coreModuleParam;
    this.tradeContractModule = tradeContractModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public TradeContractPresenter get() {
    // A new presenter is built on every call, with its arguments taken positionally from the
    // static providers: logger, contract data, time source, request manager.
    return new TradeContractPresenter(LoggerFactory.provideLogger(coreModule), TradeContractModuleProvider.provideContractData(tradeContractModule), TimeSourceFactory.provideTimeSource(coreModule), RequestManagerFactory.provideRequestManager(coreModule));
  }

  public static final class Builder {
    private CoreModule coreModule;

    private TradeContractModule tradeContractModule;

    private Builder() {
    }

    public Builder setApplicationComponent(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder setModule(TradeContractModule tradeContractModule) {
      this.tradeContractModule = Preconditions.checkNotNull(tradeContractModule);
      return this;
    }

    public TradeContractPresenterProvider build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      // A missing trade contract module is filled in here instead of failing, while a missing core
      // module has already thrown IllegalStateException on the line above.
      if (tradeContractModule == null) {
        this.tradeContractModule = new TradeContractModule();
      }
      return new DepthComponent(coreModule, tradeContractModule);
    }
  }
}
