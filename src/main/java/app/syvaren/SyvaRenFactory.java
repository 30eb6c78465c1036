/*
 * Used by SyvaRen.create and createDefault. get() combines services from the core module with the
 * source and key from the parameters. The key passes through StoreKeyProvider, so a null key
 * arrives as an empty string, and the constructor then falls back to the broker id.
 */
package app.syvaren;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.NetworkClientFactory;

/**
 * Assembles a SyvaRen from the core module and the store parameters. Build it through
 * newBuilder(); the constructor is private.
 */
public final class SyvaRenFactory implements SyvaRenProvider {

    private final CoreModule builder;
    private final StoreParams params;

    public static SyvaRenBuilder newBuilder() {
        return new SyvaRenBuilder();
    }

    /**
     * Each call builds a new SyvaRen; nothing is cached between calls.
     */
    @Override
    public SyvaRen get() {
        // Three core module services come first, then the source and the key, in the order the
        // SyvaRen constructor takes them.
        return new SyvaRen(
                AuthServiceFactory.provideAuthService(builder),
                EventBusFactory.provideEventBus(builder),
                NetworkClientFactory.provideNetworkClient(builder),
                params.getSource(),
                StoreKeyProvider.provideKey(params)
        );
    }

    private SyvaRenFactory(StoreParams params,
                               CoreModule module) {
        this.builder = module;
        this.params = params;
    }

    public static final class SyvaRenBuilder {
        private  StoreParams params;
        private  CoreModule context;

        private SyvaRenBuilder() {
        }

        public  SyvaRenBuilder setParams(StoreParams storeParams) {
            dagger.internal.Preconditions.checkNotNull(storeParams);
            this.params = storeParams;
            return this;
        }

        public  SyvaRenBuilder setContext(
                CoreModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.context = module;
            return this;
        }

        public SyvaRenProvider build() {
            // Neither value has a default, so a missing setParams or setContext makes build()
            // throw IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(params, StoreParams.class);
            dagger.internal.Preconditions.checkBuilderRequirement(context, CoreModule.class);
            return new SyvaRenFactory(
                    params,
                    context);
        }
    }
}
