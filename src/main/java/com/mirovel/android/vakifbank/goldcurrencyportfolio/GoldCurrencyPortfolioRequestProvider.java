/*
 * Hands out a GoldCurrencyPortfolioRequest; GoldCurrencyPortfolioComponent implements it and
 * returns injected requests.
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

public interface GoldCurrencyPortfolioRequestProvider {

    GoldCurrencyPortfolioRequest get();
}
