/*
 * Base for the depth and trade requests. It builds the URL from the symbol, a "level" form
 * parameter and an If-Modified-Since header, and passes every response, success or failure, with
 * the shared parser to the subclass's fetchData. Subclasses supply only the path segment, the
 * header value and the parser method that consumes the response. setModel must be called before
 * setSymbol or setRequestCallback, since both dereference the model.
 */
package app.seldalix.request;

import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.logging.ServiceBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSeldaLixRequest extends ServiceBase {
    private Symbol symbol;

    private SeldaLixParser model;

    private SeldaLixCallback callback;

    private DepthLevelKind level;

    @Override
    protected final void deliverSuccess(ResponseInfo responseInfo, String responseContent) {
        fetchData(model, responseInfo, responseContent);
    }

    @Override
    protected final void deliverFailure(ResponseInfo responseInfo, String responseContent) {

        fetchData(model, responseInfo, responseContent);
    }

    @Override
    protected List<NameValue> getExtraHeaders() {
        List<NameValue> headers = new ArrayList<>();
        // The header value is whatever the subclass reads from the parser for its request type.
        headers.add(NameValue.of("If-Modified-Since", getMessage(model)));
        return headers;
    }

    protected abstract String getMessage(SeldaLixParser model);

    protected abstract void fetchData(SeldaLixParser model, ResponseInfo responseInfo, String responseContent);

    @Override
    public final RequestUrl getCachePolicy() {
        // Only a non-empty symbol with a cloud code yields a URL, and null is returned otherwise;
        // for example, a DepthRequest whose symbol has cloud code ABC gets the data URL followed
        // by depth/ABC.
        if (!Symbol.isEmpty(symbol) && StringUtils.isNotEmpty(symbol.getCloudCode())) {
            String symbolCode = StringUtils.isNotEmpty(symbol.getCloudCode()) ? symbol.getCloudCode() : symbol.getMobileCode();
            String depthPath = getPathSegment();
            return RequestUrl.of(getServerUrls().getDataUrl() + depthPath + "/" + symbolCode);
        }
        return null;
    }

    public void setListener(DepthLevelKind level) {
        this.level = level;
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
        model.reset(symbol);
    }

    public void setModel(SeldaLixParser model) {
        this.model = model;
        model.reset(symbol);
    }

    protected abstract String getPathSegment();

    public void setRequestCallback(SeldaLixCallback callback) {
        this.callback = callback;
        model.setCallback(callback);
    }

    @Override
    public final RequestParameters getRequestParameters() {
        // A null level, as left by SeldaLixController.create, means no form parameters are sent at
        // all.
        if (level != null) {
            RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
            // Only level-one subscriptions send "1"; every other level sends an empty value.
            builder.addParameter("level", level == DepthLevelKind.DUZEY_1 || level == DepthLevelKind.DUZEY_1_PLUS ? "1" : "");
            return builder.build();
        } else {
            return null;
        }

    }

    @Override
    public final RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void prepare(UploadSnapshot snapshot) {
        // Sends onClear through the callback, which SeldaLixController forwards to its listener;
        // setRequestCallback must have run before this point.
        callback.onClear();

    }
}
