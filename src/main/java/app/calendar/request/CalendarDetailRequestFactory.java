package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

import app.di.Provider;

/**
 * Creates bare detail requests; the component injects their dependencies afterwards.
 */
public final class CalendarDetailRequestFactory implements Provider<CalendarDetailRequest> {
    public static CalendarDetailRequest create(CalendarEntity entity) {
        return new CalendarDetailRequest(entity);
    }
}
