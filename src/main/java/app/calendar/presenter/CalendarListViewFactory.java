/*
 * Supplies the CalendarListView held by a CalendarPresenterModule. The static provideListView is
 * used directly by the list component.
 */
package app.calendar.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarListViewFactory implements Factory<CalendarListView> {
  @Override
  public CalendarListView get() {
    return provideListView(module);
  }

  private final CalendarPresenterModule module;

  public CalendarListViewFactory(CalendarPresenterModule module) {
    this.module = module;
  }

  public static CalendarListView provideListView(CalendarPresenterModule instance) {
    // A null view set on the module is rejected here with this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
