/*
 * Converts the response text of a Viop portfolio request into a ViopPortfolioSummary. The user
 * information and response go to the AbstractTradeRequest constructor, and the comparator and
 * formatter stay in this object. parse then passes the XmlElement to a ViopPortfolioManager made
 * from them. ViopPortfolioRequest builds one parser per response and calls execute.
 */
package app.portfolio.request;

import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioItem;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioManager;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioSummary;
import trade.request.AbstractTradeRequest;

import java.util.Comparator;

public class ViopPortfolioParser extends AbstractTradeRequest<ViopPortfolioSummary> {

    private Comparator<ViopPortfolioItem> comparator;
    private FieldFormatter model;

    protected ViopPortfolioParser(TradeUserInformation tradeUserInformation, String response,
                                  Comparator<ViopPortfolioItem> comparator, FieldFormatter model) {
        super(tradeUserInformation, response);
        this.comparator = comparator;
        this.model = model;
    }

    public static ViopPortfolioParser create(TradeUserInformation tradeUserInformation, String response,
                                             Comparator<ViopPortfolioItem> comparator, FieldFormatter model) {
        return new ViopPortfolioParser(tradeUserInformation, response, comparator, model);
    }

    @Override
    protected ViopPortfolioSummary parse(XmlElement element) throws XmlException {
        // A fresh ViopPortfolioManager per call, so nothing from an earlier parse carries over to
        // this one.
        return ViopPortfolioManager.create(comparator, model).parsePortfolio(element);
    }
}
