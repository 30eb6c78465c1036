/*
 * Container for orders parsed from one response; orders starts as an empty list and getOrders
 * returns that same list, not a copy.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import java.util.ArrayList;
import java.util.List;

public class ViopDailyOrderList {

    protected List<ViopDailyOrder> orders = new ArrayList<>();

    public List<ViopDailyOrder> getOrders() {
        return orders;
    }

    protected ViopDailyOrderList() {

    }

}
