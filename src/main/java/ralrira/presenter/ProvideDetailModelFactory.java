/*
 * Supplies the NewsCounter for QuotePresenter from RalriRaModule.getDetailData on each get, with
 * no caching; QuotePresenter.subscribe later reads its two counts. A null from the module throws
 * NullPointerException.
 */
package ralrira.presenter;

import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDetailModelFactory implements Factory<NewsCounter> {
    private final RalriRaModule module;

    public ProvideDetailModelFactory(RalriRaModule module) {
        this.module = module;
    }

    @Override
    public NewsCounter get() {
        return provide(module);
    }

    public static NewsCounter provide(RalriRaModule module) {
        return Preconditions.checkNotNull(module.getDetailData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
