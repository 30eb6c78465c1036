package e.a.a.a.alarm;

import e.a.a.a.y.a.a.alarmadd.AlarmAddRequest;
import f.a.b;
import f.a.d_2;

/**
 * Supplies the signal add request from the module and fails fast if the module returned null.
 */
public final class SignalStoreFactory implements b<AlarmAddRequest> {
  public static AlarmAddRequest provide(AlarmModule instance) {
    AlarmAddRequest result = instance.provideSignalStore();
    d_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
