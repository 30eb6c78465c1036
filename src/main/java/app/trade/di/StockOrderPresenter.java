/*
 * Coordinates stock order entry around one order builder, which a FormCheckRunnable validates and
 * buy or sell turn into requests. Validation posts the form check to the RequestScheduler.
 * Submission sets the built order as the header of a StockOrderRequest and executes it. A symbol
 * comes straight from the SymbolCatalog, or else an OrderPresenter load starts and its callback
 * resolves the stored code. Listener and callback results reach the TradeCallbacks view through
 * runAsync from AsyncBase.
 */
package app.trade.di;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeStockList;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.form.FormListener;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import app.logging.AsyncBase;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import trade.callback.TradeRequestCallback;
import app.trade.inject.OrderPresenter;
import app.trade.inject.OrderView;
import trade.order.request.StockOrderRequest;
import java.util.ArrayList;
import java.util.List;

public class StockOrderPresenter extends AsyncBase {

    /**
     * This is a single shared checker whose form is orderBuilder. validate and setOrder set its
     * mode and action before each post, so each call replaces the previous settings.
     */
    private FormCheckRunnable formCheck;
    private RequestScheduler orderFacade;
    private OrderPresenter symbolSelector;
    private SymbolCatalog symbolResolver;
    private TradeCallbacks view;
    private app.trade.order.viop.StockOrderRequest orderBuilder;
    /**
     * One request object is reused by buy and sell: each call replaces its header before
     * executing, and results arrive in symbolListener.
     */
    private StockOrderRequest<NewStockOrderRequest> orderSubmitter;
    private SymbolCallback symbolHolder;
    private TradeSession validityProvider;

    protected StockOrderPresenter(TradeDefinitions dataStore, TradeSession remoteSource,
                                  FormCheckRunnable orderState, app.trade.order.viop.StockOrderRequest orderForm,
                                  StockOrderRequest<NewStockOrderRequest> stockOrderCall,
                                  RequestScheduler requestScheduler, TradeCallbacks view,
                                  OrderPresenter symbolFinder, SymbolCatalog symbolCatalog) {

        validityProvider = remoteSource;
        orderBuilder = orderForm;

        this.formCheck = orderState;
        orderFacade = requestScheduler;
        this.view = view;
        this.symbolResolver = symbolCatalog;

        // orderListener and symbolListener are field initializers, which Java runs before this
        // constructor body, so both are already non-null when registered here.
        formCheck.setForm(orderBuilder);
        formCheck.setListener(orderListener);

        orderSubmitter = stockOrderCall;
        orderSubmitter.setCallback(symbolListener);

        symbolSelector = symbolFinder;
        symbolHolder = new SymbolCallback();
        symbolSelector.setView(symbolHolder);
    }

    /**
     * Returns the valid validity types of the last selected trader, or a new empty ArrayList when
     * no trader is selected.
     */
    public List<StockValidityType> getValidityTypes() {
        SelsaNo2 td = validityProvider.getLastSelectedTrader();
        if (td != null) {
            return td.getStockValidityTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds a BUY order from the current builder state and installs it as the header before
     * executing, so the request carries this order; the outcome reaches symbolListener.
     */
    public void buy() {
        orderSubmitter.setHeader(orderBuilder.buildOrder(OrderAction.BUY));
        orderFacade.executeRequest(orderSubmitter);
    }

    /**
     * Runs a CHECK pass with action OTHER; results come back through orderListener.
     */
    public void validate() {
        formCheck.setMode(FormCheckRunnable.Mode.CHECK);
        formCheck.setActionType(OrderAction.OTHER);
        orderFacade.post(formCheck);
    }

    public void sell() {
        orderSubmitter.setHeader(orderBuilder.buildOrder(OrderAction.SELL));
        orderFacade.executeRequest(orderSubmitter);
    }

    /**
     * A symbol not yet in the catalog loads the stock list first; a known one is shown at once.
     */
    public void setSymbol(Symbol s) {
        Symbol found = symbolResolver.findSymbolFor(s.getCode(), s.getSerialCode());

        if (Symbol.isEmpty(found)) {
            // These are stored before load() so SymbolCallback.showSymbol can resolve the symbol
            // once the list arrives. A second call before then overwrites them, so the latest code
            // wins.
            symbolHolder.code = s.getCode();
            symbolHolder.serialCode = s.getSerialCode();
            symbolSelector.load();
        } else {
            view.showSymbol(found);
        }
    }

    public List<StockOrderType> getOrderTypes() {
        SelsaNo2 td = validityProvider.getLastSelectedTrader();
        if (td != null) {
            return td.getStockOrderTypes().getValidItems();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Unlike validate, this uses the caller's action and VALIDATE mode.
     */
    public void setOrder(OrderAction orderAction) {
        formCheck.setActionType(orderAction);
        formCheck.setMode(FormCheckRunnable.Mode.VALIDATE);
        orderFacade.post(formCheck);
    }

    /**
     * Exposes the builder shared with formCheck, so edits made through it are what validation
     * checks and what buy or sell submit.
     */
    public app.trade.order.viop.StockOrderRequest getOrderBuilder() {
        return orderBuilder;
    }

    private class SymbolCallback implements OrderView {

        private String code;
        private String serialCode;

        @Override
        public void showPlaceholder() {
            runAsync(() -> view.onSymbolNotFound());
        }

        @Override
        public void showSymbol(TradeStockList data) {

            // The symbol comes from the catalog, keyed by the code and serial code saved in
            // setSymbol, and is resolved before the view update is queued.
            final Symbol s = symbolResolver.findSymbolFor(code, serialCode);

            runAsync(() -> view.showSymbol(s));
        }
    }

    /**
     * Element changes open the order dialog keyed by the element id; plain results go to
     * showBuyTypes, and results with warnings go to showBuyAndSellTypes.
     */
    private FormListener orderListener = new FormListener() {
        @Override
        public void onElementChanged(FormElement formElement, boolean reload, boolean inDialog) {
            runAsync(() -> view.showOrderDialog(formElement, formElement.getId(), reload, inDialog));
        }

        @Override
        public void onResult(OrderAction orderAction, List<String> errorMessages) {
            runAsync(() -> view.showBuyTypes(orderAction, errorMessages));
        }

        @Override
        public void onResultWithWarnings(OrderAction orderAction, List<String> errorMessages, List<String> warningMessages) {
            runAsync(() -> view.showBuyAndSellTypes(orderAction, errorMessages, warningMessages));
        }
    };

    /**
     * Failure clears the form, a config error shows progress, an error hides it, and an invalid
     * response shows its request result code.
     */
    private TradeRequestCallback<NewStockOrderRequest> symbolListener = new TradeRequestCallback<NewStockOrderRequest>() {
        @Override
        public void onFailure(UploadSnapshot snapshot) {
            runAsync(view::clearForm);
        }

        @Override
        public void onConfigError() {
            runAsync(view::showProgress);
        }

        @Override
        public void onSuccess(ResponseInfo info, TradeResponse<NewStockOrderRequest> response) {
            // The success flag is checked before queuing and picks a plain message or one that
            // also carries the error id.
            if (response.isSuccess()) {
                runAsync(() -> view.showPriceMessage(response.getResponse(), response.getInfoMessage()));
            } else {
                runAsync(() -> view.showPriceRangeMessage(response.getResponse(), response.getErrorId(), response.getInfoMessage()));
            }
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
