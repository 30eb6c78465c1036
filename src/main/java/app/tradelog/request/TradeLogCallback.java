/*
 * Called once a TradeLogRequest finishes, on success or failure, with no result passed.
 */
package app.tradelog.request;

public interface TradeLogCallback {

    void onFinished();
}
