/*
 * Callback set on a LicenseListRequest. LicenseController implements it with a proxy that forwards
 * each call to its LicenseListener.
 */
package license.list;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

@Deprecated
public interface LicenseRequestListener {

    void onFailure(UploadSnapshot requestData);

    void onError(ResponseInfo responseInfo, String data);

    void onSuccess(LicenseList licenseList);
}
