/*
 * Supplies the SymbolGraphView that GraphPresenter stores as cache, from
 * RalriRaModule.getRepository. That method is package-private, so it can be reached only from this
 * package. A null result throws NullPointerException with the given message.
 */
package ralrira.presenter;

import app.ralrira.request.SymbolGraphView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory<SymbolGraphView> {
    private final RalriRaModule module;

    public ProvideRepositoryFactory(RalriRaModule module) {
        this.module = module;
    }

    @Override
    public SymbolGraphView get() {
        return provide(module);
    }

    public static SymbolGraphView provide(RalriRaModule module) {
        return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
