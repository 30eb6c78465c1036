/*
 * Supplies a TradeContractPresenter by calling createOrderSubmitter on a ViopOrderModule each time
 * get() runs, and turns a null result into a NullPointerException with a fixed message.
 */
package app.trade.di;

import app.trade.inject.TradeContractPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountFactory implements Factory<TradeContractPresenter> {
  private final ViopOrderModule module;

  public ProvideAccountFactory(ViopOrderModule module) {
    this.module = module;
  }

  @Override
  public TradeContractPresenter get() {
    return provideContractPresenter(module);
  }

  public static TradeContractPresenter provideContractPresenter(ViopOrderModule instance) {
    return Preconditions.checkNotNull(instance.createOrderSubmitter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
