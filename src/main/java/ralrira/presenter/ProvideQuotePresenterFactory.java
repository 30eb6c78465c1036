package ralrira.presenter;

import android.os.Handler;

import androidx.lifecycle.k_2;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;

import app.http.request.RequestScheduler;
import app.ralrira.request.RalriRaListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creation functions for {@link QuotePresenter}.
 *
 */
public final class ProvideQuotePresenterFactory implements Factory<QuotePresenter> {
  /**
   * The lifecycle argument travels first here but is reordered by the module into the
   * QuotePresenter constructor. Keep the argument positions aligned when editing either signature.
   */
  public static QuotePresenter provide(RalriRaModule module, k_2 lifecycle, Symbol symbol, QuoteListener callback, RequestScheduler scheduler, RalriRaListener dataSource, NewsCounter detailModel, Handler handler) {
    // Throws if the module returns null, so RalriRaPresenter can call setListener directly.
    return Preconditions.checkNotNull(module.createQuotePresenter(lifecycle, symbol, callback, scheduler, dataSource, detailModel, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
