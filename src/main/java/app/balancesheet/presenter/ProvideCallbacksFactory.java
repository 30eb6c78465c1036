/*
 * Returns the module's view for the presenter, throwing a NullPointerException with the given
 * message when the module holds null.
 */
package app.balancesheet.presenter;

import dagger.internal.Preconditions;

public final class ProvideCallbacksFactory {
  public static StatementCallbacks provideCallbacks(PresenterModule instance) {
    StatementCallbacks provided = instance.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementCallbacks) provided;
  }
}
