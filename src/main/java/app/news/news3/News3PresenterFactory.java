/*
 * Builds a News3Presenter from two modules: a News3Module for the per-presenter parts and a
 * CoreModule for shared services. The Builder takes both, rejects a null in either setter at once
 * and, in build(), fails if either was never set. create() then asks each static provider for its
 * piece, so every call builds a new presenter from the module's create methods.
 */
package app.news.news3;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.TimeSourceFactory;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;

import dagger.internal.Preconditions;

public final class News3PresenterFactory implements News3PresenterComponent {
    private final News3Module module;
    private final CoreModule appComponent;

    private News3PresenterFactory(CoreModule appComponent, News3Module module) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Values are passed by position to the presenter constructor, so LoggerFactory.provideLogger
     * supplies the RequestScheduler and NetworkClientFactory.provideNetworkClient supplies the
     * LabelData.
     */
    @Override
    public News3Presenter create() {
        return
                new News3Presenter(
                        News3LoaderProvider.provideLoader(module),
                        News3StoreProvider.provideStore(module),
                        News3EntityProvider.provideEntity(module),
                        LoggerFactory.provideLogger(appComponent),
                        News3CallbackProvider.provideCallback(module),
                        News3OptionsProvider.provideOptions(module),
                        createModel(),
                        NetworkClientFactory.provideNetworkClient(appComponent));
    }

    /**
     * The entity loader receives the value from TimeSourceFactory.provideTimeSource as its
     * SymbolCatalog.
     */
    private News3EntityLoader createModel() {
        return News3ModelProvider.provideModel(module, TimeSourceFactory.provideTimeSource(appComponent));
    }

    /**
     * Both setters return the builder for chaining; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private News3Module module;
        private CoreModule appComponent;

        private Builder() {
        }

        public Builder setAppComponent(CoreModule module) {
            Preconditions.checkNotNull(module);
            this.appComponent = module;
            return this;
        }

        public Builder setModule(News3Module module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public News3PresenterComponent build() {
            // checkBuilderRequirement throws when a module was never set and names the missing
            // class.
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(module, News3Module.class);
            return new News3PresenterFactory(appComponent, module);
        }
    }
}
