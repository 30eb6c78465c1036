/*
 * Formats a value of type T, such as a time or value, into label text.
 */
package com.mirovel.android.core.view.linechart.datamodel;

/**
 * Text of an axis or crosshair label.
 */
public interface LabelDisplayProvider<T> {

    String getLabel(T item);
}
