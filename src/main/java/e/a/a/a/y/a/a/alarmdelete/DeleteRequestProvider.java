/*
 * Makes bare AlarmDeleteRequest objects with no dependencies injected; AlarmDeleteComponent
 * injects them after calling create().
 */
package e.a.a.a.y.a.a.alarmdelete;

import dagger.internal.Factory;

public final class DeleteRequestProvider implements Factory<AlarmDeleteRequest> {
  @Override
  public AlarmDeleteRequest get() {
    return create();
  }

  public static AlarmDeleteRequest create(){
    return new AlarmDeleteRequest();
  }
}
