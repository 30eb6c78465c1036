package app.market.providers;

/**
 * Request provider interface.
 */
public interface MarketSymbolListProvider {

    /**
     * Each call returns a newly built request.
     */
    MarketSymbolListRequest get();
}
