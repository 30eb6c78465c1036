/*
 * Makes bare AlarmAddRequest objects. Both get() and create() only call the constructor, and
 * AddRequestComponent injects the dependencies afterwards.
 */
package e.a.a.a.y.a.a.alarmadd;

import dagger.internal.Factory;

public final class AddRequestProvider implements Factory<AlarmAddRequest> {
  @Override
  public AlarmAddRequest get() {
    return create();
  }

  public static AlarmAddRequest create(){
    return new AlarmAddRequest();
  }
}
