/*
 * Receives the presenter's results, and every method has an empty body, so a subclass overrides
 * only the events it needs. Events come in three groups, date list, settings and summary, each
 * with a failure and an error path. Summary success arrives as onSideLoaded or onBookLoaded.
 */
package app.orderbook.presenter;

import app.broker.model.BookSummary;
import app.broker.model.BrokerDateList;
import app.broker.model.SideSummary;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public abstract class OrderBookListener {
    public void onDateFailure(UploadSnapshot failure) {
    }

    public void onDateError(ResponseInfo info) {
    }

    public void onSideLoaded(ResponseInfo info, SideSummary sideSummary) {
    }

    public void onBookLoaded(ResponseInfo info, BookSummary bookSummary) {
    }

    public void onDateLoaded(ResponseInfo info, BrokerDateList dateList) {
    }

    public void onSettingsFailure(UploadSnapshot failure) {
    }

    public void onSettingsError(ResponseInfo info) {
    }

    public void onSummaryFailure(UploadSnapshot failure) {
    }

    public void onSummaryError(ResponseInfo info) {
    }
}
