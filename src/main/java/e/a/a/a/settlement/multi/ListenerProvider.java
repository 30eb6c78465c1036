/*
 * Factory that returns the SettlementListener held by a SettlementModule;
 * Preconditions.checkNotNull throws a NullPointerException when the module was created with a null
 * listener.
 */
package e.a.a.a.settlement.multi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerProvider implements Factory<SettlementListener> {
    private final SettlementModule module;

    public ListenerProvider(SettlementModule module) {
        this.module = module;
    }

    @Override
    public SettlementListener get() {
        return provide(this.module);
    }

    public static SettlementListener provide(SettlementModule instance) {
        return Preconditions.checkNotNull(instance.provideListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
