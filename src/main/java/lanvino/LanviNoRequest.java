/*
 * Requests LanviNo history for one symbol from the cloud server and reports the result to a
 * LanviNoCallback. A caller gets an injected instance from create(), then sets the symbol, the
 * LanviNoBuilder property and the callback. The hooks overridden from ServiceBase supply the URL
 * and receive the outcome. The URL is built only when isValid() holds, and each outcome hook
 * demands a property and a callback, throwing otherwise.
 */
package lanvino;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.client.shared.core.util.date.DateUtils;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class LanviNoRequest extends ServiceBase implements LanviNoView {

    private Symbol symbol;
    private LanviNoCallback callback;
    private LanviNoBuilder property;

    protected LanviNoRequest() {
    }

    public static LanviNoRequest create() {
        DaggerLanviNoComponent.Builder builder = DaggerLanviNoComponent.builder();
        builder.setAppComponent(MirovelCore.getCoreModule());
        builder.setModule(MirovelCore.getRequestModule());
        LanviNoComponent component = builder.build();
        return component.get();
    }

    @Override
    protected RequestUrl getCachePolicy() {
        // Returns null, so no URL, when the property is missing or the symbol or its cloud code is
        // empty.
        if (!isValid()) {
            return null;
        }
        RequestUrl.RequestUrlBuilder requestUrlBuilder = RequestUrl.restBuilder(getServerUrls().getCloudUrl(), "historical-service/lanvino");
        // The query carries delay from the property depth, code from the symbol, and from/to as
        // the two range dates formatted by DateUtils.
        requestUrlBuilder.addParameter("delay", property.getDepth());
        requestUrlBuilder.addParameter("code", symbol.getCloudCode());
        requestUrlBuilder.addParameter("from", DateUtils.format(property.getPrimaryRange()));
        requestUrlBuilder.addParameter("to", DateUtils.format(property.getSecondaryRange()));
        return requestUrlBuilder.build();
    }

    @Override
    protected RequestParameters getRequestParameters() {
        return null;
    }

    @Override
    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    protected void deliverFailure(ResponseInfo response, String rawData) {
        // Throws IllegalStateException if the property or callback was never set, before any
        // callback is reached.
        checkRequiredFields();
        callback.onEmpty(response, property);
    }

    @Override
    protected void deliverSuccess(ResponseInfo response, String rawData) {
        checkRequiredFields();
        try {
            // The raw body must be a JSON object. A malformed one lands in the catch and becomes a
            // FAIL_PARSE failure carrying the response's last-modified value, so onSuccess is not
            // called.
            LanviNo lanviNo = LanviNo.createFromJson(new JSONObject(rawData));
            callback.onSuccess(response, property, lanviNo);
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("LanviNoRequestImpl", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", response.getLastModified());
        }
    }

    @Override
    protected void prepare(UploadSnapshot error) {
        checkRequiredFields();
        callback.onError(error);
    }

    @Override
    public boolean isValid() {
        // Checks only the inputs the URL needs; the callback is not part of it.
        return property != null && !Symbol.isEmpty(symbol) && symbol.getCloudCode() != null && !symbol.getCloudCode().isEmpty();
    }


    @Override
    public String getName() {
        return "LanviNoRequestImpl";
    }

    private void checkRequiredFields() {
        if (property == null) {
            throw new IllegalStateException("LanviNoBuilder is null. Use setProperty method");
        }
        if (callback == null) {
            throw new IllegalStateException("LanviNoRequestCallback is null. Use setCallback method");
        }
    }

    @Override
    public void setProperty(LanviNoBuilder property) {
        this.property = property;
    }

    @Override
    public void setCallback(LanviNoCallback callback) {
        this.callback = callback;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }
}
