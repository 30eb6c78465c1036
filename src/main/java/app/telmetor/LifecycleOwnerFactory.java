/*
 * Dagger-style factory that hands out the module's LifecycleOwner. TelmeTorComponent calls the
 * static provider directly. Both paths throw NullPointerException when the module holds a null
 * owner.
 */
package app.telmetor;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final TelmeTorModule module;

    public LifecycleOwnerFactory(TelmeTorModule module) {
        this.module = module;
    }

    @Override
    public LifecycleOwner get() {
        return provideLifecycleOwner(module);
    }

    public static LifecycleOwner provideLifecycleOwner(TelmeTorModule module) {
        return Preconditions.checkNotNull(module.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
