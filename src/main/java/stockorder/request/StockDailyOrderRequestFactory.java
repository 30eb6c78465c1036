/*
 * Holds one raw response together with the trade user information and turns its XML into a
 * StockDailyOrderList. StockDailyOrderRequest creates one of these for each response and calls
 * execute, inherited from AbstractTradeRequest, to get the TradeResponse. parse is the override
 * that does the order parsing.
 */
package stockorder.request;

import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrderList;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrderParser;
import trade.request.AbstractTradeRequest;

public class StockDailyOrderRequestFactory extends AbstractTradeRequest<StockDailyOrderList> {

    private FieldFormatter model;

    private StockDailyOrderRequestFactory(TradeUserInformation uInfo, String str, FieldFormatter model) {
        super(uInfo, str);
        this.model=model;
    }

    public static StockDailyOrderRequestFactory create(TradeUserInformation uInfo, String str, FieldFormatter model){
        return new StockDailyOrderRequestFactory(uInfo, str,model);
    }

    @Override
    public StockDailyOrderList parse(XmlElement element) throws XmlException {

        // A new parser is made on each call, built on the formatter the request passes in, so
        // every parse for one request uses that request's formatter.
        StockDailyOrderParser parser = StockDailyOrderParser.create(model);
        return parser.parseOrders(element);

    }
}
