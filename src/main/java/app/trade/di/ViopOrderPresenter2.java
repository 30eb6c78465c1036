/*
 * Drives the VIOP order entry screen: a FormCheckRunnable checks or validates the ViopOrderForm2
 * on the RequestScheduler, buy and sell send a request built from the form through the shared
 * ViopOrderRequest, and a TradeContractPresenter refreshes contracts when a symbol cannot be
 * resolved. The constructor registers the form listener, request callback and ViopSymbolListener,
 * so a presenter from create is ready. The list getters read the last selected trader from
 * marketData, while the find methods look keys up in tradeConfig. Listener results reach the
 * ViopOrderView through runAsync.
 */
package app.trade.di;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.inject.TradeContractPresenter;
import app.trade.inject.TradeContractView;
import app.trade.order.viop.ViopOrderForm2;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractList;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.FormListener;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import trade.callback.TradeRequestCallback;
import trade.order.request.ViopOrderRequest;

import java.util.ArrayList;
import java.util.List;

public class ViopOrderPresenter2 extends AsyncBase {

    protected TradeDefinitions tradeConfig;

    protected TradeSession marketData;

    protected SymbolCatalog symbolRepository;

    protected ViopOrderForm2 orderComponent;

    protected ViopOrderRequest<NewViopOrderRequest> orderCollection;

    protected RequestScheduler orderInteractor;

    protected ViopOrderView view;

    protected FormCheckRunnable orderStore;

    protected ViopSymbolListener symbolHolder;

    protected TradeContractPresenter symbolSearcher;

    /**
     * The two listener fields are initialized before this body runs, so they are non-null when
     * registered with the store and the collection.
     */
    protected ViopOrderPresenter2(TradeDefinitions tradeConfig, TradeSession marketData,
                                  SymbolCatalog symbolRepository, ViopOrderForm2 orderComponent, FormCheckRunnable orderStore, ViopOrderRequest<NewViopOrderRequest> orderCollection,
                                  RequestScheduler orderInteractor, ViopOrderView view, TradeContractPresenter symbolSearcher) {
        this.tradeConfig = tradeConfig;
        this.marketData = marketData;
        this.symbolRepository = symbolRepository;
        this.orderComponent = orderComponent;
        this.orderStore = orderStore;
        orderStore.setListener(orderListener);
        orderStore.setForm(orderComponent);
        this.orderCollection = orderCollection;
        orderCollection.setCallback(validationListener);
        this.orderInteractor = orderInteractor;
        this.view = view;
        this.symbolSearcher = symbolSearcher;
        symbolHolder = new ViopSymbolListener();
        symbolSearcher.setListener(symbolHolder);
    }

    /**
     * Each call builds a new component from the core module and the given module and takes a
     * presenter from it.
     */
    public static ViopOrderPresenter2 create(ViopOrderModule viopOrderModule) {
        ViopOrderComponentImpl.Builder builder = ViopOrderComponentImpl.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setOrderModule(viopOrderModule);
        return builder.build().get();
    }

