/*
 * Supplies the daily orders query object by asking ViopOrdersModule.createQuery, and turns a null
 * result into a NullPointerException instead of handing it on.
 */
package stockorder.presenter;

import com.mirovel.android.core.modulestrade.model.order.request.ViopDailyOrdersQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideListenerFactory implements Factory<ViopDailyOrdersQuery> {
    private final ViopOrdersModule module;

    public ProvideListenerFactory(ViopOrdersModule module) {
        this.module = module;
    }

    @Override
    public ViopDailyOrdersQuery get() {
        return provideListener(module);
    }

    /**
     * Shared by get() and by ViopOrdersPresenterComponent, so both paths apply the same null check
     * to the module's query.
     */
    public static ViopDailyOrdersQuery provideListener(ViopOrdersModule viopOrdersModule) {
        ViopDailyOrdersQuery createQuery = viopOrdersModule.createQuery();
        Preconditions.checkNotNull(createQuery, "Cannot return null from a non-@Nullable @Provides method");
        return createQuery;
    }
}
