/*
 * Distinguishes regular stock orders from chain stock orders. CHAIN routes NewStockOrderRequest to
 * CHAIN_ORDER.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

public enum OrderType {
    NORMAL, CHAIN
}
