/*
 * Trade variant of the shared request: it targets the trades path, uses getTransactionMessage for
 * its header value and hands each response, with its headers, to onTransactionResponse.
 */
package app.seldalix.request;

import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;

public class TradeRequest extends AbstractSeldaLixRequest {

    /**
     * Protected, so instances come from TradeRequestFactory.
     */
    protected TradeRequest() {
        super();
    }

    @Override
    protected String getMessage(SeldaLixParser model) {
        return model.getTransactionMessage();
    }

    @Override
    protected void fetchData(SeldaLixParser model, ResponseInfo responseInfo, String responseContent) {
        model.onTransactionResponse(responseInfo, getResponseHeaders(), responseContent);
    }

    @Override
    protected String getPathSegment() {
        return "trades";
    }

    @Override
    public String getName() {
        return "SeldaLixTransactionRequest";
    }
}
