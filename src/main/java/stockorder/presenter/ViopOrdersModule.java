/*
 * Holds the view and request type for one orders screen and creates the objects the presenter
 * factories ask for. Its main job is createProviders, which builds one WatchlistLoader per daily
 * order definition. Each loader takes its keys and symbols from the last selected trader's
 * matching definition and falls back to the default definition's values.
 */
package stockorder.presenter;

import app.settings.request.WatchlistLoader;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

import com.mirovel.android.core.configuration.trademodel.SelsaNo;
import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;
import com.mirovel.android.core.modulestrade.model.order.request.ViopDailyOrdersQuery;

import stockorder.request.ViopDailyOrdersRequest;

import java.util.HashMap;
import java.util.Map;

public class ViopOrdersModule {
    private ViopOrdersView view;
    /**
     * Passed unchanged to ViopDailyOrdersRequest.create each time createRequest runs.
     */
    private int requestType;

    public ViopOrdersModule(ViopOrdersView view, int i) {
        this.view = view;
        this.requestType = i;
    }

    public ViopOrdersView getView() {
        return view;
    }

    public ViopDailyOrdersQuery createQuery() {
        return ViopDailyOrdersQuery.create();
    }

    public ViopDailyOrdersRequest createRequest() {
        return ViopDailyOrdersRequest.create(requestType);
    }

    /**
     * Reads the session's last selected trader at call time, so it requires a trader to have been
     * selected.
     */
    public SelsaNoCollection getTraderDefinitions(TradeSession session) {
        return session.getLastSelectedTrader().getViopDailyOrders();
    }

    /**
     * Each definition id must also exist in the last selected trader's collection, otherwise
     * definition2 is null and the builder calls fail. Definitions that share an id overwrite each
     * other in the map, so the last one wins.
     */
    public Map<String, WatchlistLoader> createProviders(UserCache userCache, TradeDefinitions tradeModels, TradeSession traderSession) {
        Map<String, WatchlistLoader> holders = new HashMap<>();
        SelsaNoCollection tradeDefinitions = tradeModels.getViopDailyOrderDefinition();
        for (int i = 0; i < tradeDefinitions.getDefinitions().count(); i++) {
            SelsaNo definition = tradeModels.getViopDailyOrderDefinition().getDefinitions().getByKey(tradeDefinitions.getDefinitions().getAt(i).getId());
            SelsaNo definition2 = traderSession.getLastSelectedTrader().getViopDailyOrders().getDefinition(definition.getId());
            // Column definitions come from the default definition, while the trader's own defaults
            // and columns are the primary keys and symbols and the default definition's values
            // serve as fallbacks.
            WatchlistLoader.Builder create = WatchlistLoader.create(userCache, definition.getColumnDefinitions());
            create.withKeys(definition2.getDefaults());
            create.withSymbols(definition2.getColumns());

            create.withFallbackKeys(definition.getDefaults());
            create.withFallbackSymbols(definition.getColumns());

            // For example, a definition named ALL gets the key VIOP_DAILY_ORDERS-ALL.
            create.withKey("VIOP_DAILY_ORDERS-" + definition.getName());

            WatchlistLoader provider = create.build();
            holders.put(definition2.getId(), provider);
        }
        return holders;
    }
}
