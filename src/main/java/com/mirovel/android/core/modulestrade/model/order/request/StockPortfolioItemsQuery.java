/*
 * Builds the query body that requests stock portfolio items. Two flags are fixed at creation and
 * sent as "1" or "0".
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import app.client.shared.core.util.xml.XmlTags;

public class StockPortfolioItemsQuery implements QueryParams {

    private boolean consolidated;
    private boolean control;

    /**
     * Both flags are set only here and there are no setters, so changing them needs a new query.
     */
    private StockPortfolioItemsQuery(boolean consolidated, boolean control) {
        this.consolidated = consolidated;
        this.control = control;
    }

    public static StockPortfolioItemsQuery create(boolean consolidated, boolean control) {
        return new StockPortfolioItemsQuery(consolidated, control);
    }

    @Override
    public AccountType getMarket() {
        return AccountType.STOCK;
    }

    public boolean isConsolidated() {
        return consolidated;
    }

    public boolean isControl() {
        return this.control;
    }

    @Override
    public String toQueryString() {
        // Elements are written in the order type, isConsolidated, kontrol. For example,
        // create(true, false) yields isConsolidated "1" and kontrol "0".
        return new StringBuilder()
                .append(XmlTags.element("type", RequestType.PORTFOLIO_ITEMS))
                .append(XmlTags.element("isConsolidated", isConsolidated() ? "1" : "0"))
                .append(XmlTags.element("kontrol", isControl() ? "1" : "0"))
                .toString();
    }
}
