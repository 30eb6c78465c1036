/*
 * Assembles an ExchangeBuySellPresenter from an ExchangeModule, a CoreModule and a
 * ConfigurationFactory. The Builder requires both modules and fills in the configuration factory
 * before calling the private constructor. Each get() then builds a new presenter with its view,
 * exchange type, request objects and lifecycle owner from the exchange module, its services from
 * the core module, and warrant market settings from the configuration provider. Nothing is cached,
 * so each get() creates new request objects and looks up the settings again.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import com.mirovel.android.vakifbank.model.configuration.ConfigurationFactory;
import com.mirovel.android.vakifbank.model.configuration.ConfigurationProvider;
import com.mirovel.android.vakifbank.model.configuration.WarrantMarketSettings;

import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.TimeSourceFactory;

import dagger.internal.Preconditions;

public final class ExchangeBuySellComponent implements PresenterProvider {
    private final ExchangeModule exchangeModule;
    private final CoreModule coreModule;
    private final ConfigurationFactory configurationFactory;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Resolves the settings on every call by passing the configuration factory, plus the core
     * module's dispatcher and app info, to ConfigurationProvider; nothing is kept between calls.
     */
    private WarrantMarketSettings getWarrantMarketSettings() {
        return ConfigurationProvider.provideConfiguration(
                configurationFactory,
                DispatcherFactory.provideDispatcher(coreModule),
                AppInfoFactory.provideAppInfo(coreModule));
    }

    @Override
    public ExchangeBuySellPresenter get() {
        // The arguments follow the presenter constructor's parameter order: view, exchange type,
        // request scheduler, portfolio request, order request, symbol catalog, settings, lifecycle
        // owner.
        return new ExchangeBuySellPresenter(
                ProvideViewFactory.provideView(exchangeModule),
                ProvideExchangeTypeFactory.provideExchangeType(exchangeModule),
                LoggerFactory.provideLogger(coreModule),
                ProvideOrderHolderFactory.provideOrderHolder(exchangeModule),
                ProvideOrderSubmitterFactory.provideOrderSubmitter(exchangeModule),
                TimeSourceFactory.provideTimeSource(coreModule),
                getWarrantMarketSettings(),
                ProvideLifecycleOwnerFactory.provideLifecycleOwner(exchangeModule));
    }

    private ExchangeBuySellComponent(CoreModule coreModule, ExchangeModule exchangeModule, ConfigurationFactory configurationFactory) {
        this.exchangeModule = exchangeModule;
        this.coreModule = coreModule;
        this.configurationFactory = configurationFactory;
    }

    public static final class Builder {
        private CoreModule coreModule;
        private ExchangeModule exchangeModule;
        private ConfigurationFactory configurationFactory;

        public Builder setAppModule(CoreModule module) {
            Preconditions.checkNotNull(module);
            this.coreModule = module;
            return this;
        }

        private Builder() {}

        public Builder setPresentationModule(ExchangeModule module) {
            Preconditions.checkNotNull(module);
            this.exchangeModule = module;
            return this;
        }

        public PresenterProvider build() {
            // Each check throws IllegalStateException if that module was never set, so
            // setAppModule and setPresentationModule must both run before build.
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            Preconditions.checkBuilderRequirement(exchangeModule, ExchangeModule.class);
            // the configuration module falls back to a default instance
            if (configurationFactory == null) {
                configurationFactory = new ConfigurationFactory();
            }
            return new ExchangeBuySellComponent(coreModule, exchangeModule, configurationFactory);
        }
    }

}
