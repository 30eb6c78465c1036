/*
 * Factory that returns the symbol stored in a SettlementModule; building a presenter and building
 * a multi helper both read it here, so a null symbol throws a NullPointerException.
 */
package e.a.a.a.settlement.multi;

import com.mirovel.android.core.configuration.model.Symbol;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolProvider implements Factory<Symbol> {
    private final SettlementModule module;

    public SymbolProvider(SettlementModule module) {
        this.module = module;
    }

    @Override
    public Symbol get() {
        return provide(this.module);
    }

    public static Symbol provide(SettlementModule instance) {
        return Preconditions.checkNotNull(instance.provideSymbol(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
