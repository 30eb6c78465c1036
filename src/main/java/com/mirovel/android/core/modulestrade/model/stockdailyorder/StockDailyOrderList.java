/*
 * Holds the orders parsed from one daily-order response, in node order, as a mutable list.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import java.util.ArrayList;
import java.util.List;

public class StockDailyOrderList {
    protected List<StockDailyOrder> orders = new ArrayList<>();

    public List<StockDailyOrder> getOrders() {
        return orders;
    }
}
