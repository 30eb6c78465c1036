/*
 * Loads daily orders and column settings and pushes the results to a ViopOrdersView. Calling reset
 * clears the per-model order cache and runs the request. The request reports back through
 * orderListener, which sorts the orders into lists per trade model via addOrders and hands the
 * cache map itself to the view. Calling loadOrders posts the WatchlistLoader for one model, and
 * its callback sends the loaded columns to the view. Every view call goes through runAsync.
 */
package stockorder.presenter;

import app.client.shared.core.util.collection.IndexedItemList;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.settings.request.WatchlistLoader;
import app.trade.config.UserCache;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.trademodel.SelsaNo;
import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.ViopDailyOrdersQuery;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrderList;

import stockorder.request.ViopDailyOrdersRequest;

import trade.callback.TradeRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViopOrdersPresenter extends AsyncBase {

    protected RequestScheduler logger;
    /**
     * Trade model definitions taken from the collection given at construction; addOrders iterates
     * them to decide where each order goes.
     */
    protected IndexedItemList<SelsaNo> tradeModels;
    private Map<String, WatchlistLoader> modelHolders;
    /**
     * Created lazily by getOrders. Keys are trade model ids and values are lists of orders, and
     * the view receives this same map rather than a copy.
     */
    private Map<String, List<ViopDailyOrder>> orderCache;
    private ViopDailyOrdersQuery listener;
    private ViopDailyOrdersRequest tradeLogger;
    private ViopOrdersView view;
    /**
     * Receives the outcome of the daily orders request; the constructor registers it on the
     * request.
     */
    private TradeRequestCallback<ViopDailyOrderList> orderListener = new TradeRequestCallback<ViopDailyOrderList>() {
        @Override
        public void onSuccess(ResponseInfo responseInfo, TradeResponse<ViopDailyOrderList> response) {
            // On a failed response the view still gets the current cache, which reset has cleared,
            // together with the error id and info message.
            if (!response.isSuccess()) {
                runAsync(() -> view.showFilteredOrders(responseInfo, getOrders(), response.getErrorId(), response.getInfoMessage()));
            } else {
                onOrdersLoaded(responseInfo, response.getResponse().getOrders());
            }
        }

        @Override
        public void onInvalidResponse(ResponseInfo responseInfo) {
            runAsync(() -> view.showOrderStatus(responseInfo));
        }

        @Override
        public void onError() {
            runAsync(() -> view.showLoading());
        }

        @Override
        public void onFailure(UploadSnapshot uploadSnapshot) {
            runAsync(() -> view.showTradeSettings(uploadSnapshot));
        }

        @Override
        public void onConfigError() {
            runAsync(() -> view.hideLoading());
        }
    };

    protected ViopOrdersPresenter(RequestScheduler taskRunner, ViopDailyOrdersRequest tradeLogger, ViopOrdersView view, UserCache userManager, SelsaNoCollection tradeModels, Map<String, WatchlistLoader> providers, ViopDailyOrdersQuery listener) {
        this.logger = taskRunner;
        this.tradeLogger = tradeLogger;
        // Registers the listener before any request can run, so responses from reset always reach
        // orderListener.
        tradeLogger.setCallback(orderListener);
        this.view = view;
        this.tradeModels = tradeModels.getDefinitions();
        this.modelHolders = providers;
        this.listener = listener;
    }

    /**
     * Builds the presenter through ViopOrdersPresenterComponent, so every collaborator comes from
     * the core module and a new ViopOrdersModule wrapping this view and trade source.
     */
    public static ViopOrdersPresenter create(ViopOrdersView view, int tradeSource) {
        ViopOrdersPresenterComponent.Builder builder = ViopOrdersPresenterComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        ViopOrdersPresenterComponent.Builder builder2 = builder;
        builder2.viopOrdersModule(new ViopOrdersModule(view, tradeSource));
        return builder2.build().get();
    }

    public SelsaNo getTradeModel(String modelId) {
        return tradeModels.getByKey(modelId);
    }

    public IndexedItemList<SelsaNo> getTradeModels() {
        return tradeModels;
    }

    /**
     * Synchronized so that two threads reaching the null check at the same moment cannot each
     * create a separate map.
     */
    protected synchronized Map<String, List<ViopDailyOrder>> getOrders() {
        if (orderCache == null) {
            orderCache = new HashMap<>();
        }
        return orderCache;
    }

    /**
     * An unknown model id does nothing. Otherwise the callback is replaced on every call, and the
     * anonymous ModelLoadCallback carries modelId through to view.showMessage.
     */
    public void loadOrders(String modelId) {
        WatchlistLoader provider = modelHolders.get(modelId);
        if (provider != null) {
            provider.setCallback(new ModelLoadCallback(modelId) {
                @Override
                public void onModelLoaded(ColumnSelection columns, String modelName) {
                    runAsync(() -> view.showMessage(columns, modelName));
                }
            });
            logger.post(provider);
        }
    }

    /**
     * The cache must be cleared first because addOrders appends to existing lists; without this,
     * each reload would duplicate every order.
     */
    public void reset() {
        getOrders().clear();
        tradeLogger.setHeader(getListener());
        logger.executeRequest(tradeLogger);
    }

    public ViopDailyOrdersQuery getListener() {
        return listener;
    }

    /**
     * Orders are sorted into the cache before the view is notified, so showOrders sees the updated
     * lists.
     */
    protected void onOrdersLoaded(ResponseInfo responseInfo, List<ViopDailyOrder> orders) {
        addOrders(orders);
        runAsync(() -> view.showOrders(responseInfo, getOrders()));
    }

    // sorts each order into the lists of all trade models whose status codes match it ("*" matches any)
    protected void addOrders(List<ViopDailyOrder> orders) {
        // Empty lists are created for every model on the first pass, but only when at least one
        // order arrives; with an empty orders list, no keys are added. For example, model A with
        // codes {1} and model B with {*}: an order with status 1 lands in both lists, while status
        // 2 lands only in B.
        for (int i = 0; i < orders.size(); i++) {
            for (int j = 0; j < tradeModels.count(); j++) {
                SelsaNo tradeModel = tradeModels.getAt(j);
                if (getOrders().get(tradeModel.getId()) == null) {
                    getOrders().put(tradeModel.getId(), new ArrayList<>());
                }
                if (tradeModel.getStatusCodes().contains(orders.get(i).getStatusCode()) ||
                        tradeModel.getStatusCodes().contains("*")) {
                    getOrders().get(tradeModel.getId()).add(orders.get(i));
                }
            }
        }
    }
}
