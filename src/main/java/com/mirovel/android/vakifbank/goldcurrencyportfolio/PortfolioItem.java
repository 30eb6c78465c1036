/*
 * Plain holder filled by parse. Every field starts as an empty string and stays a string, totalSum
 * included, so callers format or parse amounts themselves.
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

import app.client.shared.core.util.xml.XmlElement;

/**
 * One TL, gold (ALT) or currency account of the gold/currency portfolio, parsed from a
 * CURRENCYPORTFOLIO/Currency element. Missing tags read as empty strings.
 */
public class PortfolioItem {
    private String currencyCode = "";
    private String account = "";
    private String name = "";
    private String totalSum = "";

    /**
     * Overwrites all four fields on each call, so a reused instance keeps nothing from the
     * previous element.
     */
    public void parse(XmlElement element) {
        currencyCode = element.getTextOr("currencyCode", "");
        account = element.getTextOr("account", "");
        name = element.getTextOr("name", "");
        totalSum = element.getTextOr("totalSum", "");
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getTotalSum() {
        return totalSum;
    }
}
