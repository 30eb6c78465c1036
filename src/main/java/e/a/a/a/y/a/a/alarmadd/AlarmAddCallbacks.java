/*
 * Base class for alarm-add listeners. The response hooks have empty bodies, so a subclass
 * overrides only the ones it needs, while onError and onAlarmsLoaded are abstract and must be
 * implemented.
 */
package e.a.a.a.y.a.a.alarmadd;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.alarm.model.Alarm;
import alarm.model.AlarmCaseType;

import java.util.List;

public abstract class AlarmAddCallbacks {
    public void onSuccessResponse(ResponseInfo responseInfo, String responseString) {

    }

    public void onSuccessWithMessage(ResponseInfo responseInfo, Alarm alarm, String message) {



    }

    public void onResponse(ResponseInfo responseInfo, String responseString) {

    }

    /**
     * Like onAlarmsLoaded, this is abstract, so every concrete subclass has to handle the
     * UploadSnapshot.
     */
    public abstract void onError(UploadSnapshot snapshot);

    public void onServerError(ResponseInfo responseInfo, String responseString) {

    }

    public void onTimeout(ResponseInfo responseInfo, String responseString) {

    }

    public void onCancelled(ResponseInfo responseInfo, String responseString) {

    }

    public abstract void onAlarmsLoaded(List<AlarmCaseType> alarms);

}
