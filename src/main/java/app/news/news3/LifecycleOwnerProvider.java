package app.news.news3;

import androidx.lifecycle.k_2;

import f.a.b;
import f.a.d_2;

/**
 * Supplies the lifecycle owner from News3ViewModelModule and rejects null.
 */
public final class LifecycleOwnerProvider implements b<k_2> {

    public static k_2 provideLifecycleOwner(News3ViewModelModule instance) {
        k_2 lifecycleOwner = instance.getLifecycleOwner();
        // A null owner fails here while the view model is being built.
        d_2.a(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycleOwner;
    }
}
