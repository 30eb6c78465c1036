/*
 * Returns the module's symbol for the presenter, throwing a NullPointerException with the given
 * message when the module holds null.
 */
package app.balancesheet.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Preconditions;

public final class ProvideSymbolFactory {
  public static Symbol provideSymbol(PresenterModule instance) {
    Symbol provided = instance.getSymbol();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (Symbol) provided;
  }
}
