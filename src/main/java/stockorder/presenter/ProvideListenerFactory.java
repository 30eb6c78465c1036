package stockorder.presenter;

import com.mirovel.android.core.modulestrade.model.order.request.ViopDailyOrdersQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each call creates a new query.
 */
public final class ProvideListenerFactory implements Factory<ViopDailyOrdersQuery> {
    public static ViopDailyOrdersQuery provideListener(ViopOrdersModule viopOrdersModule) {
        ViopDailyOrdersQuery createQuery = viopOrdersModule.createQuery();
        Preconditions.checkNotNull(createQuery, "Cannot return null from a non-@Nullable @Provides method");
        return createQuery;
    }
}
