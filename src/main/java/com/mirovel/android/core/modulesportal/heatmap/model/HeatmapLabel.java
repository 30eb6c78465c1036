/*
 * Pairs a label text with the Locale built from a language string.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import java.util.Locale;

/**
 * Display text of a heatmap node in one language.
 */
public class HeatmapLabel {
    String text;
    Locale locale;

    /**
     * Leaves both fields null.
     */
    public HeatmapLabel() {
    }

    public HeatmapLabel(String locale, String text) {
        // The string is taken as a language code, and a null argument throws NullPointerException.
        this.locale = new Locale(locale);
        this.text = text;
    }
}
