package app.balancesheet.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import f.a.b;
import f.a.d_2;

/**
 * Provides the symbol; a null symbol passed to PresenterModule fails here.
 */
public final class ProvideSymbolFactory implements b<Symbol> {
  public static Symbol provideSymbol(PresenterModule instance) {
    Symbol provided = instance.getSymbol();
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (Symbol) provided;
  }
}
