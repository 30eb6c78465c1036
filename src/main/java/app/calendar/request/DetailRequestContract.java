/*
 * Extends ManagedTask with the callback CalendarDetailRequest requires before use.
 */
package app.calendar.request;

import app.http.request.ManagedTask;

public interface DetailRequestContract extends ManagedTask {

    // Set a callback
    void setCallback(DetailCallback callback);
}
