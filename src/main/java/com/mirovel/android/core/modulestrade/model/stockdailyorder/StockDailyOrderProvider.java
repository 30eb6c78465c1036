/*
 * Supplies StockDailyOrderParser instances; the parser's create method obtains its parser through
 * this interface.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

public interface StockDailyOrderProvider {
	StockDailyOrderParser getParser();
}
