package com.mirovel.android.core.configuration.trademodel;

/**
 * Thrown when a trade operation needs a logged-in trade user and there is none.
 */
public class TradeUserLoginException extends Exception {

    public TradeUserLoginException() {
        super("TradeUser login olmam\u0131\u015f");
    }
}
