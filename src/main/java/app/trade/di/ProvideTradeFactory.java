/*
 * Produces the stock order builder through TradeModule.provideBuilder, which delegates to the viop
 * StockOrderRequest.create. Each get() reads the three providers in the order order type,
 * definitions, session. A null builder from the module throws NullPointerException instead of
 * reaching the caller.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.OrderType;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.StockOrderRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for StockOrderRequest; it resolves the order type, definitions and session from
 * providers.
 */
public final class ProvideTradeFactory implements Factory<StockOrderRequest> {
  private final TradeModule module;

  private final Provider<OrderType> modifyTypeProvider;

  private final Provider<TradeDefinitions> dataStoreProvider;

  private final Provider<TradeSession> remoteSourceProvider;

  public ProvideTradeFactory(TradeModule module, Provider<OrderType> modifyTypeProvider,
      Provider<TradeDefinitions> dataStoreProvider,
      Provider<TradeSession> remoteSourceProvider) {
    this.module = module;
    this.modifyTypeProvider = modifyTypeProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public StockOrderRequest get() {
    // Each provider is queried once per get(), and nothing is kept between calls.
    return provideStockOrderRequest(module, modifyTypeProvider.get(), dataStoreProvider.get(), remoteSourceProvider.get());
  }

  public static StockOrderRequest provideStockOrderRequest(TradeModule instance,
      OrderType modifyType, TradeDefinitions dataStore, TradeSession remoteSource) {
    return Preconditions.checkNotNull(instance.provideBuilder(modifyType, dataStore, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
