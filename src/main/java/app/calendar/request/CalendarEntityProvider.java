/*
 * Returns the module's entity, throwing NullPointerException with a fixed message when it is null,
 * so requests never receive a null entity.
 */
package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

import dagger.internal.Preconditions;

public final class CalendarEntityProvider {
    public static CalendarEntity provideEntity(CalendarEntityModule module) {
        return Preconditions.checkNotNull(module.getEntity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
