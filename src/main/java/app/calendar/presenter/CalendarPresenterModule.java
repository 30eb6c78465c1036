/*
 * Provides the list presenter's view, a data source and a starting filter. Only the view is held;
 * the other two come from create() calls made on each request.
 */
package app.calendar.presenter;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;

import app.calendar.request.CalendarRequest;
import app.calendar.request.CalendarRequestContract;

public class CalendarPresenterModule {
  private CalendarListView view;

  public CalendarPresenterModule(CalendarListView view) {
    this.view = view;
  }

  public CalendarFilter getCalendarState() {
    // Every call returns the result of a separate CalendarFilter.create().
    return CalendarFilter.create();
  }

  public CalendarListView getView() {
    return view;
  }

  public CalendarRequestContract getDataSource() {
    return CalendarRequest.create();
  }
}
