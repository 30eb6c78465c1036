/*
 * Factory for the alarm-list request. Instance get() delegates to static provide, which rejects a
 * null from provideListStore with a NullPointerException.
 */
package e.a.a.a.alarm;

import app.alarm.list.FcmAlarmListRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListStoreFactory implements Factory<FcmAlarmListRequest> {
  private final AlarmModule module;

  public ListStoreFactory(AlarmModule module) {
    this.module = module;
  }

  @Override
  public FcmAlarmListRequest get() {
    return provide(module);
  }

  public static FcmAlarmListRequest provide(AlarmModule instance) {
    FcmAlarmListRequest result = instance.provideListStore();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
