/*
 * Loads calendar data through a request contract, filters it, and pushes the results to a
 * CalendarListView. fetch() either runs a new request or reuses the cached snapshot. The callback
 * stores each snapshot that arrives and filters it against the current filter. loadedData and
 * calendarState are shared between the callback and the public methods, and every view call goes
 * through runAsync.
 */
package app.calendar.presenter;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarSnapshot;

import app.calendar.request.CalendarRequestCallback;
import app.calendar.request.CalendarRequestContract;
import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;

import java.util.List;

public class CalendarListPresenter extends app.logging.AsyncBase {
  private CalendarListView view;
  private CalendarRequestContract dataSource;
  private CalendarFilter calendarState;
  private RequestScheduler requestRunner;
  private CalendarSnapshot loadedData;

  /**
   * Registered on the data source in the constructor, so every request result returns here.
   */
  private CalendarRequestCallback loadListener = new CalendarRequestCallback() {
    @Override public void onPropertiesLoaded(CalendarFilter filter) {
      runAsync(view::onStart);
    }

    @Override public void onDataLoaded(CalendarFilter filter, CalendarSnapshot data) {
      // The snapshot is cached before filtering so that a later fetch() with an unchanged filter
      // can skip the network and go straight to loadData().
      loadedData = data;
      loadData();
    }

    @Override public void onFailure(CalendarFilter filter, ErrorCode code) {
      runAsync(() -> {
        view.onError(code, filter);
      });
    }
  };

  protected CalendarListPresenter(RequestScheduler requestRunner, CalendarListView view, CalendarRequestContract dataSource, CalendarFilter calendarState) {
    this.requestRunner = requestRunner;
    this.view = view;
    this.dataSource = dataSource;
    this.calendarState = calendarState;
    dataSource.setCallback(loadListener);
  }

  public static CalendarListPresenter create(CalendarListView view) {
    CalendarListPresenterComponent.Builder builder = CalendarListPresenterComponent.builder();
    builder.setPresenterModule(new CalendarPresenterModule(view));
    builder.setAppComponent(MirovelCore.getModule());
    return builder.build().get();
  }

  private void loadData() {
    // Filtering runs through submit, and its result is handed to deliverList. loadedData must
    // already be set, which both callers guarantee.
    submit(() -> loadedData.filterEntities(calendarState)).then( result -> deliverList(result));
  }

  @Deprecated public void restart() {
    reload();
  }

  public void reload() {
    // Clearing the today flag first means the following fetch() uses the filter without it.
    calendarState.setToday(false);
    fetch();
  }

  public void fetch() {
    // Any request already pending on this data source is cancelled first, so a stale result cannot
    // overwrite the newer one.
    requestRunner.cancelRequest(dataSource);
    // reuse the loaded data unless the filter changed since it was fetched
    if (loadedData == null || loadedData.isFilterChanged(calendarState)) {
      // Properties are set before executeRequest is called on the runner.
      dataSource.setProperties(calendarState);
      requestRunner.executeRequest(dataSource);
    } else {
      // The snapshot is cached and the filter is unchanged, so it is only re-filtered; no request
      // is sent.
      loadData();
    }
  }

  private void deliverList(List<CalendarEntity> list) {
    runAsync(() -> {
      // Country and period names come from the whole cached snapshot, not from the filtered list.
      view.onLoaded(list, loadedData.getCountryNames(), loadedData.getPeriodNames(), calendarState);
    });
  }
}
