/*
 * Turns a trade response body into a GoldCurrencyPortfolio by passing the element given to parse
 * on to GoldCurrencyPortfolio.parse. The AbstractTradeRequest base does the rest, and
 * GoldCurrencyPortfolioRequest runs it through execute().
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import app.client.shared.core.util.xml.XmlElement;
import trade.request.AbstractTradeRequest;

public class GoldCurrencyPortfolioSupplier extends AbstractTradeRequest<GoldCurrencyPortfolio> {

    public GoldCurrencyPortfolioSupplier(TradeUserInformation userInformation, String responseBody) {
        super(userInformation, responseBody);
    }

    public static GoldCurrencyPortfolioSupplier create(TradeUserInformation userInformation, String responseBody) {
        return new GoldCurrencyPortfolioSupplier(userInformation, responseBody);
    }

    @Override
    protected GoldCurrencyPortfolio parse(XmlElement childrenElement) {
        return GoldCurrencyPortfolio.parse(childrenElement);
    }
}
