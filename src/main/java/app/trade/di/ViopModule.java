/*
 * Configures the viop order setup: it keeps a StockTradeListener view and a ModifyAction, and
 * creates order forms, requests, contract lists and contract presenters on demand. The
 * ModifyAction is passed into every ViopOrderForm from provideOrderModel. The other creating
 * methods delegate to static create methods each time.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyAction;

import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.http.request.RequestScheduler;
import app.trade.inject.TradeContractPresenter;
import trade.order.request.ViopOrderRequest;
import app.trade.order.viop.ViopOrderForm;
import trade.request2.TradeContractListRequest;

public class ViopModule {
    protected ModifyAction keyProvider;
    protected StockTradeListener view;

    public ViopModule(StockTradeListener view, ModifyAction keyProvider) {
        this.view = view;
        this.keyProvider = keyProvider;
    }

    public ViopOrderForm provideOrderModel(TradeDefinitions dataStore, TradeSession remoteSource) {
        return ViopOrderForm.create(dataStore, remoteSource, keyProvider);
    }

    public TradeContractListRequest provideTypes() {
        return TradeContractListRequest.create();
    }

    public StockTradeListener getView() {
        return view;
    }

    public ViopOrderRequest<ViopOrderModifyRequest> getSubscriptionStore() {
        return ViopOrderRequest.createViopOrderRequest();
    }


    /**
     * This method is package-private, so only code in app.trade.di, such as
     * ProvideViopOrderFactory, can call it.
     */
    FormCheckRunnable getOrderProvider() {
        return FormCheckRunnable.create();
    }

    /**
     * Passes its arguments to TradeContractPresenter.create in the same order.
     */
    public TradeContractPresenter provideContractPresenter(RequestScheduler requestScheduler,
                                                           TradeContractListRequest subscriptionStore,
                                                           SymbolCatalog accountProvider,
                                                           Stats logger) {
        return TradeContractPresenter.create(requestScheduler, subscriptionStore, accountProvider, logger);
    }

}
