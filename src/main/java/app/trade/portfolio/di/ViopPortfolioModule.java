/*
 * Holds the VIOP portfolio view and builds the request model and column loader for the component.
 * createLoader follows the stock module's steps, but reads the trader's VIOP columns and the VIOP
 * definition and tags the loader VIOP_PORTFOLIO. Its parameters take the definitions before the
 * session.
 */
package app.trade.portfolio.di;

import app.portfolio.request.ViopPortfolioRequest;
import app.settings.request.WatchlistLoader;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

import java.util.Map;

public class ViopPortfolioModule {


    /**
     * createModel passes this map as-is to ViopPortfolioRequest.create.
     */
    private Map<String, Integer> portfolioMap;

    private ViopPortfolioView view;


    public ViopPortfolioModule(ViopPortfolioView view) {
        this.view = view;
    }

    public ViopPortfolioView getView() {
        return view;
    }

    public ViopPortfolioRequest createModel() {
        return ViopPortfolioRequest.create(portfolioMap);
    }

    /**
     * Trader columns and defaults go to the primary setters and the VIOP definition's values to
     * the fallback setters.
     */
    public WatchlistLoader createLoader(UserCache userCache, TradeDefinitions tradeDefinitions, TradeSession tradeSession) {
        WatchlistLoader.Builder builder = WatchlistLoader.create(userCache,
                tradeDefinitions.getViopPortfolioDefinition().getColumnDefinitions());
        builder.withSymbols(tradeSession.getLastSelectedTrader().getViopPortfolioColumns().getColumns());
        builder.withKeys(tradeSession.getLastSelectedTrader().getViopPortfolioColumns().getDefaults());
        builder.withFallbackSymbols(tradeDefinitions.getViopPortfolioDefinition().getColumns());
        builder.withFallbackKeys(tradeDefinitions.getViopPortfolioDefinition().getDefaults());
        builder.withKey("VIOP_PORTFOLIO");
        return builder.build();
    }

    /**
     * The component builder uses this when no module is supplied; it assigns neither view nor
     * portfolioMap.
     */
    public ViopPortfolioModule() {}
}
