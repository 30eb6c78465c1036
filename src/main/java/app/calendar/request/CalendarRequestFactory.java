package app.calendar.request;

import app.di.Provider;

/**
 * Creates bare range requests; CalendarRequestComponent injects their dependencies.
 */
public final class CalendarRequestFactory implements Provider<CalendarRequest> {
    public static CalendarRequest create() {
        return new CalendarRequest();
    }
}
