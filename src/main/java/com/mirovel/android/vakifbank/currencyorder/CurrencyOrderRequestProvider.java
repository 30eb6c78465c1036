/*
 * Supplies a CurrencyOrderRequest; CurrencyOrderComponent implements it and injects dependencies
 * before returning.
 */
package com.mirovel.android.vakifbank.currencyorder;

public interface CurrencyOrderRequestProvider {

    CurrencyOrderRequest get();
}
