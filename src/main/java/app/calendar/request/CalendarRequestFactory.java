/*
 * Creates a bare CalendarRequest; dependencies, properties and callback come later.
 */
package app.calendar.request;


public final class CalendarRequestFactory {
    public static CalendarRequest create() {
        return new CalendarRequest();
    }
}
