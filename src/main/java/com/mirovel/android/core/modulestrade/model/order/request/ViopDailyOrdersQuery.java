/*
 * Builds the query body that lists the day's VIOP orders. It has the same shape as the stock
 * daily-orders query but uses the VIOP_DAILY_ORDERS type and the VIOP market.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.configuration.model.SortOrder;
import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import app.client.shared.core.util.xml.XmlTags;

public class ViopDailyOrdersQuery implements QueryParams {
    private String ascending;
    private String sortBy;

    /**
     * Both sort fields start null and stay null until the setters run. Unlike the stock variant,
     * the constructor is protected, so subclasses can extend this query.
     */
    protected ViopDailyOrdersQuery() {
        this.ascending = null;
        this.sortBy = null;
    }

    public static ViopDailyOrdersQuery create() {
        return new ViopDailyOrdersQuery();
    }

    /**
     * Only ASCENDING yields "1". Any other order, null included, yields "0".
     */
    public ViopDailyOrdersQuery setAscending(SortOrder order) {
        if (order == SortOrder.ASCENDING) {
            this.ascending = "1";
        } else {
            this.ascending = "0";
        }

        return this;
    }

    @Override
    public AccountType getMarket() {
        return AccountType.VIOP;
    }

    public ViopDailyOrdersQuery setSortBy(String sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    @Override
    public String toQueryString() {
        // isAscending rides as an attribute on sortBy rather than as a separate element, after the
        // type element.
        return XmlTags.element("type", RequestType.VIOP_DAILY_ORDERS) +
                XmlTags.elementWithAttribute("sortBy", sortBy, "isAscending", ascending);
    }
}
