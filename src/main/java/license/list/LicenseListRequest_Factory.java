/*
 * Creates an empty LicenseListRequest with none of its services set; LicenseListRequestFactory
 * injects them afterwards.
 */
package license.list;


public final class LicenseListRequest_Factory {
  public static LicenseListRequest newInstance() {
    return new LicenseListRequest();
  }
}
