/*
 * Declares a single get method that returns a VarantSymbolRequest.
 */
package com.mirovel.android.vakifbank.model.configuration;

public interface VarantSymbolRequestSupplier {
    VarantSymbolRequest get();
}
