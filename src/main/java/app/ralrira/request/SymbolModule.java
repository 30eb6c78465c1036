/*
 * Carries the symbol into RalriRaRequestComponent, where SymbolFactory rejects it if it is null.
 */
package app.ralrira.request;

import com.mirovel.android.core.configuration.model.Symbol;

public class SymbolModule {
    private Symbol symbol;

    public SymbolModule(Symbol symbol) {
        this.symbol = symbol;
    }

    public Symbol getSymbol() {
        return symbol;
    }
}
