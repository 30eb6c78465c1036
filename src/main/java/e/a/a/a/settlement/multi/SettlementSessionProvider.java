/*
 * Factory that returns the request built by SettlementModule.provideSettlementSession();
 * SettlementPresenter prepares it, sets its parameters and re-executes it on each subscribe().
 */
package e.a.a.a.settlement.multi;

import trade.settlement.SettlementRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettlementSessionProvider implements Factory<SettlementRequest> {
    private final SettlementModule module;

    public SettlementSessionProvider(SettlementModule module) {
        this.module = module;
    }

    @Override
    public SettlementRequest get() {
        return provide(this.module);
    }

    public static SettlementRequest provide(SettlementModule instance) {
        return Preconditions.checkNotNull(instance.provideSettlementSession(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
