/*
 * Builds ViopDailyOrderMapper instances from a CoreModule. Builder.setDependencies must be called
 * with a non-null module before build. build returns this component behind the
 * ViopDailyOrderFactory interface. Every createMapper call makes a new mapper from providers fed
 * by the stored module, with no caching.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import app.mirovel.core.CoreModule;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.TimeSourceFactory;
import app.mirovel.core.DataStoreFactory;

public final class ViopDailyOrderComponent implements ViopDailyOrderFactory {
  private final CoreModule dependencies;

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreModule dependencies;

    public Builder setDependencies(CoreModule module) {
      // checkNotNull throws NullPointerException for a null module, so a null is rejected here
      // rather than later at build.
      dependencies = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {}

    public ViopDailyOrderFactory build() {
      // Throws IllegalStateException when setDependencies was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(dependencies, CoreModule.class);
      return new ViopDailyOrderComponent(dependencies);
    }
  }

  @Override
  public ViopDailyOrderMapper createMapper() {
    // A new mapper and new provider calls on every invocation; nothing is shared between mappers.
    return new ViopDailyOrderMapper(
        DataStoreFactory.provideDataStore(dependencies),
        TimeSourceFactory.provideTimeSource(dependencies),
        NetworkClientFactory.provideNetworkClient(dependencies));
  }

  private ViopDailyOrderComponent(CoreModule dependencies) {

    this.dependencies = dependencies;
  }
}
