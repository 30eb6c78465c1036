/*
 * Sends one alarm to the alert server as a JSON POST and reports the reply through an
 * AddRequestCallback. The caller gets an injected request from create(), sets a callback, and
 * hands over the alarm through onFinished; each later hook calls validate(), which throws if
 * either is missing. A successful reply is parsed into a new Alarm, while a failed one passes on
 * the stored alarm with any error text.
 */
package e.a.a.a.y.a.a.alarmadd;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import e.a.a.a.alarm.AuthenticatedRequest;
import app.alarm.model.Alarm;
import app.alarm.model.ReturnDataType;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmAddRequest extends AuthenticatedRequest {

    protected AddRequestCallback callback;
    protected Alarm item;
    private String userId;
    private String channel;
    private String platform;
    /**
     * A null value means ReturnDataType.DATA, both in onFinished and in getReturnDataType.
     */
    private ReturnDataType dataType;
    /**
     * Extra top-level keys merged into the JSON body; null adds nothing.
     */
    private Map<String, String> extraParams;

    protected AlarmAddRequest(){

    }

    /**
     * Called first by each request hook; throws NullPointerException when onFinished or
     * setCallback has not supplied its value.
     */
    private void validate() {
        if (item == null) {
            throw new NullPointerException("FCMAlarmItem can not be null.");
        }
        if (callback == null) {
            throw new NullPointerException("FCMAlarmAddRequestCallback can not be null.");
        }
    }

    /**
     * Wires MirovelCore.getModule() in as the core module and MirovelCore.getSessionManager() in
     * as the request module, then returns one injected request.
     */
    public static AlarmAddRequest create(){
        AddRequestComponent.Builder builder = AddRequestComponent.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setNetworkModule(MirovelCore.getSessionManager());
        AlarmAddRequest.Factory component = builder.build();
        return component.get();
    }

    @Override
    public String getName() {
        return "FCMAlarmAddRequest";
    }

    @Override
    protected RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getAlertUrl(), "/alert");
    }

    // Stores the alarm and fills every field not set explicitly with its default.
    public void onFinished(Alarm alarm) {
        item = alarm;
        // A null alarm fails here with NullPointerException, before validate() ever runs. With
        // userId null the alarm gets getUdid(); a set userId wins.
        item.setUserId(userId != null ? userId : getUdid());
        item.setAppName(channel != null ? channel : getAppInfo().getTag());
        item.setFirebaseToken(platform != null ? platform : getUserCache().getFcmToken());
        item.setReturnDataType(dataType != null ? dataType : ReturnDataType.DATA);
    }

    @Override
    protected void prepare(UploadSnapshot snapshot) {
        validate();
        callback.onError(snapshot);
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String responseString) {
        validate();

        // A body of {"error":"exists"} gives the message exists; {"ok":true} gives an empty
        // message, and so does a body that is not JSON, which is also logged.
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("error")) {
                callback.onSuccessWithMessage(responseInfo, item, jsonObject.optString("error", ""));
            }else{
                callback.onSuccessWithMessage(responseInfo, item, "");
            }

        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("FCMAlarmAddRequest", "", e);
            callback.onSuccessWithMessage(responseInfo, item, "");
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String responseString) {
        validate();
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // The callback gets this alarm built from the reply, not the stored item, with its
            // data type taken from this request.
            Alarm alarm =  Alarm.createFromJSON(jsonObject);
            alarm.setReturnDataType(getReturnDataType());
            callback.onSuccess(responseInfo, alarm);
        }catch (JSONException e){
            LogFacade.logThrowableWithMessage("FCMAlarmAddRequest", "", e);
            // A reply that is not JSON goes to failParse instead of the callback.
            failParse(responseString);
        }
    }

    @Override
    protected RequestParameters getRequestParameters() {
        validate();
        try {
            JSONObject object = item.toJSON();

            if (extraParams != null) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    // Extra keys are put after the alarm's own fields, so a matching key replaces
                    // the alarm's value.
                    object.put(entry.getKey(), entry.getValue());
                }
            }

            return RequestParameters.ofJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when building the JSON threw; the stack trace is printed and null is
        // returned.
        return null;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_POST_JSON;
    }

    // The data type sent with the alarm; DATA unless a subclass sets another.
    private ReturnDataType getReturnDataType() {
        return dataType != null ? dataType : ReturnDataType.DATA;
    }

    /**
     * The callback must be set before the request runs, because validate() rejects a null
     * callback.
     */
    public void setCallback(AddRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * AddRequestComponent implements this, and its get() returns a new injected request.
     */
    public interface Factory {
        public AlarmAddRequest get();
    }
}
