/*
 * Builds StockOrderPresenter2 instances by wiring every dependency from a CoreModule and an
 * OrderModule. The builder needs both modules before build(). The component keeps only those two
 * modules, and each get() calls the static provide methods of the factory classes again, including
 * those reached through the two private helpers.
 */
package app.trade.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.RequestManagerFactory;
import app.mirovel.core.TimeSourceFactory;
import app.trade.inject.OrderPresenter;
import app.trade.order.viop.StockModifyForm;

import dagger.internal.Preconditions;

public final class DaggerTradeComponent implements StockOrderPresenterProvider {
  private final CoreModule coreModule;

  private final OrderModule orderModule;

  private DaggerTradeComponent(CoreModule coreModuleParam, OrderModule orderModuleParam) {
    coreModule = coreModuleParam;
    orderModule = orderModuleParam;

  }

  public static DaggerTradeComponentBuilder builder() {
    return new DaggerTradeComponentBuilder();
  }

  /**
   * Assembles the modify form from the order module plus the data store, remote source, modify
   * type and network client; it runs once per get().
   */
  private StockModifyForm createStockModifyForm() {
    return ProvideTradeOrderFactory.provideStockModifyForm(orderModule, DataStoreFactory.provideDataStore(coreModule), RemoteSourceFactory.provideRemoteSource(coreModule), ProvideSymbolFactory.provideModifyType(orderModule), NetworkClientFactory.provideNetworkClient(coreModule));
  }

  /**
   * Builds the OrderPresenter through the viop submitter provider, using the logger, stock list
   * request, data store, time source and request manager.
   */
  private OrderPresenter createOrderPresenter() {
    return ProvideViopOrderSubmitterFactory.provideViopOrderSubmitter(orderModule, LoggerFactory.provideLogger(coreModule), ProvideQuoteFactory.provideTradeStockListRequest(orderModule), DataStoreFactory.provideDataStore(coreModule), TimeSourceFactory.provideTimeSource(coreModule), RequestManagerFactory.provideRequestManager(coreModule));
  }
  @Override
  public StockOrderPresenter2 get() {

    // The nine arguments follow the presenter's constructor order. The remote source, logger, time
    // source and data store are also requested inside the helpers, so each get() asks the core
    // module for them more than once.
    return new StockOrderPresenter2(RemoteSourceFactory.provideRemoteSource(coreModule), createStockModifyForm(), ProvideOrderSetFactory.provideOrderSet(orderModule), LoggerFactory.provideLogger(coreModule), ProvideSessionFactory.provideView(orderModule), ProvideOrderStateFactory2.provideOrderState(orderModule), ProvideStockDailyOrderFactory.provideStockDailyOrder(orderModule), createOrderPresenter(), TimeSourceFactory.provideTimeSource(coreModule));
  }

  public static final class DaggerTradeComponentBuilder {
    private CoreModule coreModule;

    private OrderModule orderModule;

    private DaggerTradeComponentBuilder() {
    }

    public StockOrderPresenterProvider build() {
      // Dagger throws IllegalStateException naming the module if its setter was never called; the
      // core module is checked first.
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(orderModule, OrderModule.class);
      return new DaggerTradeComponent(coreModule, orderModule);
    }

    public DaggerTradeComponentBuilder coreModule(CoreModule coreModuleParam) {
      // A null module fails here at once with NullPointerException, and calling the setter again
      // replaces the earlier module.
      coreModule = Preconditions.checkNotNull(coreModuleParam);
      return this;
    }

    public DaggerTradeComponentBuilder orderModule(OrderModule orderModuleParam) {
      orderModule = Preconditions.checkNotNull(orderModuleParam);
      return this;
    }
  }
}
