/*
 * Plain three-state enum with no data; callers give each state its meaning.
 */
package com.mirovel.android.core.modulestrade.model;

public enum Visibility {
    ENABLED,
    DISABLED,
    GONE
}
