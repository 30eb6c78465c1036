/*
 * Hands out an injected HeatmapRequest; HeatmapRequestComponent implements it.
 */
package e.a.a.a.y.g.heatmap.request;

public interface HeatmapRequestProvider {
  HeatmapRequest get();
}
