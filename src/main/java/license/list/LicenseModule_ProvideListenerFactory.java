package license.list;

import f.a.b;
import f.a.d_2;

public final class LicenseModule_ProvideListenerFactory implements b<LicenseListener> {
  /**
   * Fails with an error instead of returning a null listener.
   */
  public static LicenseListener provideListener(LicenseModule instance) {
    LicenseListener listener = instance.getListener();
    d_2.a(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
