/*
 * Supplies RalriRaModule's LifecycleOwner for the RalriRaComponent path, where QuotePresenter
 * hands it to the scheduler in subscribe. A null owner fails here with NullPointerException
 * instead of at observation time.
 */
package ralrira.presenter;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final RalriRaModule module;

    public ProvideLifecycleOwnerFactory(RalriRaModule module) {
        this.module = module;
    }

    @Override
    public LifecycleOwner get() {
        return provide(module);
    }

    public static LifecycleOwner provide(RalriRaModule module) {
        return Preconditions.checkNotNull(module.getLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
