package com.mirovel.android.vakifbank.warrant;

import dagger.internal.Preconditions;
import f.a.b;

public final class WarrantFilterListenerFactory implements b<WarrantFilterListener> {
  public static WarrantFilterListener provideListener(WarrantFilterListenerHolder instance) {
    // Fails fast when the holder was built with a null listener.
    return Preconditions.checkNotNull(instance.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
