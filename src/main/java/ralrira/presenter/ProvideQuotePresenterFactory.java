/*
 * Builds a QuotePresenter through RalriRaModule.createQuotePresenter from seven provided inputs.
 * On every call, get draws one value from each Provider and hands them to the static provide;
 * RalriRaComponent calls provide directly with values it builds itself. The listener may be null,
 * as RalriRaModule.getQuoteListener returns, because only the presenter itself is null-checked.
 */
package ralrira.presenter;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;

import app.http.request.RequestScheduler;
import app.ralrira.request.RalriRaListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A creation functions for {@link QuotePresenter}.
 *
 */
public final class ProvideQuotePresenterFactory implements Factory<QuotePresenter> {
  private final RalriRaModule module;

  /**
   * Unlike the graph factory, this one also needs a LifecycleOwner, because
   * QuotePresenter.subscribe passes it to the scheduler's observe.
   */
  private final Provider<LifecycleOwner> lifecycleProvider;

  private final Provider<Symbol> symbolProvider;

  private final Provider<QuoteListener> callbackProvider;

  private final Provider<RequestScheduler> schedulerProvider;

  private final Provider<RalriRaListener> dataSourceProvider;

  /**
   * Supplies the NewsCounter whose two counts QuotePresenter.subscribe passes to the scheduler,
   * second count first.
   */
  private final Provider<NewsCounter> detailModelProvider;

  private final Provider<Handler> handlerProvider;

  public ProvideQuotePresenterFactory(
      RalriRaModule module,
      Provider<LifecycleOwner> lifecycleProvider,
      Provider<Symbol> symbolProvider,
      Provider<QuoteListener> callbackProvider,
      Provider<RequestScheduler> schedulerProvider,
      Provider<RalriRaListener> dataSourceProvider,
      Provider<NewsCounter> detailModelProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
    this.symbolProvider = symbolProvider;
    this.callbackProvider = callbackProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.detailModelProvider = detailModelProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public QuotePresenter get() {
    return provide(
        module,
        lifecycleProvider.get(),
        symbolProvider.get(),
        callbackProvider.get(),
        schedulerProvider.get(),
        dataSourceProvider.get(),
        detailModelProvider.get(),
        handlerProvider.get());
  }

  /**
   * The argument order here differs from the QuotePresenter constructor: symbol and listener come
   * after the lifecycle owner, and createQuotePresenter puts them back in the constructor's order.
   */
  public static QuotePresenter provide(RalriRaModule module, LifecycleOwner lifecycle, Symbol symbol, QuoteListener callback, RequestScheduler scheduler, RalriRaListener dataSource, NewsCounter detailModel, Handler handler) {
    // Throws if the module returns null, so RalriRaPresenter can call setListener directly.
    return Preconditions.checkNotNull(module.createQuotePresenter(lifecycle, symbol, callback, scheduler, dataSource, detailModel, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
