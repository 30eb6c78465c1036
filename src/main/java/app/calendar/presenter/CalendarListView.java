/*
 * Callbacks that CalendarListPresenter invokes through runAsync: on start, on loaded results, and
 * on error, each together with the filter in effect.
 */
package app.calendar.presenter;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;

import app.http.request.ErrorCode;

import java.util.List;

public interface CalendarListView {
  void onStart();

  /**
   * countries and periods come from the full snapshot, while list is the filtered subset.
   */
  void onLoaded(List<CalendarEntity> list, List<String> countries, List<String> periods, CalendarFilter filter);

  void onError(ErrorCode error, CalendarFilter filter);
}
