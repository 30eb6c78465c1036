package app.trade.di;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.ViopOrderForm;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Builds a ViopOrderForm through the ViopModule. A null form throws at this point instead of being
 * injected.
 */
public final class ProvideOrderValidationFactory implements Factory<ViopOrderForm> {
    public static ViopOrderForm provideOrderValidation(ViopModule instance, TradeDefinitions stockDefinition, TradeSession marketData) {
        ViopOrderForm form = Preconditions.checkNotNull(instance.provideOrderModel(stockDefinition, marketData), "Cannot return null from a non-@Nullable @Provides method");
        return form;
    }
}
