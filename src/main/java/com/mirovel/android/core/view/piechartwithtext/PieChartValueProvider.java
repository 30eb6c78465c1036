/*
 * The view calls these methods again on every draw, so their results may change between frames.
 */
package com.mirovel.android.core.view.piechartwithtext;

/**
 * What a pie slice shows: its size, its label and the value behind it.
 */
public interface PieChartValueProvider<T> {

    T getValue();

    /**
     * Negative values are drawn as zero.
     */
    float getPieValue();

    String getText();
}
