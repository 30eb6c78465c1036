package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarSnapshot;

import app.http.request.ErrorCode;

/**
 * Receives the lifecycle of a calendar range request; each method gets the filter used.
 */
public interface CalendarRequestCallback {

    // Called before the request is sent, with the Calendar properties.
    void onPropertiesLoaded(CalendarFilter properties);

    // Called when apiService returned successfully
    void onDataLoaded(CalendarFilter properties, CalendarSnapshot imetsData);

    // Called when request failed
    void onFailure(CalendarFilter properties, ErrorCode requestResult);
}
