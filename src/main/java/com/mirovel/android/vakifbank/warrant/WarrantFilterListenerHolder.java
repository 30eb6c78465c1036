/*
 * Carries a WarrantFilterListener into the component. It accepts null, which only fails later when
 * the listener factory reads it.
 */
package com.mirovel.android.vakifbank.warrant;

public class WarrantFilterListenerHolder {
    private WarrantFilterListener listener;

    public WarrantFilterListenerHolder(WarrantFilterListener listener) {
        this.listener = listener;
    }

    public  WarrantFilterListener getListener() {
        return this.listener;
    }
}
