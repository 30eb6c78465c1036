/*
 * Names the two kinds of asset the exchange buy/sell screen can trade.
 */
package com.mirovel.android.vakifbank.view.modules.exchangebuysell;

/**
 * What the exchange buy/sell screen trades: a currency or gold.
 */
public enum ExchangeBuySellType {
    CURRENCY,
    GOLD
}
