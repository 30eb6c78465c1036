/*
 * Runs a detail request for one calendar entity and relays its results to a CalendarView. The
 * repository is wired to an internal callback in the constructor. subscribe() hands the repository
 * to the scheduler, and every callback forwards to the view through runAsync.
 */
package app.calendar.presenter;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

import app.calendar.request.DetailCallback;
import app.calendar.request.DetailRequestContract;
import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;

public class CalendarPresenter extends app.logging.AsyncBase {
  private DetailRequestContract repository;
  private CalendarView view;
  private RequestScheduler requestExecutor;
  /**
   * Each outcome of the detail request (completion, a loaded detail string, an error code) is
   * forwarded unchanged to the matching view method.
   */
  private DetailCallback listener = new DetailCallback() {
    @Override public void onSuccess() {
      runAsync(new Runnable() {
        @Override public void run() {
          view.onComplete();
        }
      });
    }

    @Override public void onDetailLoaded(String detail) {
      runAsync(new Runnable() {
        @Override public void run() {
          view.onMessage(detail);
        }
      });
    }

    @Override public void onError(ErrorCode code) {
      runAsync(new Runnable() {
        @Override public void run() {
          view.onError(code);
        }
      });
    }
  };

  protected CalendarPresenter(CalendarEntity entity, CalendarView view, RequestScheduler requestExecutor, DetailRequestContract repository) {
    this.view = view;
    this.requestExecutor = requestExecutor;
    this.repository = repository;
    // The callback must be attached before subscribe() runs the request, or the results would have
    // no listener.
    repository.setCallback(listener);
  }

  public static CalendarPresenter create(CalendarEntity entity, CalendarView view) {
    CalendarPresenterComponent.Builder builder = CalendarPresenterComponent.builder();
    builder.setModule(new CalendarModule(entity, view));
    builder.setAppComponent(MirovelCore.getModule());
    return builder.build().get();
  }

  /**
   * Calls executeRequest with the repository.
   */
  public void subscribe() {
    // subscribe() can be called more than once; each call passes the same repository to
    // executeRequest again.
    requestExecutor.executeRequest(repository);
  }
}
