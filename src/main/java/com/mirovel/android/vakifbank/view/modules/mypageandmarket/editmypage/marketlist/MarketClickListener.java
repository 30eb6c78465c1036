/*
 * Lets the market list report the tapped row by passing its SearchMarket itself.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.marketlist;

import com.mirovel.android.core.configuration.model.SearchMarket;

/**
 * Callback for a tap on a search market row.
 */
public interface MarketClickListener {

    void onMarketClick(SearchMarket market);
}
