/*
 * Turns a SymbolModule into its Symbol and refuses a null symbol with a NullPointerException.
 */
package app.ralrira.request;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Preconditions;

public final class SymbolFactory implements dagger.internal.Factory<Symbol> {
    private SymbolModule module;

    public SymbolFactory(SymbolModule module) {
        this.module = module;
    }

    @Override
    public Symbol get() {
        return provideSymbol(module);
    }

    /**
     * With this constructor, module stays null, so only the static provideSymbol is usable.
     */
    public SymbolFactory() {
    }

    public static Symbol provideSymbol(SymbolModule instance) {
    Symbol symbol = instance.getSymbol();
    return Preconditions.checkNotNull(symbol, "Cannot return null from a non-@Nullable @Provides method");
  }
}