    /**
     * Also treats null condition types as absent and returns an empty list, a check the three
     * getters below do not make for their types.
     */
    public List<ViopConditionType> getConditionTypes() {
        SelsaNo2 trader = marketData.getLastSelectedTrader();
        if (trader != null && trader.getViopConditionTypes() != null) {
            return trader.getViopConditionTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Empty list when no trader is selected; otherwise the trader's valid order types.
     */
    public List<ViopOrderType> getOrderTypes() {
        SelsaNo2 trader = marketData.getLastSelectedTrader();
        if (trader != null) {
            return trader.getViopOrderTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    public List<ViopPriceType> getPriceTypes() {
        SelsaNo2 trader = marketData.getLastSelectedTrader();
        if (trader != null) {
            return trader.getViopPriceTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    public List<ViopValidityType> getValidityTypes() {
        SelsaNo2 trader = marketData.getLastSelectedTrader();
        if (trader != null) {
            return trader.getViopValidityTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds a BUY request from the form at call time and sets it as the header of the shared
     * collection, so a later sell replaces it; the outcome arrives at validationListener.
     */
    public void buy() {
        orderCollection.setHeader(orderComponent.buildRequest(OrderAction.BUY));
        orderInteractor.executeRequest(orderCollection);
    }

    /**
     * Unlike validate, leaves the action type as last set: after validate(SELL), a check still
     * runs with SELL.
     */
    public void check() {
        orderStore.setMode(FormCheckRunnable.Mode.CHECK);
        orderInteractor.post(orderStore);
    }

    public void sell() {
        orderCollection.setHeader(orderComponent.buildRequest(OrderAction.SELL));
        orderInteractor.executeRequest(orderCollection);
    }

    /**
     * Searches tradeConfig's full definitions by key, not the selected trader's valid items that
     * the getters return.
     */
    public ViopValidityType findValidityType(String typeCode) {
        return tradeConfig.getViopValidityTypes().findByKey(typeCode);
    }

    public ViopPriceType findPriceType(String typeCode) {
        return tradeConfig.getViopPriceTypes().findByKey(typeCode);
    }

    /**
     * Mode and action type are both set on the shared store before it is posted, so the posted run
     * has both.
     */
    public void validate(OrderAction actionType) {
        orderStore.setMode(FormCheckRunnable.Mode.VALIDATE);
        orderStore.setActionType(actionType);
        orderInteractor.post(orderStore);
    }

    public ViopOrderForm2 getOrderComponent() {
        return orderComponent;
    }

    public ViopOrderType findOrderType(String typeCode) {
        return tradeConfig.getViopOrderTypes().findByKey(typeCode);
    }

    /**
     * Resolves by code alone through mergeSymbol; a second miss before the refresh finishes
     * overwrites the stored code, so ViopSymbolListener then shows the later symbol.
     */
    public void selectSymbol(Symbol symbol) {
        final Symbol target = symbolRepository.mergeSymbol(symbol.getCode());
        if (Symbol.isEmpty(target)) {
            // Reload the contracts; the listener shows the symbol afterwards
            symbolHolder.code = symbol.getCode();
            symbolSearcher.refresh();
        } else {
            // A resolved symbol is shown directly on the caller's thread, while the listener paths
            // go through runAsync.
            view.showSymbol(target);
        }
    }

    /**
     * Forwards actionType with each result, so the view learns whether a buy or a sell was
     * checked.
     */
    private FormListener orderListener = new FormListener() {
        @Override
        public void onElementChanged(FormElement formElement, boolean isRefresh, boolean isProgress) {
            runAsync(() -> view.showOrderDialog(formElement, isRefresh, isProgress));
        }

        @Override
        public void onResult(OrderAction actionType, List<String> messages) {
            runAsync(() -> view.showBuyTypes(actionType, messages));
        }

        @Override
        public void onResultWithWarnings(OrderAction actionType, List<String> messages, List<String> warnings) {
            runAsync(() -> view.showBuyAndSellTypes(actionType, messages, warnings));
        }
    };

    /**
     * Maps request outcomes to the view: failure clears the form, a config error shows progress,
     * an error hides it, and an invalid response shows its request result.
     */
    private TradeRequestCallback<NewViopOrderRequest> validationListener = new TradeRequestCallback<NewViopOrderRequest>() {
        @Override
        public void onFailure(UploadSnapshot snapshot) {
            runAsync(view::clearForm);
        }

        @Override
        public void onConfigError() {
            runAsync(view::showProgress);
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, TradeResponse<NewViopOrderRequest> messages) {
            // A delivered response still branches on isSuccess: true shows it with the info
            // message, false also passes the error id as a price-range message.
            runAsync(() -> {
                if (messages.isSuccess())
                    view.showPriceMessage(messages.getResponse(), messages.getInfoMessage());
                else
                    view.showPriceRangeMessage(messages.getResponse(), messages.getErrorId(), messages.getInfoMessage());
            });
        }

        @Override
        public void onInvalidResponse(ResponseInfo responseInfo) {
            runAsync(() -> view.showOrderResult(responseInfo.getRequestResult()));
        }

        @Override
        public void onError() {
            runAsync(view::hideProgress);
        }
    };

    /**
     * Only onTradeDataUpdated and onReconnected reach the view; onContractsUpdated has an empty
     * body.
     */
    private class ViopSymbolListener implements TradeContractView {

        private String code;

        @Override
        public void onContractsUpdated(List<TradeContract> list) {

        }

        @Override
        public void onTradeDataUpdated(TradeContractList tradeContractList) {
            // Ignores the passed list and merges the stored code again; whatever the catalog
            // returns, an empty symbol included, goes to the view.
            final Symbol symbol = symbolRepository.mergeSymbol(code);
            runAsync(() -> view.showSymbol(symbol));
        }

        /**
         * A reconnect is reported to the view as symbol not found.
         */
        @Override
        public void onReconnected() {
            runAsync(() -> view.onSymbolNotFound());
        }
    }

}
