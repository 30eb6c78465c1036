/*
 * Parses the Currency entries under CURRENCYPORTFOLIO into portfolio items and sorts them. TL
 * entries go to one list and all other entries to another. A list of distinct currency codes,
 * leaving out ALT and TL, is kept in the order the codes first appear. Callers read the TL items
 * directly and look up the rest by code.
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlNodeList;
import java.util.ArrayList;
import java.util.List;

public class GoldCurrencyPortfolio {
    private List<PortfolioItem> items = new ArrayList<>();
    private List<PortfolioItem> tlItems = new ArrayList<>();
    private List<PortfolioItem> otherItems = new ArrayList<>();
    private List<String> currencyCodes = new ArrayList<>();

    public List<PortfolioItem> getAltItems() {
        return filterByCode("ALT");
    }

    /**
     * Scans only the non-TL items, so filterByCode("TL") returns an empty list; each call builds a
     * new list.
     */
    public List<PortfolioItem> filterByCode(String code) {
        List<PortfolioItem> result = new ArrayList<>();
        for (PortfolioItem item : otherItems) {
            if (item.getCurrencyCode().equals(code))
                result.add(item);
        }
        return result;
    }

    public List<PortfolioItem> getTlItems() {
        return tlItems;
    }

    public List<String> getCurrencyCodes() {
        return currencyCodes;
    }

    public static GoldCurrencyPortfolio parse(XmlElement element) {
        XmlNodeList list = element.findNodeList("CURRENCYPORTFOLIO", "Currency");
        GoldCurrencyPortfolio portfolio = new GoldCurrencyPortfolio();
        // A missing node list yields an empty portfolio, not null.
        if (list != null) {
            for (int i = 0; i < list.getCount(); i++) {
                PortfolioItem item = new PortfolioItem();
                item.parse(list.getElement(i));
                portfolio.items.add(item);
                // The contains check keeps each code once: entries USD, EUR, USD, ALT, TL give the
                // codes [USD, EUR].
                if (!portfolio.currencyCodes.contains(item.getCurrencyCode()) && !item.getCurrencyCode().equals("ALT") && !item.getCurrencyCode().equals("TL")) {
                    portfolio.currencyCodes.add(item.getCurrencyCode());
                }
                // Every item lands in exactly one of tlItems or otherItems, and ALT items go to
                // otherItems.
                if(item.getCurrencyCode().equals("TL")){
                    portfolio.tlItems.add(item);
                }else{
                    portfolio.otherItems.add(item);
                }
            }
        }
        return portfolio;
    }
}
