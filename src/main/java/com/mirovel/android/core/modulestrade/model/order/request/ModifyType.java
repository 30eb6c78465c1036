/*
 * Maps each kind of stock order modification to the string code sent as modifyType. The "-1" code
 * of DELETE selects deletion.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

public enum ModifyType {
    MOD_PRICE("1"),
    MOD_AMOUNT("2"),
    MOD_VALIDITY("5"),
    MOD_ENABLE("3"),
    MOD_DISABLE("4"),
    DELETE("-1"),
    MOD_ALL("0");

    private String value;

    private ModifyType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
