/*
 * Receives the outcomes of a News3DetailRequest: the prepared upload snapshot, a general error, a
 * 403 response, and the response body passed through onErrorMessage.
 */
package news3.request;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface News3DetailListener {
    void onSuccess(UploadSnapshot uploadSnapshot);

    void onError(ResponseInfo responseInfo);

    void onErrorMessage(ResponseInfo responseInfo, String str);

    void onForbidden(ResponseInfo responseInfo);
}
