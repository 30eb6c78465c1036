/*
 * Supplies the calendar list presenter's request contract by asking a CalendarPresenterModule for
 * its data source. It can be used as an instance get() or through the static provideDataSource,
 * which the list component calls directly.
 */
package app.calendar.presenter;

import app.calendar.request.CalendarRequestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarDataSourceFactory implements Factory<CalendarRequestContract> {
  @Override
  public CalendarRequestContract get() {
    return provideDataSource(module);
  }

  private final CalendarPresenterModule module;

  public CalendarDataSourceFactory(CalendarPresenterModule module) {
    this.module = module;
  }

  public static CalendarRequestContract provideDataSource(CalendarPresenterModule instance) {
    // Preconditions.checkNotNull throws with this message if the module hands back null, so
    // callers never receive a null contract.
    return Preconditions.checkNotNull(instance.getDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
