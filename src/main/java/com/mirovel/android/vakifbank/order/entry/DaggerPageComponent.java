/*
 * Builds OrderViewModel instances from a CoreModule and a SessionModule handed in through the
 * nested Builder. build() refuses to go on unless both modules were set, and get() then creates a
 * new view model on every call, taking each constructor argument from a static factory or provider
 * over those two modules.
 */
package com.mirovel.android.vakifbank.order.entry;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.trade.session.LoginRequestProvider;
import app.trade.session.ModelProvider;
import app.trade.session.SessionListenerProvider;
import app.trade.session.SessionModule;
import app.trade.session.UsernameProvider;

import dagger.internal.Preconditions;

public final class DaggerPageComponent implements com.mirovel.android.vakifbank.order.entry.PageComponent {
  private final CoreModule appComponent;

  private final SessionModule module;

  private DaggerPageComponent(CoreModule appComponent, SessionModule module) {

    this.appComponent = appComponent;
    this.module = module;

  }

  public static Builder builder() {
    return new Builder();
  }

  private String get2() {
    return UsernameProvider.provide(module, DataStoreFactory.provideDataStore(appComponent));
  }

  @Override
  public OrderViewModel get() {
    // LoginRequestProvider.provide is called twice, once for each login-request parameter, and the
    // String argument comes from get2(), which combines the session module with the core module's
    // data store.
    return new OrderViewModel(get2(), RemoteSourceFactory.provideRemoteSource(appComponent), DataStoreFactory.provideDataStore(appComponent), LoggerFactory.provideLogger(appComponent), LoginRequestProvider.provide(module), LoginRequestProvider.provide(module), ModelProvider.provide(module), SessionListenerProvider.provide(module));
  }

  public static final class Builder {
    private CoreModule appComponent;

    private SessionModule module;

    private Builder() {
    }

    public Builder setAppComponent(CoreModule appComponent) {
      // The setters throw at once on null via checkNotNull, so build() only has to catch a setter
      // that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(SessionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PageComponent build() {
      // checkBuilderRequirement throws if the module was never set, so a component never exists
      // without both modules.
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      Preconditions.checkBuilderRequirement(module, SessionModule.class);
      return new DaggerPageComponent(appComponent, module);
    }
  }
}
