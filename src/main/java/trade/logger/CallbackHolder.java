/*
 * Wraps a possibly null LogCallback, so a null callback still passes TradeLoggerFactory's non-null
 * holder check.
 */
package trade.logger;

public class CallbackHolder {

    private LogCallback callback;

    public CallbackHolder(LogCallback callback) {
        this.callback = callback;
    }

    public LogCallback getCallback() {
        return callback;
    }
}
