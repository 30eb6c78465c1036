/*
 * Supplies the heatmap request from HeatmapModule's getRequest, which builds a new request through
 * HeatmapRequest.create on each call; a null result fails with a NullPointerException.
 */
package e.a.a.a.y.g.heatmap.di;

import e.a.a.a.y.g.heatmap.request.HeatmapRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatmapRequestProvidesFactory implements Factory<HeatmapRequest> {
  private final HeatmapModule module;

  public HeatmapRequestProvidesFactory(HeatmapModule module) {
    this.module = module;
  }

  @Override
  public HeatmapRequest get() {
    return provideRequest(module);
  }

  public static HeatmapRequest provideRequest(HeatmapModule instance) {
    return Preconditions.checkNotNull(instance.getRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
