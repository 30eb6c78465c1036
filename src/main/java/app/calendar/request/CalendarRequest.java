/*
 * Loads calendar entries for a date range and reports them through a CalendarRequestCallback.
 * create builds and injects the request through CalendarRequestComponent. setProperties and
 * setCallback must both be called before the URL is built, prepare runs or a result is delivered,
 * since each of those calls checkState first.
 */
package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarSnapshot;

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
import app.client.shared.core.util.date.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarRequest extends ServiceBase implements CalendarRequestContract {

    /**
     * Date range filter. It is protected so subclasses can read it, and it is passed back to every
     * callback so the caller can match results to the range it asked for.
     */
    protected CalendarFilter properties;
    protected CalendarRequestCallback uiCall;

    protected CalendarRequest() {
    }

    public static CalendarRequest create() {
        return CalendarRequestComponent.builder()
                .setAppComponent(MirovelCore.getModule())
                .setNetworkModule(new RequestModule())
                .build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        checkState();
        // Both ends of the range are formatted with DateUtils.format and sent as from and to on
        // the historical-service/calendar path.
        RequestUrl.RequestUrlBuilder builder = RequestUrl.restBuilder(getServerUrls().getCloudUrl(), "historical-service/calendar");
        builder.addParameter("from", DateUtils.format(properties.getFromDate()));
        builder.addParameter("to", DateUtils.format(properties.getToDate()));
        return builder.build();
    }

    /**
     * Properties are checked before the callback, so when both are missing the message names the
     * properties.
     */
    protected void checkState() {
        if (properties == null) {
            throw new IllegalStateException("Calendar Properties is null. Use setProperties method");
        }

        if (uiCall == null) {
            throw new IllegalStateException("Calendar uiCall is null. Use setCallback method");
        }
    }

    @Override
    public void setCallback(CalendarRequestCallback callback) {
        this.uiCall = callback;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String body) {
        checkState();
        uiCall.onFailure(properties, responseInfo.getRequestResult());
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String body) {
        checkState();
        try {
            // The body must be a JSON array; a JSON object or plain text raises JSONException. Any
            // JSONException in the try block is logged and turned into onFailure with FAIL_PARSE.
            JSONArray json = new JSONArray(body);

            CalendarSnapshot imetsData = CalendarSnapshot.create(properties, json);
            uiCall.onDataLoaded(properties, imetsData);
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("CalendarRequest", "", e);
            uiCall.onFailure(properties, ErrorCode.FAIL_PARSE);
        }
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public void setProperties(CalendarFilter properties) {
        this.properties = properties;
    }

    @Override
    public void prepare(UploadSnapshot uploadSnapshot) {
        checkState();
        uiCall.onPropertiesLoaded(properties);
    }

    @Override
    public RequestParameters getRequestParameters() {
        return null;
    }

    @Override
    public String getName() {
        return "CalendarRequest";
    }
}
