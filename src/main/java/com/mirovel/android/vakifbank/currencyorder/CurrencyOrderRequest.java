package com.mirovel.android.vakifbank.currencyorder;

import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;
import app.http.request.body.ResponseInfo;
import trade.request.KeyedTradeRequest;

/**
 * Keyed trade request whose parameters and result are both CurrencyOrderData.
 */
public class CurrencyOrderRequest extends KeyedTradeRequest<CurrencyOrderData, CurrencyOrderData> {

    /**
     * @see CurrencyOrderRequestFactory#create()
     */
    public CurrencyOrderRequest() {
    }

    /** Builds a request with its dependencies injected.
     */
    public static CurrencyOrderRequest create() {
        // Uses the core module as the required context and the session manager as the request
        // module, then injects a fresh instance through the component.
        return CurrencyOrderComponent.builder()
                .setContext(MirovelCore.getModule())
                .setModule(MirovelCore.getSessionManager()).build().get();
    }

    /**
     * Any exception while parsing or delivering is logged and turned into failParse, so the
     * callback's onSuccess is skipped on failure.
     */
    @Override
    protected void parseResponse(ResponseInfo responseInfo, String responseBody) {
        try {
            // Passes the header as the order data, so the delivered result is that object.
            TradeResponse<CurrencyOrderData> response = CurrencyOrderSupplier
                    .create(getUserInformation(), responseBody, getHeader())
                    .execute();
            getCallback().onSuccess(responseInfo, response);
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("CurrencyOrderRequest", "", e);
            failParse(responseInfo.getLastModified());
        }
    }

    @Override
    public String getName() {
        return "CurrencyOrderRequest";
    }
}
