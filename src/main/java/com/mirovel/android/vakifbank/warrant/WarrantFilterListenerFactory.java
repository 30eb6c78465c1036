/*
 * Supplies the listener held by a WarrantFilterListenerHolder. Both get() and the static
 * provideListener read the holder at call time. They throw a NullPointerException with a message
 * when the holder contains null.
 */
package com.mirovel.android.vakifbank.warrant;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WarrantFilterListenerFactory implements Factory<WarrantFilterListener> {
  private final WarrantFilterListenerHolder module;

  public WarrantFilterListenerFactory(WarrantFilterListenerHolder module) {
    this.module = module;
  }

  @Override
  public WarrantFilterListener get() {
    return provideListener(module);
  }

  public static WarrantFilterListener provideListener(WarrantFilterListenerHolder instance) {
    return Preconditions.checkNotNull(instance.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
