package app.tradelog.request;

/**
 * Supplies a fully wired TradeLogRequest on each call.
 */
public interface TradeLogProvider {

    TradeLogRequest get();
}
