package ralrira.presenter;

import androidx.lifecycle.k_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleFactory implements Factory<k_2> {
    public static k_2 provide(PresenterModule module) {
        // A null lifecycle fails here, before the presenter can use it in subscribe.
        return Preconditions.checkNotNull(module.getLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
