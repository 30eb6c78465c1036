package e.a.a.a.y.g.heatmap.di;

import e.a.a.a.y.g.heatmap.request.HeatmapRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's heatmap request and turns a null result into an immediate exception.
 */
public final class HeatmapRequestProvidesFactory implements Factory<HeatmapRequest> {
  public static HeatmapRequest provideRequest(HeatmapModule instance) {
    return Preconditions.checkNotNull(instance.getRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
