/*
 * Hands out CalendarRequest instances; CalendarRequestComponent implements it with injected
 * dependencies.
 */
package app.calendar.request;

public interface CalendarRequestProvider {

    CalendarRequest get();

}
