package e.a.a.a.y.g.heatmap.request;

import app.trade.config.SymbolCatalog;

import dagger.internal.Factory;

/**
 * Builds the request with only its constructor argument; the component sets every other service
 * afterwards.
 */
public final class HeatmapRequestFactory implements Factory<HeatmapRequest> {
  public static HeatmapRequest provide(SymbolCatalog appComponent) {
    return new HeatmapRequest(appComponent);
  }
}
