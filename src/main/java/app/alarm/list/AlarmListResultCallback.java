/*
 * Receives the outcome of FcmAlarmListRequest: parsed alarms on success, a message on error, and
 * upload metrics through onFailure from the request's prepare hook.
 */
package app.alarm.list;

import app.alarm.model.Alarm;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import java.util.List;

public interface AlarmListResultCallback {

  void onSuccess(ResponseInfo responseInfo, List<Alarm> alarms);

  void onError(ResponseInfo responseInfo, String message);

  void onFailure(UploadSnapshot metrics);
}
