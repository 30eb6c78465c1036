/*
 * Builds CalendarListPresenter instances from a CalendarPresenterModule and a CoreModule. Builder
 * collects both modules and refuses to build unless both are set. Each get() then pulls the
 * scheduler, view, data source and filter through the static provider methods and creates a new
 * presenter.
 */
package app.calendar.presenter;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;

import dagger.internal.Preconditions;

public final class CalendarListPresenterComponent implements CalendarListPresenterProvider {

  private final CoreModule appComponent;
  private final CalendarPresenterModule presenterModule;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CalendarListPresenter get() {
    // A new presenter is created on every call, and the module's getDataSource and
    // getCalendarState are asked again each time, so presenters share only the view and the
    // scheduler.
    return new CalendarListPresenter(LoggerFactory.provideLogger(appComponent), CalendarListViewFactory.provideListView(presenterModule), CalendarDataSourceFactory.provideDataSource(presenterModule), CalendarStateFactory.provideCalendarState(presenterModule));
  }

  private CalendarListPresenterComponent(CalendarPresenterModule presenterModule,
      CoreModule appComponent) {
    this.appComponent = appComponent;
    this.presenterModule = presenterModule;
  }

  public static final class Builder {
    private CalendarPresenterModule presenterModule;
    private CoreModule appComponent;

    /**
     * Sets the given module on the built {@code Component}.
     */
    public Builder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder() {
    }

    /**
     * Sets the given module on the built {@code Component}.
     */
    public Builder setPresenterModule(CalendarPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Returns a new {@code Component} built from the set module and dependencies.
     */
    public CalendarListPresenterProvider build() {
      // Each module must have been set through its setter; checkBuilderRequirement throws, naming
      // the missing class, before a component with a null module could exist.
      Preconditions.checkBuilderRequirement(presenterModule, CalendarPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      // The component holds the two modules and resolves dependencies only when get() is called.
      return new CalendarListPresenterComponent(presenterModule, appComponent);
    }
  }
}
