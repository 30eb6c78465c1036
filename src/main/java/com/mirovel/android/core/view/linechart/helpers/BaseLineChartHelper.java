/*
 * Stores the shared helper registry and the chart settings, so each helper can call its siblings
 * and read the drawing properties. For example, HelperPositions reads HelperData's ranges and
 * HelperGrid reads HelperPositions.
 */
package com.mirovel.android.core.view.linechart.helpers;

/**
 * Base of the chart helpers: gives each access to the other helpers and to the settings.
 */
public abstract class BaseLineChartHelper {

    private final LineChartHelpers helpers;
    private final LineChartProperties properties;

    protected BaseLineChartHelper(LineChartHelpers helpers, LineChartProperties properties) {
        this.helpers = helpers;
        this.properties = properties;
    }

    protected LineChartHelpers helpers() {
        return helpers;
    }

    protected LineChartProperties properties() {
        return properties;
    }
}
