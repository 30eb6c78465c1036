/*
 * Holds the fields of one currency order and writes them as a run of XML elements for the request
 * body. The run starts with a fixed type element of CurrencyOrder, and the order applies to every
 * account type.
 */
package com.mirovel.android.vakifbank.currencyorder;

import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.order.request.QueryParams;
import app.client.shared.core.util.xml.XmlTags;

public class CurrencyOrderData implements QueryParams {
    private OrderAction buySell;
    private String fromAccount;
    private String senderTotalSum;
    private String senderCurrencyCode;
    private String toAccount;
    private String recipientTotalSum;
    private String recipientCurrencyCode;
    private String price;

    /**
     * Every value is stored as given, amounts and price as strings, with no parsing or checks
     * here.
     */
    public CurrencyOrderData(String fromAccount, String senderTotalSum, String senderCurrencyCode, String toAccount, String recipientTotalSum, String recipientCurrencyCode, String price, OrderAction buySell) {
        this.fromAccount = fromAccount;
        this.senderTotalSum = senderTotalSum;
        this.senderCurrencyCode = senderCurrencyCode;
        this.toAccount = toAccount;
        this.recipientTotalSum = recipientTotalSum;
        this.recipientCurrencyCode = recipientCurrencyCode;
        this.price = price;
        this.buySell = buySell;
    }

    /**
     * Elements are joined in a fixed order. buySell is written by its display name, so it must be
     * non-null by this point; the other fields go to XmlTags.element as they are.
     */
    @Override
    public String toQueryString() {
        return XmlTags.element("type", "CurrencyOrder") +
                XmlTags.element("fromAccount" , fromAccount) +
                XmlTags.element( "senderTotalSum" , senderTotalSum )+
                XmlTags.element( "senderCurrencyCode" , senderCurrencyCode)+
                XmlTags.element( "toAccount" , toAccount )+
                XmlTags.element( "recipientTotalSum" , recipientTotalSum) +
                XmlTags.element( "recipientCurrencyCode" , recipientCurrencyCode) +
                XmlTags.element( "price" , price) +
                XmlTags.element( "buySell" , buySell.getDisplayName());
    }

    /**
     * Returns ALL, not one specific market.
     */
    @Override
    public AccountType getMarket() {
        return AccountType.ALL;
    }
}
