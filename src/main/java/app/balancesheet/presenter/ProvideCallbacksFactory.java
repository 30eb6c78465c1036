package app.balancesheet.presenter;

import f.a.b;
import f.a.d_2;

/**
 * Provides the view callbacks; a null view passed to PresenterModule fails here.
 */
public final class ProvideCallbacksFactory implements b<StatementCallbacks> {
  public static StatementCallbacks provideCallbacks(PresenterModule instance) {
    StatementCallbacks provided = instance.getView();
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementCallbacks) provided;
  }
}
