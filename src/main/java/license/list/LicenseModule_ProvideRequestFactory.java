/*
 * Supplies a new LicenseListRequest from the LicenseModule, and throws a NullPointerException if
 * createRequest returns null.
 */
package license.list;

import dagger.internal.Preconditions;

public final class LicenseModule_ProvideRequestFactory {
  public static LicenseListRequest provideRequest(LicenseModule instance) {
    LicenseListRequest request = instance.createRequest();
    Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
