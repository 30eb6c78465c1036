package e.a.a.a.alarm;

import e.a.a.a.y.a.a.alarmdelete.AlarmDeleteRequest;
import f.a.b;
import f.a.d_2;

/**
 * Supplies the delete request from the module and fails fast if the module returned null.
 */
public final class DeleteStoreFactory implements b<AlarmDeleteRequest> {
  public static AlarmDeleteRequest provide(AlarmModule instance) {
    AlarmDeleteRequest result = instance.provideDeleteStore();
    d_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
