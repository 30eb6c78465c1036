/*
 * Creates heatmap requests from a symbol catalog: get pulls the catalog from its provider each
 * time, while the static provide takes one directly, as the request component does.
 */
package e.a.a.a.y.g.heatmap.request;

import app.trade.config.SymbolCatalog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeatmapRequestFactory implements Factory<HeatmapRequest> {
  private final Provider<SymbolCatalog> appComponentProvider;

  public HeatmapRequestFactory(Provider<SymbolCatalog> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public HeatmapRequest get() {
    return provide(appComponentProvider.get());
  }

  public static HeatmapRequest provide(SymbolCatalog appComponent) {
    return new HeatmapRequest(appComponent);
  }
}
