/*
 * Lets a status request report its start, its successful completion time and its failure response.
 */
package e.a.a.a.y.checkstatus.request;

import app.http.request.body.ResponseInfo;

public interface CheckStatusCallback {

    void onStart();

    void onChartComplete(long data);

    void onResponse(ResponseInfo info);
}
