package app.orderbook.presenter;

import app.settings.request.CloudSelsaNoRequest;

import f.a.b;
import f.a.d_2;

public final class HeaderFactory
        implements b<CloudSelsaNoRequest> {
    /**
     * Rejects a null definition request from the module with the message given, rather than
     * handing null to the presenter.
     */
    public static CloudSelsaNoRequest provide(PresenterModule module) {
        CloudSelsaNoRequest cloudSelsaNoRequest = module.provideHeader();
        d_2.a(cloudSelsaNoRequest, "Cannot return null from a non-@Nullable @Provides method");
        return cloudSelsaNoRequest;
    }
}
