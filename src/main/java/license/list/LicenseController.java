/*
 * Runs a license-list request and hands its results to a caller's LicenseListener. create
 * assembles the controller through LicenseControllerFactory from the app's core module and a
 * LicenseModule that holds the listener. The constructor then points the request at proxyListener.
 * execute passes the request to the RequestScheduler, and proxyListener forwards each of the three
 * callbacks the request raises to the LicenseListener method of the same name through runAsync.
 */
package license.list;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;

@Deprecated
public class LicenseController extends AsyncBase {

    private RequestScheduler requestSender;
    private LicenseListRequest request;
    private LicenseListener listener;

    LicenseController(RequestScheduler requestSender, LicenseListRequest request, LicenseListener listener) {
        this.requestSender = requestSender;
        this.request = request;
        // proxyListener is already set here because Java runs field initializers before the
        // constructor body. The proxy reads listener only when a callback fires, so assigning
        // listener on the next line still works.
        request.setListener(proxyListener);
        this.listener = listener;
    }

    private LicenseRequestListener proxyListener = new LicenseRequestListener() {

        @Override
        public void onFailure(UploadSnapshot requestData) {
            runAsync(() -> listener.onFailure(requestData));
        }

        @Override
        public void onSuccess(LicenseList licenseList) {
            runAsync(() -> listener.onSuccess(licenseList));
        }

        @Override
        public void onError(ResponseInfo responseInfo, String data) {
            runAsync(() -> listener.onError(responseInfo, data));
        }
    };

    public static LicenseController create(LicenseListener listener) {
        LicenseControllerFactory.LicenseControllerFactoryBuilder builder = LicenseControllerFactory.newBuilder();
        builder.setComponent(MirovelCore.getModule());
        builder.setModule(new LicenseModule(listener));
        return builder.build().get();
    }

    public void execute() {
        requestSender.executeRequest(request);
    }

    interface LicenseControllerProvider {
        LicenseController get();
    }
}
