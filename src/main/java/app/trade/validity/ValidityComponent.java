/*
 * Builds ValiditySettings from a CoreModule. get passes the provided remote source as the
 * TradeSession argument and the provided data store as the TradeDefinitions argument, matching
 * ValiditySettings' constructor order. Each get creates a new ValiditySettings.
 */
package app.trade.validity;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.RemoteSourceFactory;
import dagger.internal.Preconditions;

public final class ValidityComponent implements ValidityComponentProvider {
  private final CoreModule appComponent;

  private ValidityComponent(CoreModule appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ValiditySettings get() {
    return new ValiditySettings(RemoteSourceFactory.provideRemoteSource(appComponent), DataStoreFactory.provideDataStore(appComponent));
  }

  public static final class Builder {
    private CoreModule appComponent;

    private Builder() {
    }

    /**
     * Null throws right away through checkNotNull.
     */
    public Builder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if appComponent was never set, because there is no default core module.
     */
    public ValidityComponentProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new ValidityComponent(appComponent);
    }
  }
}
