/*
 * Produces the StockModifyForm through OrderModule.provideOrderModel, passing trade definitions, a
 * session, a ModifyType and label data. get() resolves the four providers in that order on each
 * call. DaggerTradeComponent skips the instance path and calls the static method directly. A null
 * form from the module throws NullPointerException.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;

import app.trade.config.LabelData;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.StockModifyForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTradeOrderFactory implements Factory<StockModifyForm> {
  private final OrderModule module;

  private final Provider<TradeDefinitions> definitionsProvider;

  private final Provider<TradeSession> sessionProvider;

  private final Provider<ModifyType> keyProvider;

  private final Provider<LabelData> dataStoreProvider;

  public ProvideTradeOrderFactory(OrderModule module, Provider<TradeDefinitions> definitionsProvider, Provider<TradeSession> sessionProvider, Provider<ModifyType> keyProvider, Provider<LabelData> dataStoreProvider) {
    this.module = module;
    this.definitionsProvider = definitionsProvider;
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StockModifyForm get() {
    return provideStockModifyForm(module, definitionsProvider.get(), sessionProvider.get(), keyProvider.get(), dataStoreProvider.get());
  }

  public static StockModifyForm provideStockModifyForm(OrderModule instance,
      TradeDefinitions definitions, TradeSession session, ModifyType keyProvider,
      LabelData dataStore) {
    // In DaggerTradeComponent these four positions are filled by the data store, remote source,
    // modify type and network client, in that order.
    return Preconditions.checkNotNull(instance.provideOrderModel(definitions, session, keyProvider, dataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
