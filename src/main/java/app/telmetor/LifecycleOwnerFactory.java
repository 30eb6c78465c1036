package app.telmetor;

import androidx.lifecycle.k_2;
import dagger.internal.Preconditions;
import f.a.b;

/**
 * Returns the module's lifecycle owner and fails fast when it is null.
 */
public final class LifecycleOwnerFactory implements b<k_2> {
    public static k_2 provideLifecycleOwner(TelmeTorModule module) {
        // Throws instead of returning null.
        return Preconditions.checkNotNull(module.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
