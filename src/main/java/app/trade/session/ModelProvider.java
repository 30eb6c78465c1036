package app.trade.session;

import app.tradelog.request.TradeLogRequest;
import dagger.internal.Preconditions;
import f.a.b;

public final class ModelProvider implements b<TradeLogRequest> {

    /**
     * Takes the trade log request from the module's dispatcher method and rejects a null result.
     */
    public static TradeLogRequest provide(SessionModule instance) {
        TradeLogRequest tradeLogRequest = instance.provideDispatcher();
        Preconditions.checkNotNull(tradeLogRequest, "Cannot return null from a non-@Nullable @Provides method");
        return tradeLogRequest;
    }

}
