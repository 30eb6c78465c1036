/*
 * Assembles a WarrantFilterPresenter from three modules. The Builder requires a CoreModule, a
 * WarrantFilterListenerHolder and a ConfigurationModule. get() then takes the listener from the
 * holder, the warrant settings from the configuration, and the presenter's RequestScheduler from
 * the CoreModule's logger provider, and passes them to a new presenter.
 */
package com.mirovel.android.vakifbank.warrant;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import com.mirovel.android.vakifbank.model.configuration.ConfigurationModule;
import com.mirovel.android.vakifbank.model.configuration.VarantSettingsProvider;
import dagger.internal.Preconditions;

public final class WarrantFilterComponent implements WarrantFilterProvider {
    /**
     * Wraps the result listener; it is read only when get() builds a presenter.
     */
    private final WarrantFilterListenerHolder listenerHolder;

    private final ConfigurationModule configuration;

    private final CoreModule application;

    private WarrantFilterComponent(CoreModule application, WarrantFilterListenerHolder listenerHolder,
                                   ConfigurationModule configuration) {
        this.listenerHolder = listenerHolder;

        this.configuration = configuration;
        this.application = application;

    }

    /**
     * Returns an empty Builder; WarrantFilterPresenter.create fills it in.
     */
    public static Builder create() {
        return new Builder();
    }

    @Override
    public WarrantFilterPresenter get() {
        return new WarrantFilterPresenter(WarrantFilterListenerFactory.provideListener(listenerHolder),
                VarantSettingsProvider.provideVarantSettings(configuration),
                LoggerFactory.provideLogger(application)
        );
    }

    public static final class Builder {
        private CoreModule application;

        private WarrantFilterListenerHolder listenerHolder;

        private ConfigurationModule configuration;

        private Builder() {
        }

        public Builder application(CoreModule application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder listenerHolder(WarrantFilterListenerHolder listenerHolder) {
            this.listenerHolder = Preconditions.checkNotNull(listenerHolder);
            return this;
        }

        public Builder configuration(ConfigurationModule configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        /**
         * All three modules are required; a missing one fails the build before any presenter can
         * be made.
         */
        public WarrantFilterProvider build() {
            Preconditions.checkBuilderRequirement(application, CoreModule.class);
            Preconditions.checkBuilderRequirement(listenerHolder, WarrantFilterListenerHolder.class);
            Preconditions.checkBuilderRequirement(configuration, ConfigurationModule.class);
            return new WarrantFilterComponent(application, listenerHolder, configuration);
        }
    }
}
