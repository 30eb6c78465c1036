/*
 * A keyed trade request for daily VIOP orders whose responses are parsed into a ViopDailyOrderList
 * and handed to the callback. create builds it through ViopDailyOrdersRequestComponent, so its
 * services are injected before use. parseResponse turns the raw response into a TradeResponse,
 * using one FieldFormatter that lasts as long as the request.
 */
package stockorder.request;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.order.request.ViopDailyOrdersQuery;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrderList;
import trade.request.KeyedTradeRequest;

public class ViopDailyOrdersRequest extends KeyedTradeRequest<ViopDailyOrdersQuery, ViopDailyOrderList> {


    private FieldFormatter model;

    protected ViopDailyOrdersRequest() {
        // One formatter per request, reused by every parse of its responses.
        this.model=new FieldFormatter();
    }

    @Override
    protected void parseResponse(ResponseInfo responseInfo, String response) {
        try {
            ViopDailyOrdersRequestFactory factory = ViopDailyOrdersRequestFactory.create(getUserInformation(), response, model);
            TradeResponse<ViopDailyOrderList> tradeResponse = factory.execute();
            // This call sits inside the try, so an exception thrown by the callback itself is also
            // logged and reported as a parse failure.
            getCallback().onSuccess(responseInfo,tradeResponse);

        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("ViopDailyOrdersRequest", "", e);

            failParse(responseInfo.getLastModified());
        }
    }

    @Override
    public String getName() {
        return "ViopDailyOrdersRequest";
    }

    /**
     * The protected constructor is reached through the component's supplier, and the component
     * also injects the request's services.
     */
    public static ViopDailyOrdersRequest create(int market) {
        ViopDailyOrdersRequestComponent.Builder builder = ViopDailyOrdersRequestComponent.builder();
        builder.setApp(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        ViopDailyOrdersRequestProvider component = builder.build();
        return component.get();
    }
}
