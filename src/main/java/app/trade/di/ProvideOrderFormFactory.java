/*
 * Supplies the StockTradeListener returned by ViopModule.getView(); Dagger's checkNotNull turns a
 * null result into a NullPointerException with the given message.
 */
package app.trade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderFormFactory implements Factory<StockTradeListener> {
    private final ViopModule module;

    public ProvideOrderFormFactory(ViopModule module) {
        this.module = module;
    }

    @Override
    public StockTradeListener get() {
        return provideOrderForm(module);
    }

    /**
     * Static so callers holding a module need no factory; get() applies it to the stored module.
     */
    public static StockTradeListener provideOrderForm(ViopModule instance) {
        StockTradeListener listener = Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
