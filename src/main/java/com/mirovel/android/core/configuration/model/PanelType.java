/*
 * Lists the panel types the app knows; fromName maps a stored name to a constant and never throws.
 */
package com.mirovel.android.core.configuration.model;

public enum PanelType {
    ALARM,
    GRAPH,
    HEATMAP,
    CURRENCY_CONVERTER,
    PRICE_ANALYSIS,
    PERFORMANCE_ANALYSIS,
    PROFIT_LOSS_CALCULATION,
    BALANCE_SHEET_AND_INCOME,
    COMPANY_INFO,
    AKD,
    TECHNICAL_ANALYSIS,
    DEPTH_1P,
    DEPTH_2,
    DEPTH,
    PIVOT_ANALYSIS,
    FAST_SETTLEMENT,
    SMART_SIGNALS,
    TRADES,
    ELLIOT,
    UNKNOWN;   // Unknown panel types are mapped here

    public static PanelType fromName(String name) {

        PanelType[] values = PanelType.values();

        for (PanelType value : values) {
            // An exact, case-sensitive match on the constant name, so "graph" or null gives
            // UNKNOWN, where valueOf would throw instead.
            if (value.name().equals(name)) {
                return value;
            }
        }

        return UNKNOWN;
    }
}
