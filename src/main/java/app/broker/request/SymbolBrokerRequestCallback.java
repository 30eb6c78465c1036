/*
 * Receives the outcome of a SymbolBrokerRequest: handleFailure with the snapshot passed to
 * prepare, handleError for a failed response, and handleSuccess with the parsed OrderSummary and
 * the mode set through onFinished.
 */
package app.broker.request;

import app.broker.model.OrderSummary;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface SymbolBrokerRequestCallback {
	void handleFailure(UploadSnapshot snapshot);

	void handleError(ResponseInfo result);

	void handleSuccess(ResponseInfo result, SymbolBrokerRequest.BrokerListMode mode, OrderSummary order);
}
