/*
 * Fetches a user's alarms as an authenticated GET and reports the outcome to an
 * AlarmListResultCallback. create returns an instance wired through DaggerAlarmListComponent with
 * MirovelCore's module and session manager. The caller must then set the callback. The overridden
 * hooks supply the alert endpoint, the request type and the form parameters. They also route each
 * result to the callback, parsing a success body as a JSON array of alarms whose symbols are
 * resolved against the symbol catalog.
 */
package app.alarm.list;

import e.a.a.a.alarm.AuthenticatedRequest;
import app.alarm.model.AlarmList;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FcmAlarmListRequest extends AuthenticatedRequest {

  protected AlarmListResultCallback callback;

  private String userId_;
  private Map<String, String> extraParams_;

  /**
   * Every delivery hook calls this first, so setCallback must run before the request completes, or
   * a NullPointerException is thrown.
   */
  private void checkCallback() {
    if (callback == null)
      throw new NullPointerException("FCMAlarmListRequestCallback can not be null.");
  }

  protected FcmAlarmListRequest() { }

  public static FcmAlarmListRequest create() {
    DaggerAlarmListComponent.Builder builder = DaggerAlarmListComponent.builder();
    builder.applicationComponent(MirovelCore.getModule());
    builder.networkModule(MirovelCore.getSessionManager());
    return builder.build().get();
  }

  @Override protected RequestUrl getCachePolicy() {
    return RequestUrl.of(getServerUrls().getAlertUrl(), "/alert/all");
  }

  public void setCallback(AlarmListResultCallback callback) {
    this.callback = callback;
  }

  @Override protected void deliverFailure(ResponseInfo responseInfo, String content) {
    checkCallback();
    callback.onError(responseInfo, content);
  }

  @Override protected void deliverSuccess(ResponseInfo responseInfo, String data) {
    checkCallback();
    try {
      // Example: a body of {} is not an array, so this throws JSONException, and the callback gets
      // onError with an empty message.
      final JSONArray jsonArray = new JSONArray(data);
      AlarmList alarmList = AlarmList.fromJSON(jsonArray, getSymbolCatalog());
      callback.onSuccess(responseInfo, alarmList.getAlarms());
    } catch (JSONException e) {
      LogFacade.logThrowableWithMessage("FCMAlarmListRequest", "", e);
      callback.onError(responseInfo, "");
    }
  }

  @Override protected RequestParameters getRequestParameters() {

    RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
    // Falls back to the device id from getUdid when no user id is held; extra parameters are added
    // after it in the map's iteration order.
    builder.addParameter("userId", this.userId_ != null ? this.userId_ : getUdid());

    if (this.extraParams_ != null) {
      for (Map.Entry<String, String> entry : this.extraParams_.entrySet()) {
        builder.addParameter(entry.getKey(), entry.getValue());
      }
    }

    return builder.build();
  }

  @Override protected RequestType getRequestType() {
    return RequestType.GENERIC_GET;
  }

  /**
   * Reports through onFailure with the metrics, not through onError.
   */
  @Override protected void prepare(UploadSnapshot metrics) {
    checkCallback();
    callback.onFailure(metrics);
  }

  @Override
  public String getName() {
    return "FCMAlarmListRequest";
  }

  public interface Factory {
    FcmAlarmListRequest get();
  }
}
