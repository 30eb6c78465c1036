/*
 * Hand-written Dagger-style component that assembles an OrderBookPresenter from a PresenterModule
 * and a CoreModule. The Builder collects both modules, and get passes the result of each factory's
 * static provide to the presenter constructor. Nothing is cached, so every get call runs the
 * module's provider methods again and builds a new presenter.
 */
package app.orderbook.presenter;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;

import dagger.internal.Preconditions;

public final class PresenterComponent
        implements PresenterProvider {
    private final PresenterModule module;

    private final CoreModule context;

    public static PresenterComponent.Builder builder() {
        return new PresenterComponent.Builder();
    }

    @Override
    public OrderBookPresenter get() {
        // Arguments are passed by position to the protected constructor, so their order must match
        // its parameter list.
        return new OrderBookPresenter(SymbolFactory.provide(this.module), LoggerFactory.provideLogger(this.context), NetworkClientFactory.provideNetworkClient(this.context), ListenerFactory.provide(this.module), HeaderFactory.provide(this.module), ListTypeFactory.provide(this.module), SideFactory.provide(this.module), GroupFactory.provide(this.module), SummaryHeaderFactory.provide(this.module));
    }

    private PresenterComponent(PresenterModule module, CoreModule context) {
        this.module = module;
        this.context = context;
    }

    /**
     * Mutable until build is called; each setter returns the builder so calls can be chained.
     */
    public static final class Builder {
        private PresenterModule module;

        private CoreModule context;

        private Builder() {
        }

        /**
         * The argument goes through Preconditions.checkNotNull before it is stored, and build() checks again with the
         * class, so a component is never built without both modules set.
         */
        public Builder module(PresenterModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder context(CoreModule context) {
            Preconditions.checkNotNull(context);
            this.context = context;
            return this;
        }

        public PresenterProvider build() {
            Preconditions.checkBuilderRequirement(this.module, PresenterModule.class);
            Preconditions.checkBuilderRequirement(this.context, CoreModule.class);
            return new PresenterComponent(this.module, this.context);
        }
    }
}
