/*
 * Supplies the LifecycleOwner from PresenterModule for QuoteComponent, which passes it to
 * QuotePresenter; subscribe later hands it to the scheduler's observe. A null owner throws
 * NullPointerException here rather than later.
 */
package ralrira.presenter;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleFactory implements Factory<LifecycleOwner> {
    private final PresenterModule module;

    public ProvideLifecycleFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public LifecycleOwner get() {
        return provide(module);
    }

    public static LifecycleOwner provide(PresenterModule module) {
        return Preconditions.checkNotNull(module.getLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
