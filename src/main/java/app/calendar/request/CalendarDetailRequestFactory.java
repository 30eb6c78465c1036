/*
 * Creates a new CalendarDetailRequest for the entity, before any dependencies are injected.
 */
package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;


public final class CalendarDetailRequestFactory {
    public static CalendarDetailRequest create(CalendarEntity entity) {
        return new CalendarDetailRequest(entity);
    }
}
