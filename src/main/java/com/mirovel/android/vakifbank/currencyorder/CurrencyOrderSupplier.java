/*
 * Plugs a currency order response into the AbstractTradeRequest flow. Its parse step ignores the
 * XML element and returns the CurrencyOrderData given at construction.
 */
package com.mirovel.android.vakifbank.currencyorder;

import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import app.client.shared.core.util.xml.XmlElement;
import trade.request.AbstractTradeRequest;

public class CurrencyOrderSupplier extends AbstractTradeRequest<CurrencyOrderData> {

    /**
     * Set once in the constructor and returned unchanged by every parse call.
     */
    private CurrencyOrderData order;

    public CurrencyOrderSupplier(TradeUserInformation userInformation, String responseBody, CurrencyOrderData orderData) {
        super(userInformation, responseBody);
        this.order = orderData;
    }

    public static CurrencyOrderSupplier create(TradeUserInformation userInformation, String responseBody, CurrencyOrderData orderData) {
        return new CurrencyOrderSupplier(userInformation, responseBody, orderData);
    }

    @Override
    protected CurrencyOrderData parse(XmlElement childrenElement) {
        return order;
    }
}
