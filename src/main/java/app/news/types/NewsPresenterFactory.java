/*
 * Builds a NewsPresenter from a CoreModule and a CallbackHolder. The Builder collects both, checks
 * each setter for null and, in build(), checks that neither was left unset. get() then creates a
 * new presenter on every call, pairing the network client from the core module with the held
 * callback.
 */
package app.news.types;

import app.mirovel.core.CoreModule;
import app.mirovel.core.NetworkClientFactory;
import dagger.internal.Preconditions;

public final class NewsPresenterFactory implements NewsPresenterComponent {
    private final CoreModule appComponent;
    private final CallbackHolder callbackHolder;

    private NewsPresenterFactory(CoreModule appComponent, CallbackHolder callbackHolder) {
        this.appComponent = appComponent;
        this.callbackHolder = callbackHolder;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The network client fills the presenter's LabelData parameter, from which refresh() later
     * reads the news type list.
     */
    @Override
    public NewsPresenter get() {
        return
                new NewsPresenter(
                        NetworkClientFactory.provideNetworkClient(appComponent),
                        callbackHolder.getCallback());
    }

    public static final class Builder {
        private CoreModule appComponent;
        private CallbackHolder callbackHolder;

        private Builder() {
        }

        /**
         * Passing null fails right away through Preconditions.checkNotNull, before anything is stored.
         */
        public Builder setAppComponent(CoreModule mod) {
            Preconditions.checkNotNull(mod);
            this.appComponent = mod;
            return this;
        }

        /**
         * Only the holder is checked here; a holder wrapping a null callback passes, and
         * NewsPresenter.refresh then skips delivery.
         */
        public Builder setCallbackHolder(CallbackHolder holder) {
            Preconditions.checkNotNull(holder);
            this.callbackHolder = holder;
            return this;
        }

        /**
         * checkBuilderRequirement throws if a setter was never called, so the factory always holds
         * both inputs.
         */
        public NewsPresenterComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(callbackHolder, CallbackHolder.class);
            return new NewsPresenterFactory(appComponent, callbackHolder);
        }
    }
}
