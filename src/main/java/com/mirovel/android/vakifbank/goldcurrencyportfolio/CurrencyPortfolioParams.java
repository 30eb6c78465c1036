/*
 * Query parameters for the portfolio request: the body holds only a type element of
 * CurrencyPortfolio, there is nothing to set, and the market is ALL.
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.order.request.QueryParams;
import app.client.shared.core.util.xml.XmlTags;

public class CurrencyPortfolioParams implements QueryParams {
    public CurrencyPortfolioParams() { }

    @Override
    public String toQueryString() {
        return XmlTags.element("type", "CurrencyPortfolio");
    }

    @Override
    public AccountType getMarket() {
        return AccountType.ALL;
    }
}
