/*
 * Creates NotificationHelper instances from a core module and an FcmComponentFactory. The builder
 * rejects a null argument at once, requires the core module before build, and falls back to a new
 * FcmComponentFactory when none is set. Each get call constructs a new helper holding a freshly
 * built token-update request.
 */
package app.initialize;

import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import dagger.internal.Preconditions;

public final class NotificationHelperFactory implements NotificationHelper.NotificationHelperProvider {
  private final CoreModule appComponent;

  private final FcmComponentFactory fcmComponentFactory;

  private NotificationHelperFactory(CoreModule appComponent,
      FcmComponentFactory fcmComponentFactory) {
    this.appComponent = appComponent;
    this.fcmComponentFactory = fcmComponentFactory;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NotificationHelper get() {
    // Goes through FcmComponentProvider, so a null request from the factory fails here with a
    // NullPointerException.
    return new NotificationHelper(EventBusFactory.provideEventBus(appComponent), LoggerFactory.provideLogger(appComponent), FcmComponentProvider.provide(fcmComponentFactory));
  }

  public static final class Builder {
    private CoreModule appComponent;

    private FcmComponentFactory fcmComponentFactory;

    private Builder() {
    }

    public Builder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder fcmComponentFactory(FcmComponentFactory fcmComponentFactory) {
      this.fcmComponentFactory = Preconditions.checkNotNull(fcmComponentFactory);
      return this;
    }

    public NotificationHelper.NotificationHelperProvider build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      // The default keeps create working when only the core module is supplied.
      if (fcmComponentFactory == null) {
        this.fcmComponentFactory = new FcmComponentFactory();
      }
      return new NotificationHelperFactory(appComponent, fcmComponentFactory);
    }
  }
}
