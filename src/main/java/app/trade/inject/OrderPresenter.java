/*
 * Loads a stock list for an OrderView. When connected it runs a TradeStockListRequest through the
 * scheduler; otherwise it reads the list from the SymbolCatalog cache. The constructor attaches
 * the listener to the request, so results arrive through its three callbacks, which pass view
 * updates to runAsync. setView must be called before load or before any callback fires, because
 * every path reads the view field.
 */
package app.trade.inject;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.logging.AsyncBase;
import app.trade.config.SymbolCatalog;
import app.trade.config.Stats;
import app.trade.config.TradeDefinitions;
import com.mirovel.android.core.configuration.model.TradeStockList;
import trade.request2.TradeStockListListener;
import trade.request2.TradeStockListRequest;

public class OrderPresenter extends AsyncBase {

    private RequestScheduler service;
    private TradeStockListRequest depthStream;
    private SymbolCatalog dataSource;
    private Stats settings;
    private OrderView view;


    private TradeStockListListener listener = new TradeStockListListener() {
        @Override
        public void onNoData() {
            runAsync(view::showPlaceholder);
        }

        @Override
        public void onFailure(ErrorCode errorCode, int code, String message) {

            // A failed request falls back to the cached list instead of showing an error, so the
            // view receives the same call as in the offline path.
            runAsync(() ->
                    view.showSymbol(dataSource.getStockList())
            );

        }

        @Override
        public void onListLoaded(TradeStockList stockList) {
            runAsync(() ->
                    view.showSymbol(stockList)
            );
        }
    };

    protected OrderPresenter(RequestScheduler service,
                            TradeStockListRequest depthStream, TradeDefinitions tradeSetupManager,
                             SymbolCatalog dataCache,
                            Stats ordSettings) {
        this.service = service;
        this.settings = ordSettings;
        this.depthStream = depthStream;
        this.dataSource = dataCache;
        // The listener is registered once here, so load can run the same request again without
        // attaching it anew.
        depthStream.setListener(listener );
    }


    public static OrderPresenter newInstance(RequestScheduler service, TradeStockListRequest depthStream,
                                             TradeDefinitions tradeSetupManager, SymbolCatalog dataSource,
                                             Stats ordSettings) {
        return new OrderPresenter(service,depthStream,tradeSetupManager,dataSource,ordSettings);
    }

    /**
     * Builds through OrderPresenterComponent, using the app-wide core module and a new
     * DepthModule.
     */
    public static OrderPresenter create() {
        OrderPresenterComponent.Builder builder = OrderPresenterComponent.builder();
        builder.setApplicationComponent(MirovelCore.getModule());
        builder.setModule(new DepthModule());
        return builder.build().get();
    }

    public void setView(OrderView view) {
        this.view = view;
    }

    public void load() {
        if (settings.isConnected())
            service.executeRequest(depthStream);
        else {
            // Offline, the cached list is shown directly on the calling thread, not through
            // runAsync.
            view.showSymbol(dataSource.getStockList());
        }
    }
}
