package license.list;

import f.a.b;

public final class LicenseListRequest_Factory implements b<LicenseListRequest> {
  /**
   * Creates a request without injected services; the factory fills them in afterwards.
   */
  public static LicenseListRequest newInstance() {
    return new LicenseListRequest();
  }
}
