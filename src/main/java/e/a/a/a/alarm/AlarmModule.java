/*
 * Provides each alarm request through its own create() call. The price, news and signal providers
 * all return AlarmAddRequest, and they differ only in which method the factories call.
 */
package e.a.a.a.alarm;

import app.alarm.list.FcmAlarmListRequest;
import e.a.a.a.y.a.a.alarmadd.AlarmAddRequest;
import e.a.a.a.y.a.a.alarmdelete.AlarmDeleteRequest;

public class AlarmModule {

    public AlarmAddRequest providePriceStore() {
        return AlarmAddRequest.create();
    }

    public AlarmDeleteRequest provideDeleteStore() {
        return AlarmDeleteRequest.create();
    }

    public FcmAlarmListRequest provideListStore() {
        return FcmAlarmListRequest.create();
    }

    public AlarmAddRequest provideNewsStore() {
        return AlarmAddRequest.create();
    }
    public AlarmAddRequest provideSignalStore() {
        return AlarmAddRequest.create();
    }
}
