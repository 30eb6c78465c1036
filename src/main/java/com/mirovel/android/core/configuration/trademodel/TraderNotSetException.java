/*
 * Checked exception whose instances all carry the same fixed message.
 */
package com.mirovel.android.core.configuration.trademodel;

public class TraderNotSetException extends Exception {

    public TraderNotSetException() {
        super("Trader set edilmemiş");
    }
}
