package ralrira.presenter;

import android.os.Handler;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.ChartRequest;

import app.http.request.RequestScheduler;
import app.ralrira.request.SymbolGraphView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creation functions for {@link GraphPresenter}.
 *
 */
public final class ProvideGraphPresenterFactory implements Factory<GraphPresenter> {
  /**
   * Forwards every dependency unchanged to the module. The module decides which arguments the
   * presenter actually keeps, and the handler is passed through without being stored.
   */
  public static GraphPresenter provide(RalriRaModule module, Symbol symbol, GraphListener callback, RequestScheduler scheduler, SymbolGraphView dataSource, ChartRequest detailModel, Handler handler) {
    // A null presenter throws at creation time rather than at the first refresh.
    return Preconditions.checkNotNull(module.createGraphPresenter(symbol, callback, scheduler, dataSource, detailModel, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
