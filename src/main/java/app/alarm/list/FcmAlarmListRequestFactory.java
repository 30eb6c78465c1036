/*
 * Makes bare requests with no dependencies set; DaggerAlarmListComponent injects them afterwards.
 */
package app.alarm.list;

import dagger.internal.Factory;

public final class FcmAlarmListRequestFactory implements Factory<FcmAlarmListRequest> {
  @Override
  public FcmAlarmListRequest get() {
    return create();
  }

  public static FcmAlarmListRequest create() {
    return new FcmAlarmListRequest();
  }
}
