package app.trade.di;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Exposes the module's view as a StockTradeListener and rejects null.
 */
public final class ProvideOrderFormFactory implements Factory<StockTradeListener> {
    public static StockTradeListener provideOrderForm(ViopModule instance) {
        StockTradeListener listener = Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
