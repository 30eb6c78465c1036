package license.list;

import f.a.b;
import f.a.d_2;

public final class LicenseModule_ProvideRequestFactory implements b<LicenseListRequest> {
  /**
   * Fails with an error if the module returns a null request.
   */
  public static LicenseListRequest provideRequest(LicenseModule instance) {
    LicenseListRequest request = instance.createRequest();
    d_2.a(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
