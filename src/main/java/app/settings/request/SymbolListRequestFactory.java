/*
 * Creates a SymbolListRequest straight from its constructor around a given SymbolCatalog.
 */
package app.settings.request;

import app.trade.config.SymbolCatalog;

public final class SymbolListRequestFactory {

    public static SymbolListRequest create(SymbolCatalog settings) {
        return new SymbolListRequest(settings);
    }
}
