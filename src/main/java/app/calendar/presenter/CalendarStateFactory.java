/*
 * Supplies the list presenter's filter by calling CalendarPresenterModule.getCalendarState,
 * through get() or the static provideCalendarState.
 */
package app.calendar.presenter;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarStateFactory implements Factory<CalendarFilter> {
  @Override
  public CalendarFilter get() {
    return provideCalendarState(module);
  }

  private final CalendarPresenterModule module;

  public CalendarStateFactory(CalendarPresenterModule module) {
    this.module = module;
  }

  public static CalendarFilter provideCalendarState(CalendarPresenterModule instance) {
    // Rejects a null filter, which the presenter would otherwise dereference in reload() and
    // fetch().
    return Preconditions.checkNotNull(instance.getCalendarState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
