/*
 * Supplies the ViopOrderForm built by ViopModule.provideOrderModel from trade definitions and a
 * trade session, both taken from providers when get() runs. A null form fails with a
 * NullPointerException carrying the fixed message.
 */
package app.trade.di;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.ViopOrderForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOrderValidationFactory implements Factory<ViopOrderForm> {
    private final ViopModule module;

    private final Provider<TradeDefinitions> stockDefinitionProvider;

    private final Provider<TradeSession> marketDataProvider;

    public ProvideOrderValidationFactory(
            ViopModule module,
            Provider<TradeDefinitions> stockDefinitionProvider,
            Provider<TradeSession> marketDataProvider) {
        this.module = module;
        this.stockDefinitionProvider = stockDefinitionProvider;
        this.marketDataProvider = marketDataProvider;
    }

    /**
     * Each call resolves both providers again and asks the module again, so nothing is reused
     * between calls.
     */
    @Override
    public ViopOrderForm get() {
        return provideOrderValidation(
                module,
                stockDefinitionProvider.get(),
                marketDataProvider.get());
    }

    /**
     * TradeDefinitions goes first and TradeSession second, the order provideOrderModel takes.
     */
    public static ViopOrderForm provideOrderValidation(ViopModule instance, TradeDefinitions stockDefinition, TradeSession marketData) {
        ViopOrderForm form = Preconditions.checkNotNull(instance.provideOrderModel(stockDefinition, marketData), "Cannot return null from a non-@Nullable @Provides method");
        return form;
    }
}
