/*
 * Each method throws NullPointerException when called, because throw null raises one.
 */
package app.alarm.model;

public class AlarmMessageHandler {
    public void onAlarmAdded(AlarmMessage alarmMessage) {
        throw null;
    }

    public void onAlarmUpdated(AlarmMessage alarmMessage) {
        throw null;
    }

    public void onAlarmRemoved(AlarmMessage alarmMessage) {
        throw null;
    }
}
