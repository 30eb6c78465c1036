/*
 * Supplies a ViopOrderForm2 that ViopOrderModule.createViopOrderModel builds from trade
 * definitions and a session. get() pulls one value from each provider per call and hands them to
 * the static method, which throws NullPointerException if the module returns null.
 */
package app.trade.di;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.ViopOrderForm2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRecordFactory implements Factory<ViopOrderForm2> {
  private final ViopOrderModule module;

  private final Provider<TradeDefinitions> dataStoreProvider;

  private final Provider<TradeSession> remoteSourceProvider;

  public ProvideRecordFactory(ViopOrderModule module, Provider<TradeDefinitions> dataStoreProvider,
      Provider<TradeSession> remoteSourceProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ViopOrderForm2 get() {
    // Both providers are queried on every get(), in definitions-then-session order, not at
    // construction.
    return provideViopOrderForm2(module, dataStoreProvider.get(), remoteSourceProvider.get());
  }

  public static ViopOrderForm2 provideViopOrderForm2(ViopOrderModule instance,
      TradeDefinitions dataStore, TradeSession remoteSource) {
    return Preconditions.checkNotNull(instance.createViopOrderModel(dataStore, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
