/*
 * Extends LabelData with methods that save two market lists to the persistent store, and with
 * getters that add a default to the key-value store on first read. The portfolio symbol list lives
 * only in the key-value store. The two currency key getters also read the persistent store and
 * prefer the value held there.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.KeyValueStore;
import app.storage.PersistentStore;
import app.trade.config.LabelData;

import java.util.ArrayList;
import java.util.List;

public class WarrantMarketSettings extends LabelData {
    /**
     * The argument order differs from the public constructor: this one takes the key-value store
     * first, then passes both stores to the two-argument super constructor.
     */
    protected WarrantMarketSettings(KeyValueStore keyValueStore, PersistentStore persistentStore) {
        super(persistentStore, keyValueStore);
    }

    /**
     * Forwards to the four-argument public constructor, passing both labels unchanged.
     */
    public static WarrantMarketSettings create(PersistentStore persistentStore, KeyValueStore keyValueStore, int ttLabel, int toggleLabel) {
        return new WarrantMarketSettings(persistentStore, keyValueStore, ttLabel, toggleLabel);
    }

    public WarrantMarketSettings(PersistentStore persistentStore, KeyValueStore keyValueStore, int ttLabel, int toggleLabel) {
        super(persistentStore, keyValueStore, ttLabel, toggleLabel);
    }


    /**
     * The two market lists use separate keys, so saving one never overwrites the other.
     */
    public void setWarrantMarketList(MarketList marketList) {
        persistentStore.saveObject(MarketList.class, "SP_WARRANT_MARKET_LIST", marketList);
    }

    public void setWarrantIssuerMarketList(MarketList marketList) {
        persistentStore.saveObject(MarketList.class, "SP_WARRANT_ISSUER_MARKET_LIST", marketList);
    }

    @Override
    public List<String> getPortfolioSymbolList() {
        List<String> list;
        // Returns the stored list when one is present; otherwise it creates an empty list and
        // saves it under the same key before returning it.
        if ((list = (List<String>) keyValueStore.getValue(List.class, "TD_PORTFOLIO_SYMBOL_LIST")) == null) {
            list = new ArrayList<String>();
            keyValueStore.setValue(List.class, "TD_PORTFOLIO_SYMBOL_LIST", list);
        }
        return list;
    }

    public CurrencyKeys getExchangeBuySellCurrency() {
        // An empty CurrencyKeys is seeded in the key-value store when missing; the keys stored
        // from the configuration in the persistent store are returned, or the seeded one if none.
        CurrencyKeys exchangeBuySellCurrency = keyValueStore.getValue(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_CURRENCY");
        if (exchangeBuySellCurrency == null) {
            exchangeBuySellCurrency = new CurrencyKeys();
            keyValueStore.setValue(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_CURRENCY", exchangeBuySellCurrency);
        }
        CurrencyKeys stored = persistentStore.getValue(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_CURRENCY");
        return stored != null ? stored : exchangeBuySellCurrency;
    }

    public CurrencyKeys getExchangeBuySellGold() {
        // Same pattern as the currency getter: the stored keys, or the seeded default if none.
        CurrencyKeys exchangeBuySellGold = keyValueStore.getValue(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_GOLD");
        if (exchangeBuySellGold == null) {
            exchangeBuySellGold = new CurrencyKeys();
            keyValueStore.setValue(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_GOLD", exchangeBuySellGold);
        }
        CurrencyKeys stored = persistentStore.getValue(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_GOLD");
        return stored != null ? stored : exchangeBuySellGold;
    }
}
