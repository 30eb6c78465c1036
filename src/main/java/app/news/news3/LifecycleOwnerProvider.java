/*
 * Hands the LifecycleOwner held by a News3ViewModelModule to the view-model factory, throwing
 * through Preconditions.checkNotNull if the module holds null.
 */
package app.news.news3;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

public final class LifecycleOwnerProvider {

    public static LifecycleOwner provideLifecycleOwner(News3ViewModelModule instance) {
        LifecycleOwner lifecycleOwner = instance.getLifecycleOwner();
        Preconditions.checkNotNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycleOwner;
    }
}
