/*
 * Single-method contract that hands out CalendarListPresenter instances.
 */
package app.calendar.presenter;

public interface CalendarListPresenterProvider {
  CalendarListPresenter get();
}
