/*
 * Wires a TelmeTorController from two modules. The TelmeTorModule supplies the lifecycle owner, a
 * new request, the callback and the symbols, while the CoreModule supplies the remaining
 * constructor argument. Each get call builds a separate controller with its own request, so
 * callers keep the instance they receive.
 */
package app.telmetor;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import dagger.internal.Preconditions;

/**
 * Builds a TelmeTorController from a CoreModule and a TelmeTorModule; both are required
 * before build.
 */
public final class TelmeTorComponent implements TelmeTorFactory {
    private final TelmeTorModule module;
    private final CoreModule appComponent;

    private TelmeTorComponent(CoreModule appComponent, TelmeTorModule module) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public TelmeTorController get() {
        return new TelmeTorController(LifecycleOwnerFactory.provideLifecycleOwner(module), LoggerFactory.provideLogger(appComponent), RequestFactory.provideRequest(module), module.getCallback(), module.getSymbols());
  }

  /**
   * Setters throw NullPointerException on a null argument right away, while build fails on
   * whichever module was never set.
   */
  public static final class Builder {
        private CoreModule appComponent;
        private TelmeTorModule module;
        private Builder() {}


        public Builder setAppComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
        public Builder setModule(TelmeTorModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }
        /**
         * Returns the component as a TelmeTorFactory, so callers can only reach get.
         */
        public TelmeTorFactory build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(module, TelmeTorModule.class);
            return new TelmeTorComponent(appComponent, module);
        }
  }


}
