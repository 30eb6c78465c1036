/*
 * Records a request's attempt count at construction, widened to long, so hasSingleTotal can later
 * report whether it was exactly one.
 */
package app.http.request.body;

import app.http.request.BaseRequest;

public class UploadSnapshot {
    private long totalCount;

    /**
     * req must be non-null, since its getters are called right away.
     */
    public UploadSnapshot(BaseRequest req) {
        this.totalCount = req.getAttemptCount();
        req.getTotalSuccesses();
        req.getTotalFailures();
        req.getSuccessStreak();
        req.getFailureStreak();
    }

    public static UploadSnapshot from(BaseRequest req) {
        return new UploadSnapshot(req);
    }

    public boolean hasSingleTotal() {
        return getTotalCount() == 1;
    }

    public long getTotalCount() {
        return this.totalCount;
    }
}
