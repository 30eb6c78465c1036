/*
 * Extends ManagedTask with the two inputs CalendarRequest checks before building its URL or
 * delivering results.
 */
package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;

import app.http.request.ManagedTask;

public interface CalendarRequestContract extends ManagedTask {

    // Set properties
    void setProperties(CalendarFilter properties);

    // Set a callback
    void setCallback(CalendarRequestCallback callback);
}
