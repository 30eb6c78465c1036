/*
 * Direction of a signal; BOTH is used when neither buy nor sell is set.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

public enum  SmartSignalType {
    BUY, SELL, BOTH
}
