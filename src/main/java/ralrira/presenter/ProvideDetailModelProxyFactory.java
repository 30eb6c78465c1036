/*
 * Supplies a NewsCounter from PresenterModule.getDetailModel instead of RalriRaModule, for the
 * QuoteComponent path. Each get asks the module again, and a null result throws
 * NullPointerException with the given message.
 */
package ralrira.presenter;

import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDetailModelProxyFactory implements Factory<NewsCounter> {
    private final PresenterModule module;

    public ProvideDetailModelProxyFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public NewsCounter get() {
        return provide(module);
    }

    public static NewsCounter provide(PresenterModule module) {
        return Preconditions.checkNotNull(module.getDetailModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
