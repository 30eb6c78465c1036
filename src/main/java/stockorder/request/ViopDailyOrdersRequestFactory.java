/*
 * Holds one raw response together with the trade user information and turns its XML into a
 * ViopDailyOrderList. ViopDailyOrdersRequest creates one of these for each response and calls
 * execute, inherited from AbstractTradeRequest, to get the TradeResponse. parse is the override
 * that does the order mapping.
 */
package stockorder.request;

import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrderList;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrderMapper;
import trade.request.AbstractTradeRequest;

public class ViopDailyOrdersRequestFactory extends AbstractTradeRequest<ViopDailyOrderList> {

    private FieldFormatter model;

    private ViopDailyOrdersRequestFactory(TradeUserInformation uInfo, String str, FieldFormatter model) {
        super(uInfo, str);
        this.model=model;
    }

    public static ViopDailyOrdersRequestFactory create(TradeUserInformation uInfo, String str, FieldFormatter model){
        return new ViopDailyOrdersRequestFactory(uInfo, str,model);
    }

    @Override
    protected ViopDailyOrderList parse(XmlElement element) throws XmlException {

        // A new mapper is made on each call, built on the formatter the request passes in, so
        // every parse for one request uses that request's formatter.
        ViopDailyOrderMapper parser = ViopDailyOrderMapper.create(model);
        return parser.parseOrders(element);

    }
}
