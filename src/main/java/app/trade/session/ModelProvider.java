/*
 * Supplies the session's TradeLogRequest from SessionModule.provideDispatcher and rejects a null
 * result.
 */
package app.trade.session;

import app.tradelog.request.TradeLogRequest;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ModelProvider implements Factory<TradeLogRequest> {
    private final SessionModule module;

    public ModelProvider(SessionModule module) {
        this.module = module;
    }

    @Override
    public TradeLogRequest get() {
        return provide(module);
    }

    /**
     * UserSessionFactory calls this directly; the session dispatches the result after the final
     * login step succeeds.
     */
    public static TradeLogRequest provide(SessionModule instance) {
        TradeLogRequest tradeLogRequest = instance.provideDispatcher();
        Preconditions.checkNotNull(tradeLogRequest, "Cannot return null from a non-@Nullable @Provides method");
        return tradeLogRequest;
    }

}
