/*
 * Supplies the my-page model, built from the user cache's my-page settings, and a new
 * RecentSymbols from RecentSymbols.create().
 */
package app.market.providers;

import license.list.RecentSymbols;
import app.trade.config.UserCache;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

public class PageModuleProvider {
    public SymbolDataCollection provideMarketModel(UserCache storage) {
        return SymbolDataCollection.fromSymbolData(storage.getMyPageSettings());
    }

    public RecentSymbols providePortfolioBuilder() {
        return RecentSymbols.create();
    }
}
