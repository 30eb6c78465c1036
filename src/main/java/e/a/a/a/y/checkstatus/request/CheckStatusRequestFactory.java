package e.a.a.a.y.checkstatus.request;

import app.client.core.main.settings.AppSettings;

public final class CheckStatusRequestFactory implements f.a.b<CheckStatusRequest> {

    /**
     * Builds the request with only its settings; its other services are set afterwards.
     */
    public static CheckStatusRequest provideRequest(AppSettings settings) {
        return new CheckStatusRequest(settings);
    }
}
