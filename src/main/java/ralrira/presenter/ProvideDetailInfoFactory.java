/*
 * Supplies the NewsFilter that RalriRaPresenter keeps as its detail model, asking
 * RalriRaModule.getDetailInfo on every get. get and the static provide give the same result, and
 * RalriRaComponent calls provide directly.
 */
package ralrira.presenter;

import com.mirovel.android.core.modulesportal.ralrira.model.NewsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDetailInfoFactory implements Factory<NewsFilter> {
    private final RalriRaModule module;

    public ProvideDetailInfoFactory(RalriRaModule module) {
        this.module = module;
    }

    @Override
    public NewsFilter get() {
        return provide(module);
    }

    public static NewsFilter provide(RalriRaModule module) {
        // Throws rather than hand RalriRaPresenter a null NewsFilter, which onDetailLoaded
        // reads through isEnabled.
        return Preconditions.checkNotNull(module.getDetailInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
