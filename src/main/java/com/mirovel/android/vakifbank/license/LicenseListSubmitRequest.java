/*
 * Sends the user's license list as an unencrypted mobile-server form request to the address stored
 * under registerURL. The form has two fields: the trade user's account name and the license list
 * as JSON. Callers get an instance from create() and must set the list before the parameters are
 * built.
 */
package com.mirovel.android.vakifbank.license;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.ServiceBase;

public class LicenseListSubmitRequest extends ServiceBase {

    private LicenseList licenseList;

    protected LicenseListSubmitRequest() {
    }

    /**
     * Use this rather than the constructor, because the component injects the services that
     * getCachePolicy and getRequestParameters depend on.
     */
    public static LicenseListSubmitRequest create() {

        LicenseListSubmitComponent.Builder builder = LicenseListSubmitComponent.builder();
        builder.application(MirovelCore.getModule());
        builder.networkModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    @Override
    protected RequestUrl getCachePolicy() {
        // The address is read from the server URL configuration, under the key registerURL, each
        // time this method runs.
        String url = getServerUrls().getConfigValue("registerURL");
        return RequestUrl.of(url);
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
    }

    @Override
    protected void deliverFailure(ResponseInfo requestContext, String statusDescription) {
    }

    @Override
    protected void deliverSuccess(ResponseInfo requestContext, String clientResponseBody) {

    }

    @Override
    public String getName() {
        return "LicenseListSubmitRequest";
    }

    /**
     * The list must be set before getRequestParameters runs, or it is not sent.
     */
    public void setLicenseList(LicenseList licenseList) {
        this.licenseList = licenseList;
    }

    @Override
    protected RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.addParameter("reftext", getTradeSession().getTradeUser().getAccountName());
        // Without a list, the paketlist field is sent as an empty string, not as an empty JSON
        // array.
        builder.addParameter("paketlist", licenseList == null ? "" : licenseList.toJson());
        return builder.build();

    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_NOT_ENCRYPTED;
    }
}
