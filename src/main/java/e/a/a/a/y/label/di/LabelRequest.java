/*
 * Fetches translation labels from the configured labelsURL, caches them in the shared label data,
 * and keeps the last-modified value so later requests ask only for changes. A callback must be set
 * with setCallback first, because prepare and both deliver methods throw IllegalStateException
 * without one. A successful parse stores the labels, reports them and then records the
 * last-modified value. A failure falls back to the stored labels when a last-modified value
 * exists.
 */
package e.a.a.a.y.label.di;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.ServiceBase;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelRequest extends ServiceBase {
    private LabelCallback callback;

    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }

    @Override
    protected RequestUrl getCachePolicy() {
        // A null or empty labelsURL cancels the request and reports FAIL_URL before the URL is
        // returned.
        if (getServerUrls().getConfigValue("labelsURL") == null || getServerUrls().getConfigValue("labelsURL").length() == 0) {
            cancel();

            checkCallback();
            callback.onError(ErrorCode.FAIL_URL);
        }

        return RequestUrl.of(getServerUrls().getConfigValue("labelsURL"));
    }

    @Override
    public String getName() {
        return "LabelRequest";
    }

    @Override
    public String getTag() {
        return "LabelRequest";
    }

    @Override
    protected RequestParameters getRequestParameters() {
        return null;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX_NOT_ENCRYPTED;
    }

    @Override
    protected void prepare(UploadSnapshot body) {
        checkCallback();
    }

    @Override
    protected void deliverFailure(ResponseInfo response, String bodyText) {
        checkCallback();
        // with a stored last-modified value the stored labels are handed out
        if (getStats().hasLastModified()) {
            callback.onSuccess(this.getLabelData().getLabels());
        } else {
            callback.onError(response.getRequestResult());
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo response, String bodyText) {
        checkCallback();
        try {
            Labels labels = Labels.createFromJSON(new JSONObject(bodyText));
            // Stored before the callback runs, so the label data already holds the new labels when
            // onSuccess is called.
            getLabelData().setLabels(labels);

            // Last-modified is stored only after parsing succeeds, so a malformed body leaves the
            // previous value in place for the next If-Modified-Since header.
            callback.onSuccess(labels);
            getStats().setLastModified(response.getLastModified());
        } catch (JSONException ex) {
            ex.printStackTrace();
            callback.onError(ErrorCode.FAIL_PARSE);
        }
    }

    @Override
    protected List<NameValue> getExtraHeaders() {
        List<NameValue> headers = new ArrayList<>();
        // Sent on every request, with whatever last-modified value getStats currently holds.
        headers.add(NameValue.create("If-Modified-Since", getStats().getLastModified()));

        return headers;
    }

    public static LabelRequest create() {
        LabelRequestComponent.Builder builder = LabelRequestComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.module(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    public void setCallback(LabelCallback callback) {
        this.callback = callback;
    }
}
