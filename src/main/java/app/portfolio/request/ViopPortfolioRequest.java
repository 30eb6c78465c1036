/*
 * A keyed trade request for the Viop portfolio that hands the parsed ViopPortfolioSummary to the
 * request callback. create obtains an injected instance from ViopPortfolioComponent, using the
 * module and session manager taken from MirovelCore. parseResponse parses the text with
 * ViopPortfolioParser, then either reports success or logs the error and calls failParse.
 */
package app.portfolio.request;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.order.request.ViopPortfolioItemsQuery;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioItem;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioSummary;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import trade.request.KeyedTradeRequest;

import java.util.Comparator;
import java.util.Map;

public class ViopPortfolioRequest extends KeyedTradeRequest<ViopPortfolioItemsQuery, ViopPortfolioSummary> {

    /**
     * Handed unchanged to every ViopPortfolioParser; null by default under Java field rules until
     * assigned.
     */
    protected Comparator<ViopPortfolioItem> comparator;
    /**
     * Created with the request and reused for each response it parses.
     */
    protected FieldFormatter model = new FieldFormatter();

    protected ViopPortfolioRequest() {
    }

    // The map argument is not used.
    public static ViopPortfolioRequest create(Map<String, Integer> productTypeMap) {
        ViopPortfolioComponent.Builder builder = ViopPortfolioComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.requestModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    @Override
    protected void parseResponse(ResponseInfo responseInfo, String response) {
        try {
            ViopPortfolioParser tradeParser = ViopPortfolioParser.create(getUserInformation(),
                    response, comparator, model);
            TradeResponse<ViopPortfolioSummary> responseTrade = tradeParser.execute();
            getCallback().onSuccess(responseInfo, responseTrade);
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage(
                "ViopPortfolioRequest",
                "",
                e);
            failParse(responseInfo.getLastModified());
        }
    }

    @Override
    public String getName() {
        return "ViopPortfolioRequest";
    }

}
