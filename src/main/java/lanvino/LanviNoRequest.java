package lanvino;

import app.core.sdk.base.SdkCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.core.sdk.base.network.request.body.RequestError;
import app.http.request.body.ResponseInfo;
import app.client.shared.core.util.date.DateUtils;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoRequestProperty;
import org.json.JSONException;
import org.json.JSONObject;

public class LanviNoRequest extends ServiceBase implements LanviNoView {

    private Symbol symbol;
    private LanviNoCallback callback;
    private LanviNoRequestProperty property;

    protected LanviNoRequest() {
    }

    /**
     * Use this instead of the protected constructor, which leaves every service unset.
     */
    public static LanviNoRequest create() {
        DaggerLanviNoComponent.Builder builder = DaggerLanviNoComponent.builder();
        builder.setAppComponent(SdkCore.getCoreModule());
        builder.setModule(SdkCore.getRequestModule());
        LanviNoComponent component = builder.build();
        return component.get();
    }

    @Override
    public RequestUrl getRequestUrl() {
        // A null URL is returned when the request is not valid, so no request is built for a
        // missing property or cloud code.
        if (!isValid()) {
            return null;
        }
        RequestUrl.RequestUrlBuilder requestUrlBuilder = RequestUrl.restBuilder(getUserInfo().getCloudUrl(), "historical-service/lanvino");
        requestUrlBuilder.addParameter("delay", property.getDelay());
        requestUrlBuilder.addParameter("code", symbol.getCloudCode());
        // Both dates go through DateUtils.format, so the from and to values always share one
        // format.
        requestUrlBuilder.addParameter("from", DateUtils.format(property.getFromDate()));
        requestUrlBuilder.addParameter("to", DateUtils.format(property.getToDate()));
        return requestUrlBuilder.build();
    }

    @Override
    public RequestParameters getParams() {
        return null;
    }

    @Override
    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    protected void deliverFailure(ResponseInfo response, String rawData) {
        // Throws IllegalStateException when property or callback was never set, rather than
        // failing later with a null pointer inside the callback call.
        checkRequiredFields();
        callback.onEmpty(response, property);
    }

    @Override
    protected void deliverSuccess(ResponseInfo response, String rawData) {
        checkRequiredFields();
        try {
            // A body that is not valid JSON is reported through fail with FAIL_PARSE, so it
            // reaches the error path instead of onSuccess.
            LanviNo lanviNo = LanviNo.createFromJson(new JSONObject(rawData));
            callback.onSuccess(response, property, lanviNo);
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("LanviNoRequestImpl", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", response.getLastModified());
        }
    }

    @Override
    protected void onError(RequestError error) {
        checkRequiredFields();
        callback.onError(error);
    }

    @Override
    public boolean isValid() {
        // The symbol must be non-empty and carry a non-empty cloud code, because that code fills
        // the "code" URL parameter.
        return property != null && !Symbol.isEmpty(symbol) && symbol.getCloudCode() != null && !symbol.getCloudCode().isEmpty();
    }


    @Override
    public String getName() {
        return "LanviNoRequestImpl";
    }

    private void checkRequiredFields() {
        if (property == null) {
            throw new IllegalStateException("LanviNoRequestProperty is null. Use setProperty method");
        }
        if (callback == null) {
            throw new IllegalStateException("LanviNoRequestCallback is null. Use setCallback method");
        }
    }

    @Override
    public void setProperty(LanviNoRequestProperty property) {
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
