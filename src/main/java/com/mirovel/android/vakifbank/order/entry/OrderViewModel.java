/*
 * Extends the base trade user session so that submitting also fetches the user's licenses, and the
 * license outcome is forwarded as a second request. The license request and the submit request are
 * created once per instance and reused. The callback field feeds every license outcome except
 * onFailure into publishResult, which stores the list or null and runs the submit request through
 * the inherited dispatcher. Instances come from create(), which assembles the generated component.
 */
package com.mirovel.android.vakifbank.order.entry;

import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.vakifbank.license.GetUserLicenseRequest;
import com.mirovel.android.vakifbank.license.LicenseList;
import com.mirovel.android.vakifbank.license.LicenseListSubmitRequest;
import com.mirovel.android.vakifbank.license.TradeUserLicenseRequest;

import app.mirovel.core.MirovelCore;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.tradelog.request.TradeLogRequest;
import trade.callback.TradeRequestCallback;
import app.trade.login.LoginRequest;
import app.trade.session.SessionListener;
import app.trade.session.SessionModule;
import app.trade.session.TradeUserSession;

/**
 * Session that, on submit, posts the trade log as the base session does, asks for the user's
 * licenses and queues the result, or null on any failure, through a submit request.
 */
public class OrderViewModel extends TradeUserSession {

    /**
     * Shared by every publish: each result overwrites the list held here before the same request
     * object is executed again.
     */
    private LicenseListSubmitRequest state;
    private TradeUserLicenseRequest repository;

    protected OrderViewModel(String endpoint, TradeSession model, TradeDefinitions definitions, RequestScheduler scheduler, LoginRequest loginRequest, LoginRequest loginRequest2, TradeLogRequest logRequest, SessionListener listener) {
        super(endpoint, model, definitions, scheduler, loginRequest, loginRequest2, logRequest, listener);
        state = LicenseListSubmitRequest.create();
        repository = TradeUserLicenseRequest.create();
        // listener3 is already set here even though it is declared below, because Java runs field
        // initializers after super() returns and before the rest of the constructor body.
        repository.setCallback(listener3);
    }

    @Override
    protected void submit() {
        // The trade log of the base session is posted too, then the licences are fetched.
        super.submit();
        // A fresh header object is created for each submit, while the request object it is set on
        // stays the same one built in the constructor.
        repository.setHeader(new GetUserLicenseRequest());
        dispatcher.executeRequest(repository);
    }

    public static OrderViewModel create(SessionListener listener, String username) {

        com.mirovel.android.vakifbank.order.entry.DaggerPageComponent.Builder builder = com.mirovel.android.vakifbank.order.entry.DaggerPageComponent.builder();
        builder.setAppComponent(MirovelCore.getModule());
        // The listener and username go into the SessionModule, from which the component's
        // providers draw the session-side constructor arguments.
        builder.setModule(new SessionModule(listener, username));

        return builder.build().get();

    }

    private TradeRequestCallback<LicenseList> listener3 = new TradeRequestCallback<LicenseList>() {
        @Override
        public void onSuccess(ResponseInfo info, TradeResponse<LicenseList> response) {
            // A response that arrives through onSuccess but reports no success is published as
            // null, the same as the error callbacks.
            if (response.isSuccess()) {
                publishResult(response.getResponse());
            } else {
                publishResult((LicenseList) null);
            }
        }

        @Override
        public void onConfigError() {
            publishResult((LicenseList) null);
        }

        @Override
        public void onInvalidResponse(ResponseInfo info) {
            publishResult((LicenseList) null);
        }

        @Override
        public void onError() {
            publishResult((LicenseList) null);
        }

        // Nothing is published here, so in this case no submit request is executed.
        @Override
        public void onFailure(UploadSnapshot snapshot) {
        }
    };

    private void publishResult(LicenseList licenseList) {
        state.setLicenseList(licenseList);
        dispatcher.executeRequest(state);
    }
}
