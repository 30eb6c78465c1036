/*
 * Fetches the gold and currency portfolio. The request comes from GoldCurrencyPortfolioComponent
 * with its dependencies injected. When a response body arrives, it is handed to
 * GoldCurrencyPortfolioSupplier, and the parsed GoldCurrencyPortfolio reaches the callback inside
 * a TradeResponse.
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;
import app.http.request.body.ResponseInfo;
import trade.request.KeyedTradeRequest;

public class GoldCurrencyPortfolioRequest extends KeyedTradeRequest<CurrencyPortfolioParams, GoldCurrencyPortfolio> {

    /**
     * @see GoldCurrencyPortfolioRequestFactory#create()
     */
    protected GoldCurrencyPortfolioRequest() {
    }

    /** Builds a request with its dependencies injected.
     */
    public static GoldCurrencyPortfolioRequest create() {
        // Reads the CoreModule and session manager from MirovelCore on each call, so every
        // create() returns a newly injected request.
        return GoldCurrencyPortfolioComponent.builder()
                .setContext(MirovelCore.getModule())
                .setModule(MirovelCore.getSessionManager()).build().get();
    }

    /**
     * Any exception is logged and reported through failParse instead of reaching the callback, so
     * onSuccess runs only on success.
     */
    @Override
    protected void parseResponse(ResponseInfo responseInfo, String responseBody) {
        try {
            TradeResponse<GoldCurrencyPortfolio> response = GoldCurrencyPortfolioSupplier
                    .create(getUserInformation(), responseBody)
                    .execute();
            // Runs only when execute() returns without throwing.
            getCallback().onSuccess(responseInfo, response);
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("GoldCurrencyPortfolioRequest", "", e);
            // The response's last-modified value goes to failParse along with the failure.
            failParse(responseInfo.getLastModified());
        }
    }

    @Override
    public String getName() {
        return "GoldCurrencyPortfolioRequest";
    }
}
