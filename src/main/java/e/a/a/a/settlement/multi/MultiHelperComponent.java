/*
 * Component that builds a SettlementMultiHelper from two settlement requests and two core
 * services. Its Builder collects a SettlementSourceModule and a CoreModule, build() will not
 * proceed unless both were set, and each get() call constructs a new helper whose from and to
 * requests come from the source module.
 */
package e.a.a.a.settlement.multi;

import app.mirovel.core.CoreModule;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.LoggerFactory;
import dagger.internal.Preconditions;

public final class MultiHelperComponent implements SettlementMultiHelperProvider {
    private final CoreModule app;
    private final SettlementSourceModule source;

    public static final class Builder {
        private CoreModule app;
        private SettlementSourceModule source;

        private Builder() {
        }

        public Builder setSource(SettlementSourceModule settlementSourceModule) {
            this.source = Preconditions.checkNotNull(settlementSourceModule);
            return this;
        }

        public Builder setApp(CoreModule coreModule) {
            this.app = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public SettlementMultiHelperProvider build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class when
            // its setter was never called; the setters already reject null.
            Preconditions.checkBuilderRequirement(this.source, SettlementSourceModule.class);
            Preconditions.checkBuilderRequirement(this.app, CoreModule.class);
            return new MultiHelperComponent(this.source, this.app);
        }
    }

    private MultiHelperComponent(SettlementSourceModule settlementSourceModule, CoreModule coreModule) {
        this.source = settlementSourceModule;
        this.app = coreModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SettlementMultiHelper get() {
        // Arguments follow the helper constructor's order: the from request, then the to request,
        // then two services taken from the core module.
        return new SettlementMultiHelper(FromSessionProvider.provide(this.source), ToSessionProvider.provide(this.source), LoggerFactory.provideLogger(this.app), NetworkClientFactory.provideNetworkClient(this.app));
    }
}
