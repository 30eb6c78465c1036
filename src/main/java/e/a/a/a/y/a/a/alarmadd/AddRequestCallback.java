/*
 * AlarmAddRequest reports here: onSuccess gets the alarm parsed from the reply,
 * onSuccessWithMessage gets the sent alarm plus text, and onError gets a snapshot.
 */
package e.a.a.a.y.a.a.alarmadd;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.alarm.model.Alarm;

public interface AddRequestCallback {
    void onSuccess(ResponseInfo responseInfo, Alarm alarm);
    void onSuccessWithMessage(ResponseInfo responseInfo, Alarm alarm, String message);
    void onError(UploadSnapshot snapshot);
}
