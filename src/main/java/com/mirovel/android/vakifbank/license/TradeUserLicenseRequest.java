/*
 * Fetches the current user's licenses. The request is keyed by GetUserLicenseRequest, and its
 * response body is parsed into a LicenseList that goes to the callback. Instances come from
 * create(), which injects their services through UserLicenseComponent.
 */
package com.mirovel.android.vakifbank.license;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import trade.callback.TradeRequestCallback;
import trade.request.KeyedTradeRequest;

public class TradeUserLicenseRequest extends KeyedTradeRequest<GetUserLicenseRequest, LicenseList> {


    protected TradeUserLicenseRequest() {
    }

    public static TradeUserLicenseRequest create() {

        UserLicenseComponent.Builder builder = UserLicenseComponent.builder();
        builder.application(MirovelCore.getModule());
        builder.networkModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    @Override
    public void setCallback(TradeRequestCallback<LicenseList> callback) {
        super.setCallback(callback);
    }

    @Override
    protected void parseResponse(ResponseInfo responseInfo, String body) {
        // Any exception in this block is logged and reported through failParse with an empty
        // message. That includes an exception thrown by the callback's own onSuccess.
        try {
            getCallback().onSuccess(responseInfo, new UserLicenseListParser(getUserInformation(), body).execute());
        } catch (Exception e) {
            LogFacade.logThrowable("TradeUserLicenseRequest", e);
            failParse("");
        }
    }

    @Override
    public String getName() {
        return "TradeUserLicenseRequest";
    }
}
