/*
 * Dagger factory for the CloudSelsaNoRequest the presenter runs to load definitions, taken from
 * PresenterModule.provideHeader. get delegates to the static provide, which rejects a null result
 * by throwing NullPointerException.
 */
package app.orderbook.presenter;

import app.settings.request.CloudSelsaNoRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderFactory
        implements Factory<CloudSelsaNoRequest> {
    private final PresenterModule module;

    public HeaderFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public CloudSelsaNoRequest get() {
        return provide(module);
    }

    public static CloudSelsaNoRequest provide(PresenterModule module) {
        CloudSelsaNoRequest cloudSelsaNoRequest = module.provideHeader();
        Preconditions.checkNotNull(cloudSelsaNoRequest, "Cannot return null from a non-@Nullable @Provides method");
        return cloudSelsaNoRequest;
    }
}
