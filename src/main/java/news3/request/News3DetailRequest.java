/*
 * Performs a generic GET for one news entity's content, requesting the entity's content URL and
 * sending its cookie as a header. setEntity and setListener must both be called before the request
 * runs, since the URL, the headers and every delivery method use them without null checks. Results
 * go to the News3DetailListener: a 403 to onForbidden, other failures to onError, and a successful
 * body to onErrorMessage.
 */
package news3.request;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.ServiceBase;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.List;

public class News3DetailRequest extends ServiceBase {
    private News3DetailListener listener;
    private News3Entity entity;

    /**
     * Builds the request through News3DetailComponentImpl, with the core module and the session
     * manager as the request module.
     */
    public static News3DetailRequest create() {
        News3DetailComponentImpl.News3DetailComponentBuilder builder = News3DetailComponentImpl.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.apiModule(MirovelCore.getSessionManager());
        return builder.build().newRequest();
    }

    @Override
    protected RequestUrl getCachePolicy() {
        return RequestUrl.of(entity.getContentUrl());
    }

    public News3DetailRequest setListener(News3DetailListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String str) {
        // Only status 403 is told apart, and any other failure code, such as 500, goes to onError.
        if (responseInfo.getStatusCode() == 403) {
            listener.onForbidden(responseInfo);
        } else {
            listener.onError(responseInfo);
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String str) {
        // The raw body string is handed over unparsed, together with the response info.
        listener.onErrorMessage(responseInfo, str);
    }

    @Override
    protected List<NameValue> getExtraHeaders() {
        List<NameValue> list = new ArrayList();
        list.add(NameValue.of("Cookie", entity.getCookie()));
        return list;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    public News3DetailRequest setEntity(News3Entity entity) {
        this.entity = entity;
        return this;
    }

    @Override
    protected RequestParameters getRequestParameters() {
        // A GET with no parameters, where the entity's content URL is requested exactly as given.
        return null;
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        listener.onSuccess(uploadSnapshot);
    }

    @Override
    public String getName() {
        return "News3DetailRequest";
    }
}
