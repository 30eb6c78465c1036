/*
 * Receives the outcome of a calendar detail request from CalendarPresenter.
 */
package app.calendar.presenter;

import app.http.request.ErrorCode;

public interface CalendarView {
  void onMessage(String message);

  void onError(ErrorCode error);

  void onComplete();
}
