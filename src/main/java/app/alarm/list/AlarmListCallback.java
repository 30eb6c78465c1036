/*
 * Callback contract for an alarm list request: success with parsed alarms, error with a message,
 * or failure with upload metrics.
 */
package app.alarm.list;

import app.alarm.model.Alarm;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import java.util.List;

public interface AlarmListCallback {

  void onSuccess(ResponseInfo responseInfo, List<Alarm> alarms);

  void onError(ResponseInfo responseInfo, String message);

  void onFailure(UploadSnapshot metrics);
}
