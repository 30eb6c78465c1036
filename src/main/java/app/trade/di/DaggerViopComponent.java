/*
 * Assembles ViopOrderPresenter instances from a CoreModule and a ViopModule, and the builder
 * requires both. Only the two modules are stored. Each get() calls the provide methods again and
 * rebuilds the order form and the contract presenter through the private helpers.
 * ViopOrderPresenter.create is the caller that sets both modules.
 */
package app.trade.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.RequestManagerFactory;
import app.mirovel.core.TimeSourceFactory;
import app.trade.inject.TradeContractPresenter;
import app.trade.order.viop.ViopOrderForm;

import dagger.internal.Preconditions;

public final class DaggerViopComponent implements ViopPresenterProvider {
  private final CoreModule coreModule;

  private final ViopModule viopModule;

  private DaggerViopComponent(CoreModule coreModuleParam, ViopModule viopModuleParam) {
    coreModule = coreModuleParam;
    viopModule = viopModuleParam;

  }

  public static DaggerViopComponentBuilder builder() {
    return new DaggerViopComponentBuilder();
  }

  /**
   * Builds the TradeContractPresenter that the presenter registers its contract listener on, using
   * the logger, trade config, time source and request manager.
   */
  private TradeContractPresenter createOrderSubmitter() {
    return ProvideOrderSubmitterFactory.provideOrderSubmitter(viopModule, LoggerFactory.provideLogger(coreModule), ProvideTradeConfigFactory.provideTradeConfig(viopModule), TimeSourceFactory.provideTimeSource(coreModule), RequestManagerFactory.provideRequestManager(coreModule));
  }

  /**
   * Creates the ViopOrderForm that the presenter validates and builds requests from, using the
   * data store and the remote source.
   */
  private ViopOrderForm createViopOrderForm() {
    return ProvideOrderValidationFactory.provideOrderValidation(viopModule, DataStoreFactory.provideDataStore(coreModule), RemoteSourceFactory.provideRemoteSource(coreModule));
  }
  @Override
  public ViopOrderPresenter get() {

    // Each call makes a fresh presenter, with the arguments in the constructor's positions. The
    // time source, data store, remote source and logger are fetched from the core module anew each
    // time.
    return new ViopOrderPresenter(TimeSourceFactory.provideTimeSource(coreModule), DataStoreFactory.provideDataStore(coreModule), RemoteSourceFactory.provideRemoteSource(coreModule), createViopOrderForm(), ProvideViopOrderFactory.provideViopOrder(viopModule), ProvideOrderListFactory.provideOrderList(viopModule), LoggerFactory.provideLogger(coreModule), ProvideOrderFormFactory.provideOrderForm(viopModule), createOrderSubmitter());
  }

  public static final class DaggerViopComponentBuilder {
    private CoreModule coreModule;

    private ViopModule viopModule;

    private DaggerViopComponentBuilder() {
    }

    public ViopPresenterProvider build() {
      // Throws IllegalStateException for whichever module was not set, and checks the core module
      // first.
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(viopModule, ViopModule.class);
      return new DaggerViopComponent(coreModule, viopModule);
    }

    public DaggerViopComponentBuilder coreModule(CoreModule coreModuleParam) {
      // A null module is rejected here with NullPointerException rather than later in build().
      coreModule = Preconditions.checkNotNull(coreModuleParam);
      return this;
    }

    public DaggerViopComponentBuilder viopModule(ViopModule viopModuleParam) {
      viopModule = Preconditions.checkNotNull(viopModuleParam);
      return this;
    }
  }
}
