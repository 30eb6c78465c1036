package trade.logger;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.ContextFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;

import dagger.internal.Preconditions;

/**
 * Builds a TradeLogger from a CoreModule and a CallbackHolder, drawing the context, scheduler and
 * other collaborators from the core module. Each get() call creates a new TradeLogger, and with it
 * a new database helper. Builder.build requires both parts to have been set.
 */
final class TradeLoggerFactory implements TradeLogger.Provider {
    private final CoreModule appComponent;
    private final CallbackHolder holder;

    private TradeLoggerFactory(CoreModule coreModule, CallbackHolder callbackHolder) {

        this.appComponent = coreModule;
        this.holder = callbackHolder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The logging flag passed to TradeLogger is the core module's isMockEnabled value, so save
     * does nothing unless that returns true.
     */
    @Override
    public TradeLogger get() {
        return new TradeLogger(ContextFactory.provideContext(this.appComponent), AuthServiceFactory.provideAuthService(this.appComponent), EventBusFactory.provideEventBus(this.appComponent), this.appComponent.isMockEnabled(), LoggerFactory.provideLogger(this.appComponent), this.holder.getCallback());
    }

    static final class Builder {
        private CoreModule appComponent;
        private CallbackHolder holder;

        private Builder() {
        }

        public Builder appComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder holder(CallbackHolder holder) {
            Preconditions.checkNotNull(holder);
            this.holder = holder;
            return this;
        }

        /**
         * Throws IllegalStateException if either the core module or the holder was never set.
         */
        public TradeLogger.Provider build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(this.holder, CallbackHolder.class);
            return new TradeLoggerFactory(this.appComponent, this.holder);
        }
    }
}
