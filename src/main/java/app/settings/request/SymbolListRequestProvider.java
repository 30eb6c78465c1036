/*
 * Supplies a SymbolListRequest through a single get method.
 */
package app.settings.request;

public interface SymbolListRequestProvider {

    SymbolListRequest get();
}
