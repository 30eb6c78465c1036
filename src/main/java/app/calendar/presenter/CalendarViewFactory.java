/*
 * Supplies the CalendarView held by a CalendarModule through get() or the static provideView.
 */
package app.calendar.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarViewFactory implements Factory<CalendarView> {
  @Override
  public CalendarView get() {
    return provideView(module);
  }

  private final CalendarModule module;

  public CalendarViewFactory(CalendarModule module) {
    this.module = module;
  }

  public static CalendarView provideView(CalendarModule instance) {
    // Rejects a null view here rather than later, when a callback runs.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
