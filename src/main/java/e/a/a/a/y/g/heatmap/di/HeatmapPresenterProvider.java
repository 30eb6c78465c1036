/*
 * Hands out a ready HeatmapPresenter; HeatmapPresenterComponent implements it.
 */
package e.a.a.a.y.g.heatmap.di;

public interface HeatmapPresenterProvider {
  HeatmapPresenter get();
}
