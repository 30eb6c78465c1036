/*
 * Builds HeatmapPresenter instances from a HeatmapModule and the app-wide CoreModule. The Builder
 * takes both and rejects null for each, and build fails unless both are set. Each get call then
 * makes a new presenter from the module's view, request and model plus two values provided from
 * the app module.
 */
package e.a.a.a.y.g.heatmap.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import dagger.internal.Preconditions;

public final class HeatmapPresenterComponent implements HeatmapPresenterProvider {
  private final HeatmapModule module;

  private final CoreModule appComponent;

  private HeatmapPresenterComponent(CoreModule appComponentParam,
      HeatmapModule moduleParam) {
    this.module = moduleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public HeatmapPresenter get() {
    // Nothing is cached: each call asks the module again for view, request and model, and the
    // logger and network client provisions fill the scheduler and label-data parameters in that
    // order.
    return new HeatmapPresenter(HeatmapViewFactory.provideView(module), HeatmapRequestProvidesFactory.provideRequest(module), HeatmapModelFactory.provideModel(module), LoggerFactory.provideLogger(appComponent), NetworkClientFactory.provideNetworkClient(appComponent));
  }

  public static final class Builder {
    private HeatmapModule module;

    private CoreModule appComponent;

    private Builder() {
    }

    public Builder module(HeatmapModule moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder appComponent(CoreModule appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public HeatmapPresenterProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      Preconditions.checkBuilderRequirement(module, HeatmapModule.class);
      return new HeatmapPresenterComponent(appComponent, module);
    }
  }
}
