/*
 * Wires a RalriRaPresenter and its quote and graph presenters from a RalriRaModule and a
 * CoreModule. get builds everything on each call. getSymbol is called several times along the way,
 * but RalriRaModule.loadSymbol looks the symbol up only once, so all three presenters start with
 * the same Symbol object. Both sub-presenters receive the module's listeners, which are null in
 * RalriRaModule, and RalriRaPresenter's constructor then sets its own listeners on them.
 */
package ralrira.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.MainHandlerFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.TimeSourceFactory;
import app.ralrira.request.RalriRaListener;

import dagger.internal.Preconditions;

/**
 * A creation functions for {@link RalriRaPresenter}.
 *
 */
public final class RalriRaComponent implements ComponentProvider {
    private final CoreModule appComponent;
    private final RalriRaModule module;

    /**
     * Creates a builder for {@link RalriRaComponent}.
     *
     * @return
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Dependency injection for the active symbol.
     *
     * @return symbol
     */
    private Symbol getSymbol() {
        // The value from TimeSourceFactory.provideTimeSource is passed as the SymbolCatalog used
        // for the lookup.
        return ProvideSymbolFactory.provide(module, TimeSourceFactory.provideTimeSource(appComponent));
    }

    /**
     * Dependency injection for symbol detail data table.
     *
     * @return symbolData
     */
    private RalriRaListener getSymbolData() {
        return ProvideSymbolDataFactory.provide(module, getSymbol());
    }

    /**
     * Dependency injection for symbol detail with graph table.
     *
     * @return graphPresenter
     */
    private GraphPresenter getGraphPresenter() {
        // The logger from LoggerFactory fills the RequestScheduler parameter, and the graph view
        // and ChartRequest come from the module's factory methods.
        return ProvideGraphPresenterFactory.provide(module, getSymbol(), module.getGraphListener(), LoggerFactory.provideLogger(appComponent), ProvideRepositoryFactory.provide(module), ProvideDetailGroupFactory.provide(module), MainHandlerFactory.provideMainHandler(appComponent));
    }

    /**
     * Dependency injection for symbol detail with quote table.
     *
     * @return quotePresenter
     */
    private QuotePresenter getQuotePresenter() {
        // getSymbolData calls getSymbol again, which with RalriRaModule returns the same object
        // already passed as the symbol argument.
        return ProvideQuotePresenterFactory.provide(module, ProvideLifecycleOwnerFactory.provide(module), getSymbol(), module.getQuoteListener(), LoggerFactory.provideLogger(appComponent), getSymbolData(), ProvideDetailModelFactory.provide(module), MainHandlerFactory.provideMainHandler(appComponent));
    }

    /**
     * Dependency injection for complete symbol detail table.
     *
     * @return table
     */
    @Override
    public RalriRaPresenter get() {
        // Arguments are evaluated left to right, so the symbol is loaded before either
        // sub-presenter is built. The event bus fills the UserCache parameter, and the network
        // client becomes accountInfo, which canBuySell and canAddToMyPage use.
        return new RalriRaPresenter(getSymbol(), ProvideDetailInfoFactory.provide(module), ProvideViewFactory.provide(module), EventBusFactory.provideEventBus(appComponent), NetworkClientFactory.provideNetworkClient(appComponent),  getQuotePresenter(), getGraphPresenter());
    }

    private RalriRaComponent(CoreModule appComponent, RalriRaModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static final class Builder {
        private CoreModule appComponent;
        private RalriRaModule module;

        public Builder appComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        private Builder() {}

        public Builder module(RalriRaModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public ComponentProvider build() {
            // Throws IllegalStateException if either module was never set; the setters already
            // reject null.
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(module, RalriRaModule.class);
            return new RalriRaComponent(appComponent, module);
        }
    }
}
