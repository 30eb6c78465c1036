package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderRequest;

import app.trade.order.request.ViopOrderCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ViopOrderCall<ViopOrderRequest>, backed by
 * ViopOrderModule.createOrderCollection().
 */
public final class ProvideListFactory implements Factory<ViopOrderCall<ViopOrderRequest>> {
  private final ViopOrderModule module;

  public ProvideListFactory(ViopOrderModule module) {
    this.module = module;
  }

  @Override
  public ViopOrderCall<ViopOrderRequest> get() {
    return provideViopOrderRequest(module);
  }

  public static ViopOrderCall<ViopOrderRequest> provideViopOrderRequest(
      ViopOrderModule instance) {
    // The null check turns a null module result into an immediate exception, so injected callers
    // never see null.
    return Preconditions.checkNotNull(instance.createOrderCollection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
