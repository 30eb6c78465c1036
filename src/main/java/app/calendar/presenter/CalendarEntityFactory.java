/*
 * Exposes the CalendarEntity held by a CalendarModule. The static provideEntity is what
 * CalendarPresenterComponent uses when it builds a detail presenter.
 */
package app.calendar.presenter;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarEntityFactory implements Factory<CalendarEntity> {
  @Override
  public CalendarEntity get() {
    return provideEntity(module);
  }

  private final CalendarModule module;

  public CalendarEntityFactory(CalendarModule module) {
    this.module = module;
  }

  public static CalendarEntity provideEntity(CalendarModule instance) {
    // A null entity from the module fails here with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.getEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
