/*
 * Hands out CalendarDetailRequest instances; implemented by CalendarDetailComponent with
 * dependencies injected.
 */
package app.calendar.request;

public interface DetailRequestProvider {

    CalendarDetailRequest get();

}
