/*
 * AlarmDeleteRequest reports here: onSuccess and onSuccessWithMessage receive the sent alarm and
 * the raw reply body, and onError receives a snapshot.
 */
package e.a.a.a.y.a.a.alarmdelete;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.alarm.model.Alarm;

public interface DeleteRequestCallback {
    void onSuccess(ResponseInfo responseInfo, Alarm alarm, String message);
    void onSuccessWithMessage(ResponseInfo responseInfo, Alarm alarm, String message);
    void onError(UploadSnapshot snapshot);

}
