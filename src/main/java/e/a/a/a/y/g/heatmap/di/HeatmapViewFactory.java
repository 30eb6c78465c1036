/*
 * Supplies the view held by HeatmapModule, the one passed to its constructor; Preconditions turns
 * a null view into a NullPointerException before the presenter constructor runs.
 */
package e.a.a.a.y.g.heatmap.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatmapViewFactory implements Factory<HeatmapView> {
  private final HeatmapModule module;

  public HeatmapViewFactory(HeatmapModule module) {
    this.module = module;
  }

  @Override
  public HeatmapView get() {
    return provideView(module);
  }

  public static HeatmapView provideView(HeatmapModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
