/*
 * A keyed trade request that fetches the stock portfolio and reports the parsed PortfolioSummary
 * through the request callback. create obtains a fully injected instance through
 * StockPortfolioComponent, using the core module and session manager held by MirovelCore.
 * parseResponse then parses the text with StockPortfolioParser and either calls onSuccess or logs
 * the error and calls failParse.
 */
package app.portfolio.request;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.client.shared.core.util.xml.XmlException;
import app.logging.LogFacade;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.order.request.StockPortfolioItemsQuery;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioItem;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioSummary;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import trade.request.KeyedTradeRequest;

import java.util.Comparator;

public class StockPortfolioRequest extends KeyedTradeRequest<StockPortfolioItemsQuery, PortfolioSummary> {

    /**
     * Passed as-is to each StockPortfolioParser; the language leaves it null unless something
     * assigns it.
     */
    protected Comparator<PortfolioItem> comparator;
    /**
     * One formatter per request, shared by every parse this request performs.
     */
    protected FieldFormatter model = new FieldFormatter();

    protected StockPortfolioRequest() {
    }

    /**
     * Sets both modules explicitly, so Builder's default RequestModule is never used on this path.
     */
    public static StockPortfolioRequest create() {
        StockPortfolioComponent.Builder builder = StockPortfolioComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.requestModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    @Override
    protected void parseResponse(ResponseInfo responseInfo, String response) {
        try {
            TradeResponse<PortfolioSummary> portfolioSummaryResult = parsePortfolio(response);
            getCallback().onSuccess(responseInfo, portfolioSummaryResult);
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage(
                "StockPortfolioRequest",
                "",
                e);
            failParse(responseInfo.getLastModified());
        }
    }

    /**
     * Builds a new parser per response from the current user information, comparator and
     * formatter; execute produces the TradeResponse.
     */
    protected TradeResponse<PortfolioSummary> parsePortfolio(String response) throws XmlException {
        StockPortfolioParser tradeParser = StockPortfolioParser.create(getUserInformation(),
                response, comparator, model);
        return tradeParser.execute();
    }

    @Override
    public String getName() {
        return "StockPortfolioRequest";
    }
}
