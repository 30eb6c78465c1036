/*
 * Supplies the same string on every call; withConstantValue uses it for fixed value updates.
 */
package com.mirovel.android.core.modulestrade.model.form;

public final class FixedValueSupplier implements ValueUpdate.ValueSupplier {

    private final String value;

    public FixedValueSupplier(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
