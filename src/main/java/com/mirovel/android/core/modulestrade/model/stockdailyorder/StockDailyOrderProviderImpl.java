/*
 * Builds parsers from a CoreModule: the builder requires a non-null module, and each getParser
 * call constructs a new parser from four values that the factories derive from that module.
 * Dagger's Preconditions enforce the requirement: module(null) fails at once, and build fails if
 * no module was set.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.TimeSourceFactory;

import dagger.internal.Preconditions;

public final class StockDailyOrderProviderImpl implements StockDailyOrderProvider {
  private final CoreModule module;

  private StockDailyOrderProviderImpl(CoreModule module) {
    this.module = module;
  }

  @Override
  public StockDailyOrderParser getParser() {
    return new StockDailyOrderParser(
         DataStoreFactory.provideDataStore(module), TimeSourceFactory.provideTimeSource(module), NetworkClientFactory.provideNetworkClient(module), RemoteSourceFactory.provideRemoteSource(module));
  }

  public static final class StockDailyOrderProviderBuilder {
    private CoreModule module;

    private StockDailyOrderProviderBuilder() {
    }

    public StockDailyOrderProviderBuilder module(CoreModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public StockDailyOrderProvider build() {
      Preconditions.checkBuilderRequirement(module, CoreModule.class);
      return new StockDailyOrderProviderImpl(module);
    }
  }

  public static StockDailyOrderProviderBuilder builder() {
    return new StockDailyOrderProviderBuilder();
  }
}
