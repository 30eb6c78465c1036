/*
 * Supplies the TradeContractListRequest returned by ViopModule.provideTypes(), failing with a
 * NullPointerException carrying the fixed message when it is null.
 */
package app.trade.di;

import trade.request2.TradeContractListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTradeConfigFactory implements Factory<TradeContractListRequest> {
    private final ViopModule module;

    public ProvideTradeConfigFactory(ViopModule module) {
        this.module = module;
    }

    /**
     * No caching: each get() calls provideTypes() again on the stored module.
     */
    @Override
    public TradeContractListRequest get() {
        return provideTradeConfig(module);
    }

    public static TradeContractListRequest provideTradeConfig(ViopModule instance) {
        TradeContractListRequest types = Preconditions.checkNotNull(instance.provideTypes(), "Cannot return null from a non-@Nullable @Provides method");
        return types;
    }
}
