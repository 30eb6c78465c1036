/*
 * Builds LicenseController instances from a CoreModule and a LicenseModule. Each builder setter
 * rejects null, and build throws if either module was never set. get makes a new controller on
 * every call. It takes the scheduler from LoggerFactory.provideLogger and the request and listener
 * from the two LicenseModule provider classes.
 */
package license.list;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;

import dagger.internal.Preconditions;

final class LicenseControllerFactory implements LicenseController.LicenseControllerProvider {
  private final CoreModule component;
  private final LicenseModule module;

  private LicenseControllerFactory(CoreModule component, LicenseModule module) {
    this.component = component;
    this.module = module;
  }

  public static LicenseControllerFactoryBuilder newBuilder() {
    return new LicenseControllerFactoryBuilder();
  }

  @Override
  public LicenseController get() {
    // Each call makes a fresh request through LicenseModule.createRequest, so two controllers
    // never share a request object.
    return new LicenseController(LoggerFactory.provideLogger(component),
        LicenseModule_ProvideRequestFactory.provideRequest(module),
        LicenseModule_ProvideListenerFactory.provideListener(module));
  }

  static final class LicenseControllerFactoryBuilder {
    private CoreModule component;

    private LicenseModule module;

    private LicenseControllerFactoryBuilder() {
    }

    public LicenseControllerFactoryBuilder setComponent(CoreModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    public LicenseControllerFactoryBuilder setModule(LicenseModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public LicenseController.LicenseControllerProvider build() {
      Preconditions.checkBuilderRequirement(component, CoreModule.class);
      Preconditions.checkBuilderRequirement(module, LicenseModule.class);
      return new LicenseControllerFactory(component, module);
    }
  }
}
