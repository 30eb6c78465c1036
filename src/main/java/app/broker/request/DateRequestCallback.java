/*
 * Receives the outcome of a broker date request: handleFailure with the snapshot passed to
 * prepare, handleError for a failed response, and handleSuccess with the parsed date list.
 */
package app.broker.request;

import app.broker.model.BrokerDateList;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface DateRequestCallback {
	void handleFailure(UploadSnapshot snapshot);

	void handleError(ResponseInfo result);

	void handleSuccess(ResponseInfo result, BrokerDateList list);
}
