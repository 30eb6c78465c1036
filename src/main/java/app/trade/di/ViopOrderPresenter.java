/*
 * Coordinates viop order entry around one ViopOrderForm. A FormCheckRunnable validates the form,
 * buy turns it into the header of a ViopOrderRequest for the RequestScheduler, and a
 * TradeContractPresenter supplies contracts for symbols missing from the catalog. Each result
 * source has a listener that forwards to the StockTradeListener via runAsync. Type lists come from
 * the last selected trader, while single types are looked up by key in the trade definitions.
 */
package app.trade.di;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractList;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.form.FormListener;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyAction;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;

import app.logging.AsyncBase;
import app.mirovel.core.MirovelCore;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import trade.callback.TradeRequestCallback;
import app.trade.inject.TradeContractPresenter;
import app.trade.inject.TradeContractView;
import trade.order.request.ViopOrderRequest;
import app.trade.order.viop.ViopOrderForm;

import java.util.ArrayList;
import java.util.List;

public class ViopOrderPresenter extends AsyncBase {

    private TradeDefinitions marketData;
    private TradeSession accountData;
    /**
     * This form is shared by the form check and buy, and getOrderModel exposes the same instance.
     */
    private ViopOrderForm orderSubmitter;
    private ViopOrderRequest<ViopOrderModifyRequest> subscriptionStore;
    private SymbolCatalog orderPlacer;
    private RequestScheduler orderFacade;
    private TradeContractPresenter accountProvider;
    /**
     * Keeps the symbol code awaiting a contract refresh and is registered once as the contract
     * presenter's listener.
     */
    private ContractCallback contractCallback;
    private FormCheckRunnable orderModel;
    private StockTradeListener view;

    protected ViopOrderPresenter(SymbolCatalog orderPlacer,
                                 TradeDefinitions dataStore,
                                 TradeSession remoteSource,
                                 ViopOrderForm viopOrderForm,
                                 FormCheckRunnable formCheckRunnable,
                                 ViopOrderRequest<ViopOrderModifyRequest> subscriptionStore,
                                 RequestScheduler requestScheduler,
                                 StockTradeListener view,
                                 TradeContractPresenter accountProvider) {

        this.orderPlacer = orderPlacer;
        marketData = dataStore;
        accountData = remoteSource;
        this.view = view;

        orderSubmitter = viopOrderForm;

        orderModel = formCheckRunnable;
        // formListener and requestCallback are field initializers that Java runs before this body,
        // so both are set by the time they are registered.
        orderModel.setListener(formListener);
        orderModel.setForm(orderSubmitter);

        orderFacade = requestScheduler;

        this.subscriptionStore = subscriptionStore;
        this.subscriptionStore.setCallback(requestCallback);

        this.accountProvider = accountProvider;
        contractCallback = new ContractCallback();
        this.accountProvider.setListener(contractCallback);
    }

