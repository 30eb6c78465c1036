/*
 * Supplies the ViopOrderRequest that ViopModule.getSubscriptionStore() returns, failing with a
 * NullPointerException carrying the fixed message when that value is null.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;
import trade.order.request.ViopOrderRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderListFactory implements Factory<ViopOrderRequest<ViopOrderModifyRequest>> {
    private final ViopModule module;

    public ProvideOrderListFactory(ViopModule module) {
        this.module = module;
    }

    /**
     * Reads the module again on each call, so it returns whatever getSubscriptionStore() yields at
     * that moment, without caching.
     */
    @Override
    public ViopOrderRequest<ViopOrderModifyRequest> get() {
        return provideOrderList(module);
    }

    public static ViopOrderRequest<ViopOrderModifyRequest> provideOrderList(ViopModule instance) {
        ViopOrderRequest<ViopOrderModifyRequest> list = Preconditions.checkNotNull(instance.getSubscriptionStore(), "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }
}
