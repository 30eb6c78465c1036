/*
 * Supplies AppModule.getDeviceType()'s DeviceType; Preconditions.checkNotNull throws with the
 * given message if it is null.
 */
package app.initialize;

import e.a.a.a.a0.screen.DeviceType;

import dagger.internal.Preconditions;

public final class ProvideDeviceTypeFactory {
  public static DeviceType provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getDeviceType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
