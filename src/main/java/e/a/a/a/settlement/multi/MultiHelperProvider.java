/*
 * Factory that obtains the SettlementMultiHelper from a SettlementModule, first reading the
 * module's symbol through SymbolProvider, so a null symbol or a null helper both fail with a
 * NullPointerException.
 */
package e.a.a.a.settlement.multi;

import com.mirovel.android.core.configuration.model.Symbol;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiHelperProvider implements Factory<SettlementMultiHelper> {
    private final SettlementModule module;

    public MultiHelperProvider(SettlementModule module) {
        this.module = module;
    }

    @Override
    public SettlementMultiHelper get() {
        return provide(this.module, SymbolProvider.provide(this.module));
    }

    public static SettlementMultiHelper provide(SettlementModule instance, Symbol symbol) {
        return Preconditions.checkNotNull(instance.provideMultiHelperData(symbol), "Cannot return null from a non-@Nullable @Provides method");
    }
}
