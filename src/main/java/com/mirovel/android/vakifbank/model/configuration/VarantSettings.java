/*
 * Reads and writes warrant configuration objects in the persistent store under fixed keys. Both
 * getters write an empty value into the store when nothing is stored there, so a later read finds
 * an entry.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.PersistentStore;
import com.mirovel.android.core.configuration.model.DetailConfig;

public class VarantSettings {

    private PersistentStore store;

    public VarantSettings(PersistentStore store) {
        this.store = store;
    }

    public VarantList getVarantMarketList() {
        VarantList defaultList;
        // A null default is passed so that absence can be detected, and the new empty list is
        // saved before it is returned.
        VarantList varantList = store.getValueOrDefault(VarantList.class,
                "SP_VARANT_MARKET_LIST", null);
        if (varantList == null) {
            defaultList = VarantList.create();
            setVarantMarketList(defaultList);
            return defaultList;
        } else {
            return varantList;
        }
    }

    /**
     * Uses getValue instead of getValueOrDefault, but follows the same steps of creating and
     * saving an empty value on a miss.
     */
    public VarantSymbolListMap getVarantSymbolListMap() {
        VarantSymbolListMap symbolMarketMap = store.getValue(VarantSymbolListMap.class,
                "SP_VARANT_SYMBOL_LIST_MAP");
        if (symbolMarketMap == null) {
            symbolMarketMap = VarantSymbolListMap.createEmpty();
            setVarantSymbolListMap(symbolMarketMap);
        }
        return symbolMarketMap;
    }

    public void setVarantMarketList(VarantList varantList) {
        store.saveObject(VarantList.class, "SP_VARANT_MARKET_LIST", varantList);
    }

    public void setVarantMarkets(Varant varant, VarantMarkets varantMarkets) {
        // Each warrant's markets get their own key, the list key plus the warrant id; for example,
        // id 7 gives SP_VARANT_MARKET_LIST_7.
        store.saveObject(VarantMarkets.class, "SP_VARANT_MARKET_LIST_" + varant.getId(), varantMarkets);
    }


    public void setVarantSymbolListMap(VarantSymbolListMap varantSymbolListMap) {
        store.saveObject(VarantSymbolListMap.class, "SP_VARANT_SYMBOL_LIST_MAP", varantSymbolListMap);
    }

    public void setVarantSymbolDetails(DetailConfig mapping) {
        store.saveObject(DetailConfig.class, "SP_VARANT_SYMBOL_DETAILS", mapping);
    }
}
