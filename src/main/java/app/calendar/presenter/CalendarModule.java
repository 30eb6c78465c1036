/*
 * Holds the entity and view for one detail presenter and hands them, plus a detail request built
 * from the entity, to the factories used by CalendarPresenterComponent.
 */
package app.calendar.presenter;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

import app.calendar.request.CalendarDetailRequest;
import app.calendar.request.DetailRequestContract;

public class CalendarModule {
  protected CalendarView view;
  protected CalendarEntity entity;

  public CalendarModule(CalendarEntity entity, CalendarView view) {
    this.entity = entity;
    this.view = view;
  }

  public CalendarView getView() {
    return view;
  }

  public DetailRequestContract getRepository() {
    // CalendarDetailRequest.create is called again on every call, passing the stored entity.
    return CalendarDetailRequest.create(entity);
  }

  public CalendarEntity getEntity() {
    return entity;
  }
}
