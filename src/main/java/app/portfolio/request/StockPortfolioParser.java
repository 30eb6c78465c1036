/*
 * Turns the raw response text of a stock portfolio request into a PortfolioSummary. The
 * constructor hands the user information and response text to AbstractTradeRequest and keeps the
 * comparator and formatter. When parse receives the XmlElement, it delegates to a PortfolioManager
 * built from those two values. StockPortfolioRequest creates one parser per response and calls
 * execute on it.
 */
package app.portfolio.request;

import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioItem;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioManager;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioSummary;
import trade.request.AbstractTradeRequest;

import java.util.Comparator;

public class StockPortfolioParser extends AbstractTradeRequest<PortfolioSummary> {

    private Comparator<PortfolioItem> comparator;
    private FieldFormatter model;

    protected StockPortfolioParser(TradeUserInformation tradeUserInformation, String response, Comparator<PortfolioItem> comparator, FieldFormatter model) {
        super(tradeUserInformation, response);
        this.comparator = comparator;
        this.model = model;
    }

    public static StockPortfolioParser create(TradeUserInformation tradeUserInformation, String response, Comparator<PortfolioItem> comparator, FieldFormatter model) {
        return new StockPortfolioParser(tradeUserInformation, response, comparator, model);
    }

    @Override
    public PortfolioSummary parse(XmlElement element) throws XmlException {
        // A new PortfolioManager is built on every call, so the ordering and formatting given to
        // this parser apply only to this response.
        return PortfolioManager.create(comparator, model).parsePortfolio(element);
    }
}
