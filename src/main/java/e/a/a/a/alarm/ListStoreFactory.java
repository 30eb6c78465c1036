package e.a.a.a.alarm;

import app.alarm.list.FcmAlarmListRequest;
import f.a.b;
import f.a.d_2;

/**
 * Supplies the list request and fails fast if the module returned null.
 */
public final class ListStoreFactory implements b<FcmAlarmListRequest> {
  public static FcmAlarmListRequest provide(AlarmModule instance) {
    FcmAlarmListRequest result = instance.provideListStore();
    d_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
