/*
 * Creates ConfigurationUpdater instances from a core module; each create call makes a new updater
 * with values that module provides. The builder rejects null at once, and build throws
 * IllegalStateException when no module was set.
 */
package app.initialize;

import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.TimeSourceFactory;
import dagger.internal.Preconditions;

public final class PageUpdaterFactory implements ConfigurationUpdaterFactory {
  private final CoreModule appComponent;

  private PageUpdaterFactory(CoreModule appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ConfigurationUpdater create() {
    // Passes the event-bus and time-source values as the updater's two constructor arguments.
    return new ConfigurationUpdater(EventBusFactory.provideEventBus(appComponent), TimeSourceFactory.provideTimeSource(appComponent));
  }

  public static final class Builder {
    private CoreModule appComponent;

    private Builder() {
    }

    public Builder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConfigurationUpdaterFactory build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new PageUpdaterFactory(appComponent);
    }
  }
}
