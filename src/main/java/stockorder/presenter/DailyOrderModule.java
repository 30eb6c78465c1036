/*
 * Supplies the parts a DailyOrderPresenter is built from: the view it was given, a fresh stock
 * daily order request and query, the current trader's daily order account definitions, and one
 * WatchlistLoader per account. The factory classes in this package call these methods from their
 * get methods, so a method runs again each time its factory is asked.
 */
package stockorder.presenter;

import app.settings.request.WatchlistLoader;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.trademodel.SelsaNo;
import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;
import com.mirovel.android.core.modulestrade.model.order.request.StockDailyOrdersQuery;
import stockorder.request.StockDailyOrderRequest;

import java.util.HashMap;
import java.util.Map;

public class DailyOrderModule {

    private DailyOrderView view;

    public DailyOrderModule(DailyOrderView view, int type) {
        this.view = view;
    }

    public StockDailyOrderRequest createRequest() {
        return StockDailyOrderRequest.create();
    }

    public DailyOrderView getView() {
        return view;
    }

    public StockDailyOrdersQuery getSessionProvider() {
        return StockDailyOrdersQuery.create();
    }

    /**
     * Returns the collection the presenter reads its account list from. The provider map built
     * below is keyed by ids from this same trader collection.
     */
    public SelsaNoCollection getTradeModel(TradeSession tradeSession) {
        return tradeSession.getLastSelectedTrader().getStockDailyOrders();
    }

    public Map<String, WatchlistLoader> createProviders(UserCache cache, TradeDefinitions tradeDefinitions, TradeSession tradeSession) {
        Map<String, WatchlistLoader> providers = new HashMap<>();
        SelsaNoCollection definitionCollection = tradeDefinitions.getStockDailyOrderDefinition();

        // Each base definition is paired with the last selected trader's definition of the same
        // id. The trader's defaults and columns become the loader's keys and symbols, and the base
        // definition's defaults and columns become the fallbacks.
        for(int i=0;i<definitionCollection.getDefinitions().count();i++){
            SelsaNo def1 = (SelsaNo) tradeDefinitions.getStockDailyOrderDefinition().getDefinitions()
                    .getByKey(definitionCollection.getDefinitions().getAt(i).getId());
            SelsaNo def2 = tradeSession.getLastSelectedTrader().getStockDailyOrders().getDefinition(def1.getId());

            WatchlistLoader.Builder builder = WatchlistLoader.create(cache, def1.getColumnDefinitions());
            builder.withKeys(def2.getDefaults());
            builder.withSymbols(def2.getColumns());
            builder.withFallbackKeys(def1.getDefaults());
            builder.withFallbackSymbols(def1.getColumns());
            // The loader key joins a fixed prefix and the definition name, so a definition named
            // Open gives STOCK_DAILY-Open.
            builder.withKey("STOCK_DAILY-"+def1.getName());
            WatchlistLoader loader=builder.build();
            // Keyed by id, so if two definitions share an id, the later loader replaces the
            // earlier one.
            providers.put(def2.getId(),loader);
        }

        return providers;
    }
}
