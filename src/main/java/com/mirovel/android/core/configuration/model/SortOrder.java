/*
 * Names the two directions a sort can run in.
 */
package com.mirovel.android.core.configuration.model;

public enum SortOrder {
    ASCENDING, DESCENDING
}
