/*
 * Holds the caller's LicenseListener and makes a new LicenseListRequest per call, supplying both
 * to LicenseControllerFactory.
 */
package license.list;

@Deprecated
public class LicenseModule {
    private LicenseListener listener;

    public LicenseModule(LicenseListener listener) {
        this.listener = listener;
    }

    public LicenseListener getListener() {
        return listener;
    }

    public LicenseListRequest createRequest() {
        return LicenseListRequest.create();
    }
}
