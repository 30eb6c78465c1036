/*
 * Hands out SymbolGraphRequest objects; SymbolGraphComponent builds and injects a new one for each
 * call.
 */
package app.ralrira.request;

public interface SymbolGraphProvider {
    SymbolGraphRequest get();
}
