/*
 * Names the exchanges the configuration can refer to, plus OTHER.
 */
package com.mirovel.android.core.configuration.model;

public enum Exchange {
    BIST("BIST"),
    VIOP("VIOP"),
    ASE("ASE"),
    CSE("CSE"),
    ADEX("ADEX"),
    OTHER("OTHER");

    Exchange(String exchangeCode) {
    }
}
