/*
 * Callbacks SettlementPresenter fires for definition loading and for the settlement request;
 * events relayed from the multi helper carry a null ResponseInfo or UploadSnapshot.
 */
package e.a.a.a.settlement.multi;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.portfolio.performance.PerformanceReport;

public interface SettlementListener {
    void onComplete(ResponseInfo response, PerformanceReport data);

    void onDefinitionStart(UploadSnapshot snapshot);

    void onDefinitionError(ResponseInfo response);

    void onError(ResponseInfo response);

    void onStart(UploadSnapshot snapshot);
}
