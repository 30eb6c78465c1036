/*
 * Supplies the LicenseModule's listener to LicenseControllerFactory, and throws a
 * NullPointerException if the module was given a null listener.
 */
package license.list;

import dagger.internal.Preconditions;

public final class LicenseModule_ProvideListenerFactory {
  public static LicenseListener provideListener(LicenseModule instance) {
    LicenseListener listener = instance.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
