/*
 * Supplies the detail request contract by calling CalendarModule.getRepository. The static
 * provideRepository is used directly by CalendarPresenterComponent.
 */
package app.calendar.presenter;

import app.calendar.request.DetailRequestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarRepositoryFactory implements Factory<DetailRequestContract> {
  @Override
  public DetailRequestContract get() {
    return provideRepository(module);
  }

  private final CalendarModule module;

  public CalendarRepositoryFactory(CalendarModule module) {
    this.module = module;
  }

  public static DetailRequestContract provideRepository(CalendarModule instance) {
    // A null repository is rejected with this message, so the presenter constructor can safely
    // call setCallback on it.
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
