package e.a.a.a.y.a.a.alarmadd;

import f.a.b;

/**
 * Provider that returns a new, not yet injected, AlarmAddRequest on every call.
 */
public final class AddRequestProvider implements b<AlarmAddRequest> {
  @Override
  public AlarmAddRequest get() {
    return create();
  }

  public static AlarmAddRequest create(){
    return new AlarmAddRequest();
  }
}
