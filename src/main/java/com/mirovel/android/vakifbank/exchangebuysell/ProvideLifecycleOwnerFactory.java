/*
 * Supplies the module's lifecycle owner, which the presenter uses to bind its quote subscription.
 * A null value throws NullPointerException, and the component calls the static form.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ExchangeModule module;

  public ProvideLifecycleOwnerFactory(ExchangeModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static LifecycleOwner provideLifecycleOwner(ExchangeModule module) {
    return Preconditions.checkNotNull(module.provideLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
