/*
 * Receives helper events: onComplete after a fully parsed success, onResult with the failure's
 * error code.
 */
package e.a.a.a.y.checkstatus;

import app.http.request.ErrorCode;

public interface CheckStatusListener {

    void onComplete();

    void onResult(ErrorCode result);
}
