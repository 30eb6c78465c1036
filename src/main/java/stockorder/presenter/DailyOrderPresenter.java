/*
 * Loads the day's stock orders, sorts them into per-account lists and reports the outcome to a
 * DailyOrderView. reload clears the previous lists and sends the request. The request's callback,
 * held in the listener field, then files each order under every account whose status codes match
 * it, optionally regroups each list into parent and child chains, and calls the view.
 * loadAccountOrders separately posts the WatchlistLoader kept for one account and passes its
 * result to onMessage. Every view call goes through runAsync from AsyncBase.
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
import com.mirovel.android.core.modulestrade.model.order.request.StockDailyOrdersQuery;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrderList;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import stockorder.request.StockDailyOrderRequest;
import trade.callback.TradeRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyOrderPresenter extends AsyncBase {

    private RequestScheduler requestSender;
    private StockDailyOrderRequest request;
    private DailyOrderView view;
    private StockDailyOrdersQuery session;
    private IndexedItemList<SelsaNo> accounts;
    private Map<String,WatchlistLoader> providersByAccount;
    private Map<String,List<StockDailyOrder>>ordersByAccount;

    protected DailyOrderPresenter(RequestScheduler requestSender, StockDailyOrderRequest request, DailyOrderView view, UserCache userCache,
            SelsaNoCollection model, Map<String, WatchlistLoader> providers,
                                  StockDailyOrdersQuery sessionProvider) {
        this.requestSender = requestSender;
        this.request = request;
        // listener is set by a field initializer, and field initializers run before the
        // constructor body, so the callback registered here is not null.
        request.setCallback(listener);
        this.view = view;
        // The account definitions come from the trader collection the module supplies; their ids
        // are the keys of both maps.
        this.accounts = model.getDefinitions();
        this.providersByAccount=providers;
        this.session=sessionProvider;
    }

    /**
     * The map is created on first use under the presenter's lock; only that creation is
     * synchronized, not the reads and writes on the map.
     */
    private synchronized Map<String, List<StockDailyOrder>> getOrdersByAccount() {
        if(ordersByAccount==null){
            ordersByAccount=new HashMap<>();
        }
        return ordersByAccount;
    }

    public void reload() {
        // The map is emptied before each request so lists from an earlier load do not carry into
        // this one. The view is handed this same map rather than a copy, so this also empties what
        // the view was last given.
        getOrdersByAccount().clear();
        request.setHeader(getSession());

        requestSender.executeRequest(request);


    }

    public StockDailyOrdersQuery getSession() {
        return session;
    }

    /**
     * Builds the component from the app module and a new DailyOrderModule for this view, then
     * returns the presenter that the component's get supplies.
     */
    public static DailyOrderPresenter create(DailyOrderView view, int type) {
        ViopOrdersComponent.Builder builder = ViopOrdersComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.dailyOrderModule(new DailyOrderModule(view, type));
        PresenterProvider2 component = builder.build();
        return component.get();
    }

    public void loadAccountOrders(String str) {
        // An id with no loader does nothing. Each call replaces the loader's callback before
        // posting the loader.
        WatchlistLoader provider = providersByAccount.get(str);
        if(provider!=null){
            provider.setCallback(new ModelLoadCallback(str) {
                @Override
                public void onModelLoaded(ColumnSelection system, final String message) {
                    runAsync(() -> {
                        view.onMessage(system, message);
                    });
                }
            });
            requestSender.post(provider);
        }
    }

    public SelsaNo getAccount(String key){
        return accounts.getByKey(key);
    }

    public IndexedItemList<SelsaNo> getAccounts() {
        return accounts;
    }

    private TradeRequestCallback<StockDailyOrderList> listener=new TradeRequestCallback<StockDailyOrderList>() {
        @Override
        public void onFailure(UploadSnapshot payload) {
            runAsync(()->{
                view.onRequest(payload);
            });
        }

        @Override
        public void onConfigError() {
            runAsync(()->{
                view.onRefresh();
            });
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, TradeResponse<StockDailyOrderList>dailyOrders) {
            StockDailyOrderList result = dailyOrders.getResponse();
            List<StockDailyOrder> orders = result.getOrders();
            // Every order is tested against every account, so one order can land in several lists,
            // and those lists then share the same order objects. Each account gets an empty list
            // once there is at least one order; with no orders the map stays empty. For example,
            // take account A with codes 1 and 2 and account B with code *: an order with status 2
            // goes to both accounts, and one with status 3 goes only to B.
            for (int i=0; i<orders.size(); i++) {

                 for(int k=0;k<accounts.count();k++){
                     SelsaNo selsaNo=accounts.getAt(k);
                     if(getOrdersByAccount().get(selsaNo.getId())==null){
                         getOrdersByAccount().put(selsaNo.getId(),new ArrayList<>());
                     }
                     if(selsaNo.getStatusCodes().contains(orders.get(i).getStatusCode())||selsaNo.getStatusCodes().contains("*")){
                         getOrdersByAccount().get(selsaNo.getId()).add(orders.get(i));
                     }
                 }
            }
            // Regrouping runs before the view is called, so the view only sees the flattened
            // lists.
            if (session.isEnabled()) {
                groupOrders(orders);
            }
            // The view gets the map in both cases; a response that is not a success also passes
            // its error id and info message.
            if(dailyOrders.isSuccess()){
                runAsync(()-> {
                    view.onLoadedOrders(responseInfo, getOrdersByAccount());
                });
            }else{
                runAsync(()->{
                    view.onLoadedPage(responseInfo, getOrdersByAccount(), dailyOrders.getErrorId(), dailyOrders.getInfoMessage());
                });
            }

        }

        @Override
        public void onInvalidResponse(ResponseInfo responseInfo) {
            runAsync(()->{
                view.onLoaded(responseInfo);
            });

        }

        @Override
        public void onError() {
            runAsync(()->{
                view.onClear();
            });

        }
    };

    private void groupOrders(List<StockDailyOrder> result) {

        // Each account list is flattened against the full response, so an order whose parent sits
        // in another account can still get a parent code. Putting a new value under a key that is
        // already present does not change the HashMap's structure, so the entry-set loop can
        // continue.
        for(Map.Entry<String,List<StockDailyOrder>>entry:getOrdersByAccount().entrySet()){
            OrderChainFlattener flattener = new OrderChainFlattener(entry.getValue(), result);
            List<StockDailyOrder>flattened=flattener.flattenOrders();
            getOrdersByAccount().put(entry.getKey(),flattened);
        }

    }

}
