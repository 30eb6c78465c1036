/*
 * Builds a GraphPresenter through RalriRaModule.createGraphPresenter from six provided inputs. On
 * every call, get pulls one value from each Provider and calls the module again. The static
 * provide lets RalriRaComponent pass values it has already built. Only the result is null-checked:
 * a null listener from its provider is passed through, and the presenter then drops events until
 * setListener is called.
 */
package ralrira.presenter;

import android.os.Handler;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.ChartRequest;

import app.http.request.RequestScheduler;
import app.ralrira.request.SymbolGraphView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A creation functions for {@link GraphPresenter}.
 *
 */
public final class ProvideGraphPresenterFactory implements Factory<GraphPresenter> {
  private final RalriRaModule module;

  private final Provider<Symbol> symbolProvider;

  private final Provider<GraphListener> callbackProvider;

  private final Provider<RequestScheduler> schedulerProvider;

  private final Provider<SymbolGraphView> dataSourceProvider;

  private final Provider<ChartRequest> detailModelProvider;

  private final Provider<Handler> handlerProvider;

  public ProvideGraphPresenterFactory(
      RalriRaModule module,
      Provider<Symbol> symbolProvider,
      Provider<GraphListener> callbackProvider,
      Provider<RequestScheduler> schedulerProvider,
      Provider<SymbolGraphView> dataSourceProvider,
      Provider<ChartRequest> detailModelProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.symbolProvider = symbolProvider;
    this.callbackProvider = callbackProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.detailModelProvider = detailModelProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GraphPresenter get() {
    return provide(
        module,
        symbolProvider.get(),
        callbackProvider.get(),
        schedulerProvider.get(),
        dataSourceProvider.get(),
        detailModelProvider.get(),
        handlerProvider.get());
  }

  public static GraphPresenter provide(RalriRaModule module, Symbol symbol, GraphListener callback, RequestScheduler scheduler, SymbolGraphView dataSource, ChartRequest detailModel, Handler handler) {
    // Throws NullPointerException with the given message when the module returns null, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNull(module.createGraphPresenter(symbol, callback, scheduler, dataSource, detailModel, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
