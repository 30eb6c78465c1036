/*
 * Runs two settlement requests, a "from" and a "to" request, and reports one combined result to a
 * MultiHelperListener. The constructor passes a private listener to each request through
 * prepare(). The first onFailure callback from either side fires onStart once, each onSuccess
 * stores that side's report, and once both reports are held their difference is delivered. An
 * error from either side cancels both requests and reports a failure.
 */
package e.a.a.a.settlement.multi;

import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.trade.config.LabelData;
import app.portfolio.performance.PerformanceReport;
import trade.settlement.SettlementRequest;
import trade.settlement.SettlementRequestListener;
import app.logging.AsyncBase;
import app.logging.LogFacade;

public class SettlementMultiHelper extends AsyncBase {
    private SettlementRequestListener toListener;
    private SettlementRequestListener fromListener;
    private PerformanceReport toSettlementData;
    private PerformanceReport fromSettlementData;
    private MultiHelperListener listener;
    private SettlementRequest fromSession;
    private SettlementRequest toSession;
    private boolean started;

    /**
     * Both requests are cancelled, not only the failing one, because a single side's report can
     * never produce a combined result.
     */
    private void onErrorFrom() {
        LogFacade.debug("SettlementMultiHelper", (Object) "onErrorFrom");
        this.fromSession.cancel();
        this.toSession.cancel();
        onError();
    }

    private void onErrorTo() {
        LogFacade.debug("SettlementMultiHelper", (Object) "onErrorTo");
        this.fromSession.cancel();
        this.toSession.cancel();
        onError();
    }

    private void onStart() {
        LogFacade.error("SettlementMultiHelper", (Object) "onStart");
        runAsync(() -> this.listener.onStart());
    }

    /**
     * The started flag makes the start notice one-shot: whichever side calls first triggers
     * onStart and the other is ignored; nothing in this class resets the flag.
     */
    private void onStartFrom() {
        LogFacade.info("SettlementMultiHelper", "onStartFrom");
        if (!this.started) {
            onStart();
            this.started = true;
        }
    }

    private void onStartTo() {
        LogFacade.info("SettlementMultiHelper", "onStartTo");
        if (!this.started) {
            onStart();
            this.started = true;
        }
    }

    // Reports the difference once both the "from" and the "to" data have arrived.
    private void onCompleteBoth() {
        LogFacade.error("SettlementMultiHelper", (Object) ("onCompleteBoth: fromSettlementData: " + this.fromSettlementData + " - toSettlementData: " + this.toSettlementData));
        // This guard also catches a null report. Example: from stores report A, then to succeeds
        // with null; to is stored as null, from is non-null so this method runs, and the guard
        // fails, so nothing is reported.
        if (this.fromSettlementData != null && this.toSettlementData != null) {
            PerformanceReport difference = PerformanceReport.difference(this.fromSettlementData, this.toSettlementData);
            // A null difference is reported as an error; unlike onStart and onError, these
            // listener calls are not passed through runAsync.
            if (difference != null) {
                this.listener.onComplete(difference);
            } else {
                this.listener.onError();
            }
        }
    }

    private void onError() {
        LogFacade.error("SettlementMultiHelper", (Object) "onError");
        runAsync(() -> this.listener.onError());
    }

    private void onCompleteToSettlementData(PerformanceReport data) {
        LogFacade.warn("SettlementMultiHelper", "onCompleteToSettlementData");
        this.toSettlementData = data;
        // Whichever report arrives second triggers the combination; the mirror check in
        // onCompleteFromSettlementData covers the other order.
        if (this.fromSettlementData != null) {
            onCompleteBoth();
        }
    }

    private void onCompleteFromSettlementData(PerformanceReport data) {
        LogFacade.warn("SettlementMultiHelper", "onCompleteFromSettlementData");
        this.fromSettlementData = data;
        if (this.toSettlementData != null) {
            onCompleteBoth();
        }
    }

    protected SettlementMultiHelper(SettlementRequest fromRequest, SettlementRequest toRequest, RequestScheduler requestScheduler, LabelData labelData) {
        this.fromSettlementData = null;
        this.toSettlementData = null;
        this.started = false;
        // In each request listener, onFailure counts as that side starting, onSuccess hands over
        // the report, and onError takes the shared failure path.
        this.fromListener = new SettlementRequestListener() {
            @Override
            public void onFailure(UploadSnapshot snapshot) {
                SettlementMultiHelper.this.onStartFrom();
            }

            @Override
            public void onSuccess(ResponseInfo response, PerformanceReport data) {
                SettlementMultiHelper.this.onCompleteFromSettlementData(data);
            }

            @Override
            public void onError(ResponseInfo error) {
                SettlementMultiHelper.this.onErrorFrom();
            }
        };
        this.toListener = new SettlementRequestListener() {
            @Override
            public void onFailure(UploadSnapshot snapshot) {
                SettlementMultiHelper.this.onStartTo();
            }

            @Override
            public void onSuccess(ResponseInfo response, PerformanceReport data) {
                SettlementMultiHelper.this.onCompleteToSettlementData(data);
            }

            @Override
            public void onError(ResponseInfo error) {
                SettlementMultiHelper.this.onErrorTo();
            }
        };
        this.fromSession = fromRequest;
        this.toSession = toRequest;
        fromRequest.prepare(this.fromListener);
        toRequest.prepare(this.toListener);
    }

    /**
     * Must be set before any request callback runs, because onStart, onError and onCompleteBoth
     * call the listener without a null check.
     */
    public void setListener(MultiHelperListener multiHelperListener) {
        this.listener = multiHelperListener;
    }
}
