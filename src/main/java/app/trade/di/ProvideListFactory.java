/*
 * Lets callers get the order request either through a Factory instance or through the static
 * method directly. Both paths ask the module on every request and reject a null result with
 * NullPointerException.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import trade.order.request.ViopOrderRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ViopOrderRequest<NewViopOrderRequest>, backed by
 * ViopOrderModule.createOrderCollection().
 */
public final class ProvideListFactory implements Factory<ViopOrderRequest<NewViopOrderRequest>> {
  private final ViopOrderModule module;

  public ProvideListFactory(ViopOrderModule module) {
    this.module = module;
  }

  @Override
  public ViopOrderRequest<NewViopOrderRequest> get() {
    return provideViopOrderRequest(module);
  }

  public static ViopOrderRequest<NewViopOrderRequest> provideViopOrderRequest(
      ViopOrderModule instance) {
    // Nothing is cached, so two get() calls make two createOrderCollection() calls.
    return Preconditions.checkNotNull(instance.createOrderCollection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
