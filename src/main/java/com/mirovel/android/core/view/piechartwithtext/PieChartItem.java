/*
 * Immutable pairing of a slice colour with the provider that supplies the slice's size and text.
 * The view passes the int colour straight to Paint.setColor and reads both fields on every draw.
 */
package com.mirovel.android.core.view.piechartwithtext;

/**
 * One slice of a PieChartWithTextView.
 */
public class PieChartItem<T> {

    private final int color;
    private final PieChartValueProvider<T> valueProvider;

    public PieChartItem(int color, PieChartValueProvider<T> valueProvider) {
        this.color = color;
        this.valueProvider = valueProvider;
    }

    public int getColor() {
        return color;
    }

    public PieChartValueProvider<T> getValueProvider() {
        return valueProvider;
    }
}
