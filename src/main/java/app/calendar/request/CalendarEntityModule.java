/*
 * Holds the detail component's calendar entity; a null entity is accepted here and rejected later
 * by CalendarEntityProvider.
 */
package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

public class CalendarEntityModule {

    public CalendarEntity entity;

    public CalendarEntityModule(CalendarEntity entity) {
        this.entity = entity;
    }

    public CalendarEntity getEntity() {
        return entity;
    }
}
