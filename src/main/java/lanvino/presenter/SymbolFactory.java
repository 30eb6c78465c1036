/*
 * Supplies the symbol held by a LanviNoModule. provideSymbol is called directly by
 * LanviNoPresenterProviderImpl and throws a NullPointerException with the given message when the
 * symbol is null.
 */
package lanvino.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolFactory implements Factory<Symbol> {
  private final LanviNoModule module;

  public SymbolFactory(LanviNoModule module) {
    this.module = module;
  }

  @Override
  public Symbol get() {
    return provideSymbol(module);
  }

  public static Symbol provideSymbol(LanviNoModule module) {
    return Preconditions.checkNotNull(module.getSymbol(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
