/*
 * Deletes one alarm on the alert server and reports the reply through a DeleteRequestCallback.
 * After create(), setCallback and onFinished, getRequestParameters sends the user id and alert key
 * as form fields on a GENERIC_GET_DELETE request. Neither reply path parses the body: both hand
 * the stored alarm and the raw body to the callback.
 */
package e.a.a.a.y.a.a.alarmdelete;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import e.a.a.a.alarm.AuthenticatedRequest;
import app.alarm.model.Alarm;

import java.util.Map;

public class AlarmDeleteRequest extends AuthenticatedRequest {
    protected DeleteRequestCallback callback;
    protected Alarm item;
    private String userId;
    private Map<String, String> extraParams;

    protected AlarmDeleteRequest() {
    }

    /**
     * Run first by each hook; throws NullPointerException when onFinished or setCallback was
     * skipped.
     */
    private void validate() {
        if (item == null) {
            throw new NullPointerException("FCMAlarmItem can not be null.");
        }
        if (callback == null) {
            throw new NullPointerException("FCMAlarmDeleteRequestCallback can not be null.");
        }
    }

    /**
     * Builds an AlarmDeleteComponent from MirovelCore's module and session manager and returns one
     * injected request.
     */
    public static AlarmDeleteRequest create() {
        AlarmDeleteComponent.Builder builder = AlarmDeleteComponent.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setNetworkModule(MirovelCore.getSessionManager());
        AlarmDeleteRequest.Factory component = builder.build();
        return component.get();
    }

    @Override
    protected RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getAlertUrl(), "/alert");
    }

    public void onFinished(Alarm alarm) {
        item = alarm;
        // The alarm's user id is overwritten with the device udid, as add and list send it, and the
        // caller's object changes too.
        item.setUserId(getUdid());
    }

    @Override
    public String getName() {
        return "FCMAlarmDeleteRequest";
    }

    /**
     * validate() throws if this was never called with a non-null callback.
     */
    public void setCallback(DeleteRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    protected RequestParameters getRequestParameters() {
        validate();

        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();

        // The private userId wins when set; otherwise the alarm's own id is sent, which onFinished
        // set to getUdid(), for example the udid dev-1 gives userId=dev-1.
        builder.addParameter("userId", userId != null ? userId : item.getUserId());
        builder.addParameter("alertKey", item.getAlertKey());
        // Extra entries are added after the two fixed fields; null adds none.
        if (extraParams != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                builder.addParameter(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET_DELETE;
    }

    @Override
    protected void prepare(UploadSnapshot snapshot) {
        validate();
        callback.onError(snapshot);
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String responseString) {
        validate();
        // The raw body goes to onSuccess unparsed, together with the alarm that was sent.
        callback.onSuccess(responseInfo, item, responseString);
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String responseString) {
        validate();

        // The reply body is passed on unparsed as the message.
        callback.onSuccessWithMessage(responseInfo, item, responseString);
    }

    public interface Factory {
        public AlarmDeleteRequest get();
    }
}
