package trade.order.request;

import dagger.internal.Factory;

/**
 * A Dagger-style Factory; both get() and static create() return a new ViopOrderRequest with no
 * dependencies, which ViopOrderFactoryImpl then injects.
 */
public final class ViopOrderRequestFactory<T extends com.mirovel.android.core.modulestrade.model.traderequest.order.ViopOrderRequest> implements Factory<ViopOrderRequest<T>> {
  @Override
  public ViopOrderRequest<T> get() {
    return create();
  }

  public static <T extends com.mirovel.android.core.modulestrade.model.traderequest.order.ViopOrderRequest> ViopOrderRequest<T> create() {
    return new ViopOrderRequest<T>();
  }
}
