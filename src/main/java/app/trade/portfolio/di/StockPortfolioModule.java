/*
 * Holds the stock portfolio screen's view and detailed flag, and builds the request model and the
 * column watchlist loader that the component wires into the presenter. createLoader takes its
 * primary columns and defaults from the session's last selected trader and passes the stock
 * portfolio definition's columns and defaults through the fallback setters.
 */
package app.trade.portfolio.di;

import app.portfolio.request.StockPortfolioRequest;
import app.settings.request.WatchlistLoader;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

public class StockPortfolioModule {

    public StockPortfolioModule(StockPortfolioView view, boolean detailedData) {
        this.view = view;
        this.detailed = detailedData;
    }

    private StockPortfolioView view;

    /**
     * Passed through the component as the presenter's autoRefresh flag.
     */
    private boolean detailed;

    /**
     * The builder starts from the user cache and the definition's column definitions, then gets
     * trader values and definition values from separate setters.
     */
    public WatchlistLoader createLoader(UserCache userCache, TradeSession tradeSession, TradeDefinitions tradeDefinitions) {
        WatchlistLoader.Builder builder = WatchlistLoader.create(userCache,
                tradeDefinitions.getStockPortfolioDefinition().getColumnDefinitions());
        builder.withSymbols(tradeSession .getLastSelectedTrader().getStockPortfolioColumns().getColumns());
        builder.withKeys(tradeSession.getLastSelectedTrader().getStockPortfolioColumns().getDefaults());
        builder.withFallbackSymbols(tradeDefinitions.getStockPortfolioDefinition().getColumns());
        builder.withFallbackKeys(tradeDefinitions.getStockPortfolioDefinition().getDefaults());
        // This is the same key string that StockPortfolioPresenter.setSortOrder uses to look up
        // its column selection.
        builder.withKey("STOCK_PORTFOLIO");
        return builder.build();
    }

    public StockPortfolioView getView() {
        return view;
    }

    /**
     * Each call returns whatever StockPortfolioRequest.create gives; the module keeps no reference
     * to it.
     */
    public StockPortfolioRequest createModel() {
        return StockPortfolioRequest.create();
    }

    public boolean isDetailed() {
        return this.detailed;
    }
}
