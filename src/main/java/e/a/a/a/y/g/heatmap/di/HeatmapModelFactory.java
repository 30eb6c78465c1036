/*
 * Supplies the heatmap color scale from HeatmapModule's getModel as a Dagger Factory; get() and
 * the static provideModel both return the result of that call.
 */
package e.a.a.a.y.g.heatmap.di;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapColorScale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatmapModelFactory implements Factory<HeatmapColorScale> {
  private final HeatmapModule module;

  public HeatmapModelFactory(HeatmapModule module) {
    this.module = module;
  }

  @Override
  public HeatmapColorScale get() {
    return provideModel(module);
  }

  public static HeatmapColorScale provideModel(HeatmapModule instance) {
    // A null model fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.getModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
