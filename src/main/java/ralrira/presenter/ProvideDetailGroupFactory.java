/*
 * Supplies the ChartRequest for GraphPresenter from RalriRaModule.getGroupDetail, asking the
 * module again on every get with no caching. It throws NullPointerException with the given message
 * if the module returns null.
 */
package ralrira.presenter;

import com.mirovel.android.core.modulesportal.ralrira.model.ChartRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDetailGroupFactory implements Factory<ChartRequest> {
    private final RalriRaModule module;

    public ProvideDetailGroupFactory(RalriRaModule module) {
        this.module = module;
    }

    @Override
    public ChartRequest get() {
        return provide(module);
    }

    public static ChartRequest provide(RalriRaModule module) {
        return Preconditions.checkNotNull(module.getGroupDetail(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
