/*
 * Dagger-style factory that hands out the "from" settlement request built by a
 * SettlementSourceModule; get() and the static provide() share one path, so code without a factory
 * instance can call provide() directly.
 */
package e.a.a.a.settlement.multi;

import trade.settlement.SettlementRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FromSessionProvider implements Factory<SettlementRequest> {
    private final SettlementSourceModule module;

    public FromSessionProvider(SettlementSourceModule module) {
        this.module = module;
    }

    @Override
    public SettlementRequest get() {
        return provide(this.module);
    }

    public static SettlementRequest provide(SettlementSourceModule instance) {
        return Preconditions.checkNotNull(instance.provideFromSession(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
