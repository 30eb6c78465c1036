/*
 * Builds the query body for VIOP portfolio items. It sends the language given at creation together
 * with a fixed hasLicense of "1".
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import app.client.shared.core.util.xml.XmlTags;

public class ViopPortfolioItemsQuery implements QueryParams {


    private String language;

    private ViopPortfolioItemsQuery(String language, int coverageRate, boolean control) {
        this.language = language;
    }

    public static ViopPortfolioItemsQuery create(String language) {
        return new ViopPortfolioItemsQuery(language, 0, false);
    }

    @Override
    public AccountType getMarket() {
        return AccountType.VIOP;
    }


    @Override
    public final String toQueryString() {
        // toQueryString is final, so subclasses cannot change the element order of type, language,
        // then hasLicense.
        return XmlTags.element("type", RequestType.VIOP_PORTFOLIO_ITEMS)
                + XmlTags.element("language", language)
                + XmlTags.element("hasLicense", "1")
                ;
    }
}
