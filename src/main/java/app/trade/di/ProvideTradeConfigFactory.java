package app.trade.di;

import trade.request2.TradeContractListRequest;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Supplies the TradeContractListRequest from ViopModule and rejects a null result.
 */
public final class ProvideTradeConfigFactory implements Factory<TradeContractListRequest> {
    public static TradeContractListRequest provideTradeConfig(ViopModule instance) {
        TradeContractListRequest types = Preconditions.checkNotNull(instance.provideTypes(), "Cannot return null from a non-@Nullable @Provides method");
        return types;
    }
}
