/*
 * Holds a symbol code, its last value and the first and second exchange strings, in
 * package-private fields with no accessors.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

/**
 * Last value of one currency pair; carried only through its Parcelable wrapper.
 */
public class Exchange {
    String symbolCode;
    double lastValue;
    String secondExchange;
    String firstExchange;
}
