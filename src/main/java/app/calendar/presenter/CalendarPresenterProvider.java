/*
 * Single-method contract that hands out CalendarPresenter instances.
 */
package app.calendar.presenter;

public interface CalendarPresenterProvider {
  CalendarPresenter get();
}
