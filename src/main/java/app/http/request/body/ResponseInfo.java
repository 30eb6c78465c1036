/*
 * Holds one request outcome: result code, message, HTTP status, header text, last-modified value
 * and any exception, plus counters copied from a BaseRequest when one is given. The create factory
 * passes every value through unchanged, while ofSuccess builds a 200 SUCCESS result with empty
 * messages and no request. No setters exist, so each instance keeps the values it was built with.
 */
package app.http.request.body;

import app.http.request.BaseRequest;
import app.http.request.ErrorCode;

public class ResponseInfo {
    private ErrorCode requestResult;
    private String resultMessage;
    private int statusCode;
    private String headerMessage;
    private String lastModified;
    private Exception exception;
    /**
     * Attempt count of the source request, or 1 without one; hasSingleTotal compares against it.
     */
    private int totalCount;
    private int successCount;
    private int errorCount;
    /**
     * The two Sequential counters hold the request's success and failure streaks at construction
     * time.
     */
    private int successCountSequential;
    private int errorCountSequential;

    protected ResponseInfo(ErrorCode requestResult, String resultMessage, int statusCode, String headerMessage, String lastModified, BaseRequest req, Exception exception) {
        this.requestResult = requestResult;
        this.resultMessage = resultMessage;
        this.statusCode = statusCode;
        this.headerMessage = headerMessage;
        this.lastModified = lastModified;
        this.exception = exception;
        // The counters are copied as ints, so later changes on the request do not show up here.
        if (req != null) {
            this.totalCount = req.getAttemptCount();
            this.successCount = req.getTotalSuccesses();
            this.errorCount = req.getTotalFailures();
            this.successCountSequential = req.getSuccessStreak();
            this.errorCountSequential = req.getFailureStreak();
            return;
        }
        // Without a request every counter becomes 1, so results from ofSuccess report
        // hasSingleTotal as true.
        this.totalCount = 1;
        this.successCount = 1;
        this.errorCount = 1;
        this.successCountSequential = 1;
        this.errorCountSequential = 1;
    }

    public static ResponseInfo create(ErrorCode requestResult, String resultMessage, int statusCode, String headerMessage, String lastModified, BaseRequest req, Exception exception) {
        return new ResponseInfo(requestResult, resultMessage, statusCode, headerMessage, lastModified, req, exception);
    }

    public static ResponseInfo ofSuccess() {
        // lastModified, the request and the exception are all null for this shortcut.
        return new ResponseInfo(ErrorCode.SUCCESS, "", 200, "", null, null, null);
    }

    public String getHeaderMessage() {
        return this.headerMessage;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public ErrorCode getRequestResult() {
        return this.requestResult;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getSuccessCount() {
        return this.successCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * True when the request had exactly one attempt or when no request was supplied.
     */
    public boolean hasSingleTotal() {
        return getTotalCount() == 1;
    }

    @Override
    public String toString() {
        return "ResponseInfo{requestResult=" + this.requestResult + ", resultMessage='" + this.resultMessage + '\'' + ", statusCode=" + this.statusCode + ", headerMessage='" + this.headerMessage + '\'' + ", totalCount=" + this.totalCount + ", successCount=" + this.successCount + ", errorCount=" + this.errorCount + ", successCountSequential=" + this.successCountSequential + ", errorCountSequential=" + this.errorCountSequential + ", lastModified='" + this.lastModified + '\'' + ", exception=" + this.exception + '}';
    }

    public int getErrorCountSequential() {
        return this.errorCountSequential;
    }
}
