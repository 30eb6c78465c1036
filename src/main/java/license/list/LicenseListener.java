/*
 * Receives the outcome of a license-list request: a LicenseList on success, or the failure or
 * error data the request reported.
 */
package license.list;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

@Deprecated
public interface LicenseListener {

    void onFailure(UploadSnapshot requestData);

    void onError(ResponseInfo responseInfo, String data);

    void onSuccess(LicenseList licenseList);
}