    /**
     * Returns the last selected trader's valid viop order types, or a new empty list when no
     * trader is selected; getPriceTypes and getValidityTypes follow the same pattern.
     */
    public List<ViopOrderType> getOrderTypes() {
        SelsaNo2 td = accountData.getLastSelectedTrader();
        if (td != null) {
            return td.getViopOrderTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    public List<ViopPriceType> getPriceTypes() {
        SelsaNo2 td = accountData.getLastSelectedTrader();
        if (td != null) {
            return td.getViopPriceTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    public List<ViopValidityType> getValidityTypes() {
        SelsaNo2 td = accountData.getLastSelectedTrader();
        if (td != null) {
            return td.getViopValidityTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds the request from the current form state and sets it as the header before executing,
     * so the one request object carries the latest order; the result reaches requestCallback.
     */
    public void buy() {
        subscriptionStore.setHeader(orderSubmitter.buildRequest());
        orderFacade.executeRequest(subscriptionStore);
    }

    /**
     * Runs CHECK mode with whatever action type the checker already holds, since none is set here.
     */
    public void validate() {
        orderModel.setMode(FormCheckRunnable.Mode.CHECK);
        orderFacade.post(orderModel);
    }

    public void send() {
        orderModel.setMode(FormCheckRunnable.Mode.VALIDATE);
        orderFacade.post(orderModel);
    }

    /**
     * Each call builds a new component and presenter. Both modules are supplied here, so build()
     * does not throw for a missing one.
     */
    public static ViopOrderPresenter create(StockTradeListener view,
                                            ModifyAction modifyAction) {
        ViopPresenterProvider component = DaggerViopComponent.builder()
                .coreModule(MirovelCore.getModule())
                .viopModule(new ViopModule(view, modifyAction))
                .build();
        return component.get();
    }

    /**
     * Looks up the key in the trade definitions, not the selected trader's lists; getValidityType
     * and getOrderType do the same.
     */
    public ViopPriceType getPriceType(String orderTypeKey) {
        return marketData.getViopPriceTypes().findByKey(orderTypeKey);
    }

    public ViopValidityType getValidityType(String orderTypeKey) {
        return marketData.getViopValidityTypes().findByKey(orderTypeKey);
    }

    /**
     * A symbol not yet in the catalog reloads the contracts first; a known one is shown at once.
     */
    public void setSymbol(Symbol symbol) {
        // Only the code is matched, whereas StockOrderPresenter also uses the serial code.
        Symbol found = orderPlacer.findSymbolByCode(symbol.getCode());

        if (Symbol.isEmpty(found)) {
            // In this branch, the code is stored before refresh() so onTradeDataUpdated can
            // pick the matching contract.
            contractCallback.symbolCode = symbol.getCode();
            accountProvider.refresh();
        } else {
            view.showSymbol(found);
        }
    }

    private class ContractCallback implements TradeContractView {

        private String symbolCode;

        @Override
        public void onReconnected() {
            runAsync(() -> view.onReconnected());
        }

        @Override
        public void onTradeDataUpdated(TradeContractList data) {
            // The contract is picked by the code saved in setSymbol before the view update is
            // queued.
            final TradeContract contract = data.getContract(symbolCode);
            runAsync(() -> view.showSymbol(contract));
        }

        @Override
        public void onContractsUpdated(List<TradeContract> list) {

        }
    }

    /**
     * Only the order's symbol is applied, through the same catalog-or-refresh path as setSymbol.
     */
    public void setOrder(ViopDailyOrder order) {
        setSymbol(order.getSymbol());
    }


    public ViopOrderType getOrderType(String orderTypeKey) {
        return marketData.getViopOrderTypes().findByKey(orderTypeKey);
    }

    /**
     * Returns the form itself, so changes the caller makes are what validate, send and buy work
     * on.
     */
    public ViopOrderForm getOrderModel() {
        return orderSubmitter;
    }

    /**
     * Element changes go to showOrderDialog with no id key, plain results go to showOrderTypes,
     * and results with warnings go to showOrderTypesWithValidity; the OrderAction is not passed
     * on.
     */
    private FormListener formListener = new FormListener() {
        @Override
        public void onElementChanged(FormElement formElement, boolean reload, boolean inDialog) {
            runAsync(() -> view.showOrderDialog(formElement, reload, inDialog));
        }

        @Override
        public void onResult(OrderAction orderAction, List<String> errorMessages) {
            runAsync(() -> view.showOrderTypes(errorMessages));
        }

        @Override
        public void onResultWithWarnings(OrderAction orderAction, List<String> errorMessages, List<String> warningMessages) {
            runAsync(() -> view.showOrderTypesWithValidity(errorMessages, warningMessages));
        }
    };

    /**
     * Failure clears the form, a config error shows progress, an error hides it, and an invalid
     * response shows its request result.
     */
    private TradeRequestCallback<ViopOrderModifyRequest> requestCallback = new TradeRequestCallback<ViopOrderModifyRequest>() {
        @Override
        public void onFailure(UploadSnapshot snapshot) {
            runAsync(view::clearForm);
        }

        @Override
        public void onConfigError() {
            runAsync(view::showProgress);
        }

        @Override
        public void onSuccess(ResponseInfo info, TradeResponse<ViopOrderModifyRequest> response) {
            // The success check runs inside the queued task and picks showOrderSuccess or
            // showOrderError with the error id.
            runAsync(() -> {
                if (response.isSuccess()) {
                    view.showOrderSuccess(response.getResponse(), response.getInfoMessage());
                } else {
                    view.showOrderError(response.getResponse(), response.getErrorId(), response.getInfoMessage());
                }
            });
        }

        @Override
        public void onInvalidResponse(ResponseInfo info) {
            runAsync(() -> view.showOrderResult(info.getRequestResult()));
        }

        @Override
        public void onError() {
            runAsync(view::hideProgress);
        }
    };
}
