/*
 * Depth variant of the shared request: it targets the depth path, reads its header value from
 * getDepthMessage and hands each response, with its headers, to onDepthResponse.
 */
package app.seldalix.request;

import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;

public class DepthRequest extends AbstractSeldaLixRequest {
    /**
     * Protected, so instances come from DepthRequestFactory.
     */
    protected DepthRequest() {
        super();
    }

    @Override
    protected String getMessage(SeldaLixParser model) {
        return model.getDepthMessage();
    }

    @Override
    protected void fetchData(SeldaLixParser model, ResponseInfo responseInfo, String responseContent) {
        model.onDepthResponse(responseInfo, getResponseHeaders(), responseContent);
    }

    @Override
    protected String getPathSegment() {
        return "depth";
    }

    @Override
    public String getName() {
        return "SeldaLixLevelRequest";
    }
}
