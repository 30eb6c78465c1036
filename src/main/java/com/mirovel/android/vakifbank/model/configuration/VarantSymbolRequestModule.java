/*
 * Returns a request built by VarantSymbolRequest.create on each call to createRequest.
 */
package com.mirovel.android.vakifbank.model.configuration;

public class VarantSymbolRequestModule {

    public VarantSymbolRequest createRequest() {
        return VarantSymbolRequest.create();
    }

}
