/*
 * Trade request whose wire model is built from a typed query header set by the caller, together
 * with the user cache, trade session and app info.
 */
package trade.request;

import com.mirovel.android.core.modulestrade.model.traderequest.DetailedTradeRequest;
import com.mirovel.android.core.modulestrade.model.order.request.QueryParams;

public abstract class KeyedTradeRequest<K extends QueryParams, V> extends TradeRequest<V> {
    private K header;

    @Override
    public com.mirovel.android.core.modulestrade.model.traderequest.TradeRequest buildTradeRequest() {
        // header stays null until setHeader is called and is passed on as it is.
        return DetailedTradeRequest.create(header, getUserCache(), getTradeSession(), getAppInfo());
    }

    public K getHeader() {
        return header;
    }

    public void setHeader(K header) {
        this.header = header;
    }

}
