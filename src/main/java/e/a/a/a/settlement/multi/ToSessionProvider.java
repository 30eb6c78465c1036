/*
 * Factory for the "to" settlement request of a SettlementSourceModule, the counterpart of
 * FromSessionProvider; MultiHelperComponent passes its result as the helper's second request, and
 * checkNotNull rejects null.
 */
package e.a.a.a.settlement.multi;

import trade.settlement.SettlementRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToSessionProvider implements Factory<SettlementRequest> {
    private final SettlementSourceModule module;

    public ToSessionProvider(SettlementSourceModule module) {
        this.module = module;
    }

    @Override
    public SettlementRequest get() {
        return provide(this.module);
    }

    public static SettlementRequest provide(SettlementSourceModule instance) {
        return Preconditions.checkNotNull(instance.provideToSession(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
