/*
 * Converts between a star count and its constant: getValue() gives the number, and of() compares
 * the number with each constant in declaration order.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

/**
 * Importance of a calendar event, 0 to 3 stars.
 */
public enum Importance {

    NONE(0), LOW(1), MEDIUM(2), HIGH(3);

    private final int value;

    Importance(int value) {
        this.value = value;
    }

    /**
     * Any value outside 0..3 gives NONE.
     */
    public static Importance of(int value) {
        // A lookup scans all four constants, so of(2) returns MEDIUM on the third comparison.
        for (Importance importance : values()) {
            if (importance.value == value) {
                return importance;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
