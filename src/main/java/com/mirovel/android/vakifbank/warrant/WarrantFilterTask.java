/*
 * Filters the configured warrant market by a query and reports the outcome once per run. Each
 * warrant is tested by symbol or by key, depending on the mode. Matches are collected in market
 * order without duplicates. The listener receives one call even when nothing matches.
 */
package com.mirovel.android.vakifbank.warrant;

import com.mirovel.android.vakifbank.model.configuration.Varant;
import com.mirovel.android.vakifbank.model.configuration.VarantSettings;
import com.mirovel.android.vakifbank.model.configuration.VarantSymbolListMap;

import java.util.ArrayList;
import java.util.List;

public class WarrantFilterTask implements Runnable {
    public enum SearchMode {
        SYMBOL, KEY
    }


    private String query, value;
    private WarrantFilterListener listener;
    private SearchMode mode;
    private VarantSettings configuration;

    public WarrantFilterTask(WarrantFilterListener listener, SearchMode mode, VarantSettings configuration, String query, String value) {
        this.listener = listener;
        this.mode = mode;
        this.configuration = configuration;
        this.query = query;
        this.value = value;
    }

    @Override
    public void run() {

        VarantSymbolListMap varantSymbolListMap = configuration.getVarantSymbolListMap();
        List<Varant> varantList = new ArrayList<>();
        boolean found = false;

        String filterKey = query;
        for (Varant varant : configuration.getVarantMarketList().getVarants()) {

            boolean match;

            // Any mode other than SYMBOL, null included, tests the key through hasKey.
            if (SearchMode.SYMBOL.equals(mode)) {
                match = varantSymbolListMap.containsSymbol(varant, filterKey);
            } else {
                match = varantSymbolListMap.hasKey(varant, filterKey);
            }

            if (match) {
                found = true;
                // A warrant listed twice in the market is reported once; for a market [A, B, A]
                // where only A matches, the listener gets true and [A].
                if (!varantList.contains(varant)) {
                    varantList.add(varant);
                }
            }
        }

        listener.onFilterResult(found, varantList, query, value);
    }
}
