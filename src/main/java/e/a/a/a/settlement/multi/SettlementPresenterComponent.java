/*
 * Component that assembles a SettlementPresenter from a SettlementModule and a CoreModule. Its
 * Builder requires both before build(). Each get() constructs a new presenter whose requests,
 * symbol, listener and multi helper come from the module, with two further services from the core
 * module.
 */
package e.a.a.a.settlement.multi;

import app.mirovel.core.CoreModule;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.LoggerFactory;
import dagger.internal.Preconditions;

public final class SettlementPresenterComponent implements PresenterProvider {
    private final CoreModule app;
    private final SettlementModule module;

    public static final class Builder {
        private SettlementModule module;
        private CoreModule app;

        private Builder() {
        }

        public Builder setModule(SettlementModule settlementModule) {
            this.module = Preconditions.checkNotNull(settlementModule);
            return this;
        }

        public Builder setApp(CoreModule coreModule) {
            this.app = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public PresenterProvider build() {
            Preconditions.checkBuilderRequirement(this.module, SettlementModule.class);
            Preconditions.checkBuilderRequirement(this.app, CoreModule.class);
            return new SettlementPresenterComponent(this.module, this.app);
        }
    }

    private SettlementPresenterComponent(SettlementModule settlementModule, CoreModule coreModule) {
        this.app = coreModule;
        this.module = settlementModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SettlementPresenter get() {
        // Arguments follow the presenter constructor's order; SymbolProvider and ListenerProvider
        // throw a NullPointerException when the module holds a null symbol or listener.
        return new SettlementPresenter(LoggerFactory.provideLogger(this.app), SettlementSessionProvider.provide(this.module), SettlementDataProvider.provide(this.module), SymbolProvider.provide(this.module), ListenerProvider.provide(this.module), NetworkClientFactory.provideNetworkClient(this.app), createMultiHelper());
    }

    private SettlementMultiHelper createMultiHelper() {
        // The helper is built for the module's symbol, which is read through SymbolProvider
        // separately from the symbol passed to the presenter.
        return MultiHelperProvider.provide(this.module, SymbolProvider.provide(this.module));
    }
}
