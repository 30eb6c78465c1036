/*
 * Builds CalendarPresenter instances from a CalendarModule and a CoreModule. Builder requires both
 * modules, and each get() creates a presenter from the module's entity, view and repository and
 * the core module's scheduler.
 */
package app.calendar.presenter;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;

import dagger.internal.Preconditions;

public final class CalendarPresenterComponent implements CalendarPresenterProvider {

  private final CoreModule appComponent;
  private final CalendarModule module;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CalendarPresenter get() {
    // The arguments follow the constructor order (entity, view, scheduler, repository); the
    // scheduler is the value LoggerFactory.provideLogger returns for the core module.
    return new CalendarPresenter(CalendarEntityFactory.provideEntity(module), CalendarViewFactory.provideView(module), LoggerFactory.provideLogger(appComponent), CalendarRepositoryFactory.provideRepository(module));
  }

  private CalendarPresenterComponent(CalendarModule module, CoreModule appComponent) {
    this.module = module;
    this.appComponent = appComponent;
  }

  public static final class Builder {
    private CalendarModule module;
    private CoreModule appComponent;

    /**
     * Sets the given module on the built {@code Component}.
     */
    public Builder setModule(CalendarModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {
    }

    /**
     * Sets the given module on the built {@code Component}.
     */
    public Builder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns a new {@code Component} built from the set module and dependencies.
     */
    public CalendarPresenterProvider build() {
      // Building fails if either module was never set, so get() never works with a null module.
      Preconditions.checkBuilderRequirement(module, CalendarModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new CalendarPresenterComponent(module, appComponent);
    }
  }
}
