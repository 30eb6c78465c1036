/*
 * A keyed trade request for stock daily orders whose responses are parsed into a
 * StockDailyOrderList and handed to the callback. create builds it through
 * StockDailyOrderRequestComponent, so its services are injected before use. parseResponse turns
 * the raw response into a TradeResponse, using one FieldFormatter that lasts as long as the
 * request.
 */
package stockorder.request;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.order.request.StockDailyOrdersQuery;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrderList;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import trade.request.KeyedTradeRequest;

public class StockDailyOrderRequest extends KeyedTradeRequest<StockDailyOrdersQuery, StockDailyOrderList> {


    private FieldFormatter model;

    protected StockDailyOrderRequest() {
        // One formatter per request, reused by every parse of its responses.
        this.model=new FieldFormatter();
    }

    @Override
    protected void parseResponse(ResponseInfo responseInfo, String response) {
        try {
            StockDailyOrderRequestFactory factory = StockDailyOrderRequestFactory.create(getUserInformation(), response, model);
            TradeResponse<StockDailyOrderList> tradeResponse = factory.execute();
            // This call sits inside the try, so an exception thrown by the callback itself is also
            // logged and reported as a parse failure.
            getCallback().onSuccess(responseInfo,tradeResponse);

        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("StockDailyOrderRequest", "", e);

            failParse(responseInfo.getLastModified());
        }
    }

    @Override
    public String getName() {
        return "StockDailyOrderRequest";
    }

    /**
     * The protected constructor is reached through the component's supplier, and the component
     * also injects the request's services.
     */
    public static StockDailyOrderRequest create() {
        StockDailyOrderRequestComponent.Builder builder = StockDailyOrderRequestComponent.builder();
        builder.setApp(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        StockDailyOrderRequestProvider component = builder.build();
        return component.get();
    }
}
