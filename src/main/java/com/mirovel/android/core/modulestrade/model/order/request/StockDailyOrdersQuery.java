/*
 * Builds the query body that lists the day's stock orders. An optional sort column and direction
 * are sent as the sortBy element with an isAscending attribute.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.configuration.model.SortOrder;
import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import app.client.shared.core.util.xml.XmlTags;

public class StockDailyOrdersQuery implements QueryParams {
    private String ascending;
    private String sortBy;
    private boolean enabled;

    /**
     * The sort column and direction start null, so a query that never calls the setters passes
     * null for both to elementWithAttribute.
     */
    private StockDailyOrdersQuery() {
        this.ascending = null;
        this.sortBy = null;
        this.enabled = false;
    }

    public static StockDailyOrdersQuery create() {
        return new StockDailyOrdersQuery();
    }

    /**
     * Only ASCENDING maps to "1". Any other order, null included, maps to "0".
     */
    public StockDailyOrdersQuery setAscending(SortOrder order) {
        if (order == SortOrder.ASCENDING) {
            this.ascending = "1";
        } else {
            this.ascending = "0";
        }

        return this;
    }

    @Override
    public AccountType getMarket() {
        return AccountType.STOCK;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public StockDailyOrdersQuery setSortBy(String sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    @Override
    public String toQueryString() {
        // The body is the DAILY_ORDERS type element followed by sortBy carrying isAscending. For
        // example, an ascending sort by one column gives isAscending "1".
        return XmlTags.element("type", RequestType.DAILY_ORDERS)
                + XmlTags.elementWithAttribute(
                "sortBy",
                sortBy,
                "isAscending",
                ascending
        );
    }
}
