/*
 * Settlement request outcomes: an upload failure snapshot, an error response or unparseable body,
 * or a parsed PerformanceReport on success.
 */
package trade.settlement;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.portfolio.performance.PerformanceReport;

/**
 * Receives the results of a settlement request
 */
public interface SettlementRequestListener {
  void onFailure(UploadSnapshot snapshot);

  void onError(ResponseInfo info);

  void onSuccess(ResponseInfo info, PerformanceReport report);
}
