/*
 * Supplies the DetailView that RalriRaPresenter drives, straight from RalriRaModule.getView. A
 * module built with a null view makes provide throw NullPointerException here.
 */
package ralrira.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<DetailView> {
    private final RalriRaModule module;

    public ProvideViewFactory(RalriRaModule module) {
        this.module = module;
    }

    @Override
    public DetailView get() {
        return provide(module);
    }

    public static DetailView provide(RalriRaModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
