/*
 * Builds LabelPresenter instances from the app-wide CoreModule and a LabelModule. build fails
 * without the app module but creates a default LabelModule when none was given. Each get call
 * makes a new presenter with a request built anew by the module.
 */
package e.a.a.a.y.label.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import dagger.internal.Preconditions;

public final class LabelPresenterComponent implements LabelPresenterProvider {
  private final CoreModule appComponent;

  private final LabelModule module;

  private LabelPresenterComponent(CoreModule appComponentParam,
      LabelModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public LabelPresenter get() {
    // Logger and network client provisions fill the dispatcher and label-data parameters, in that
    // order, around the module's request.
    return new LabelPresenter(LoggerFactory.provideLogger(appComponent), LabelRequestProvidesFactory.provideRequest(module), NetworkClientFactory.provideNetworkClient(appComponent));
  }

  public static final class Builder {
    private LabelModule module;

    private CoreModule appComponent;

    private Builder() {
    }

    public Builder appComponent(CoreModule appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder module(LabelModule moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public LabelPresenterProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      if (module == null) {
        this.module = new LabelModule();
      }
      return new LabelPresenterComponent(appComponent, module);
    }
  }
}
