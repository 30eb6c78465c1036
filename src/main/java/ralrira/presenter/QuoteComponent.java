/*
 * Builds a QuotePresenter from a PresenterModule and a CoreModule without going through
 * RalriRaModule. The builder requires both modules before build succeeds. Each get creates a new
 * presenter for the module's stored symbol and listener, asking the module again for a request and
 * a NewsCounter.
 */
package ralrira.presenter;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.ralrira.request.RalriRaListener;

import dagger.internal.Preconditions;

/**
 * A creation functions for {@link QuotePresenter}.
 *
 */
public final class QuoteComponent implements QuotePresenter.PresenterFactory {
    private final PresenterModule presenterModule;
    private final CoreModule appComponent;

    /**
     * Creates a builder for {@link QuoteComponent}.
     *
     * @return
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Dependency injection for symbol detail data table.
     *
     * @return symbolData
     */
    private RalriRaListener getSymbolData() {
        // The symbol passed is the module's stored one, the same object the presenter receives in
        // get.
        return ProvideSymbolDataSourceFactory.provide(presenterModule, presenterModule.getSymbol());
    }

    /**
     * Dependency injection for symbol detail with quote table.
     *
     * @return quotePresenter
     */
    @Override
    public QuotePresenter get() {
        // The logger from LoggerFactory fills the RequestScheduler parameter. The listener comes
        // straight from the module, so a null there leaves the presenter dropping events until
        // setListener is called.
        return new QuotePresenter(presenterModule.getSymbol(), presenterModule.getListener(), ProvideLifecycleFactory.provide(presenterModule), LoggerFactory.provideLogger(appComponent), getSymbolData(), ProvideDetailModelProxyFactory.provide(presenterModule));
    }

    private QuoteComponent(PresenterModule presenterModule, CoreModule appComponent) {
        this.presenterModule = presenterModule;
        this.appComponent = appComponent;
    }

    public static final class Builder {
        private PresenterModule presenterModule;
        private CoreModule appComponent;

        public Builder presenterModule(PresenterModule presenterModule) {
            // A null module is rejected with NullPointerException as soon as it is passed.
            Preconditions.checkNotNull(presenterModule);
            this.presenterModule = presenterModule;
            return this;
        }

        private Builder() {}

        public Builder appComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public QuotePresenter.PresenterFactory build() {
            // Throws IllegalStateException naming the missing module if either setter was never
            // called.
            Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            return new QuoteComponent(presenterModule, appComponent);
        }
    }
}
