/*
 * Fetches the detail text for one calendar entity and reports the outcome through a
 * DetailCallback. create wires the request through CalendarDetailComponent. setCallback must be
 * called before prepare or either deliver method runs, or they throw IllegalStateException.
 */
package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestModule;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarDetailRequest extends ServiceBase implements DetailRequestContract {

    private CalendarEntity entity;
    private DetailCallback callback;

    protected CalendarDetailRequest(CalendarEntity entity) {
        this.entity = entity;
    }

    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }

    public static CalendarDetailRequest create(CalendarEntity entity) {
        return CalendarDetailComponent.builder()
                .setAppComponent(MirovelCore.getModule())
                .setNetworkModule(new RequestModule())
                .setModule(new CalendarEntityModule(entity))
                .build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        // The URL is the cloud base plus historical-service/calendar, with the entity's
        // description id as the detail query value.
        RequestUrl.RequestUrlBuilder builder = RequestUrl.restBuilder(getServerUrls().getCloudUrl(), "historical-service/calendar");
        builder.addParameter("detail", entity.getDescId());

        return builder.build();
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String body) {
        // The failure code comes straight from responseInfo; body is ignored.
        checkCallback();
        callback.onError(responseInfo.getRequestResult());
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String body) {
        checkCallback();
        try {
            // The body must be a JSON object; optString yields an empty string when detail is
            // absent, so {} still counts as success. A body such as a JSON array or plain text
            // raises JSONException, which is logged and reported as FAIL_PARSE.
            JSONObject json = new JSONObject(body);
            callback.onDetailLoaded(json.optString("detail"));
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("CalendarDetailRequest", "", e);
            callback.onError(ErrorCode.FAIL_PARSE);
        }
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public void setCallback(DetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(UploadSnapshot uploadSnapshot) {
        // Performs no request setup; it only notifies the callback.
        checkCallback();
        callback.onSuccess();
    }

    @Override
    public RequestParameters getRequestParameters() {
        return null;
    }

    @Override
    public String getName() {
        return "CalendarDetailRequest";
    }
}
