/*
 * Builds a News3ViewModel from a News3ViewModelModule and a CoreModule. The Builder rejects null
 * in either setter and, in build(), fails if either module was never set. create() gathers each
 * constructor argument from a static provider or from the module, so every call yields a new view
 * model with its own list request, options and entity loader.
 */
package app.news.news3;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.TimeSourceFactory;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;

import dagger.internal.Preconditions;

public final class News3ViewModelFactory implements News3ViewModelComponent {
    private final CoreModule appComponent;
    private final News3ViewModelModule module;

    private News3ViewModelFactory(CoreModule appComponent, News3ViewModelModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The entity loader receives the value from TimeSourceFactory.provideTimeSource as its
     * SymbolCatalog.
     */
    private News3EntityLoader createModel() {
        return ViewModelModelProvider.provideModel(module, TimeSourceFactory.provideTimeSource(appComponent));
    }

    /**
     * Arguments are passed by position: LoggerFactory.provideLogger supplies the RequestScheduler,
     * and the listener is read from the module directly, without the null check the other
     * providers apply.
     */
    @Override
    public News3ViewModel create() {
        return
                new News3ViewModel(
                        LoggerFactory.provideLogger(appComponent),
                        module.getListener(),
                        LifecycleOwnerProvider.provideLifecycleOwner(module),
                        ViewModelStoreProvider.provideStore(module),
                        ViewModelOptionsProvider.provideOptions(module),
                        createModel());
    }

    /**
     * Both setters reject null at once and return the builder; build() throws if either module is
     * still unset.
     */
    public static final class Builder {
        private CoreModule appComponent;
        private News3ViewModelModule module;

        private Builder() {
        }

        public Builder setAppComponent(CoreModule module) {
            Preconditions.checkNotNull(module);
            this.appComponent = module;
            return this;
        }

        public Builder setModule(News3ViewModelModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public News3ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(module, News3ViewModelModule.class);
            return new News3ViewModelFactory(appComponent, module);
        }
    }
}
