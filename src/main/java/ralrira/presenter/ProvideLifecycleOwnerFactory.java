package ralrira.presenter;

import androidx.lifecycle.k_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleOwnerFactory implements Factory<k_2> {
    public static k_2 provide(RalriRaModule module) {
        // Rejects a missing lifecycle when the quote presenter is built.
        return Preconditions.checkNotNull(module.getLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
