/*
 * Single-method source of presenters; ExchangeBuySellComponent builds a new one on each get().
 */
package com.mirovel.android.vakifbank.exchangebuysell;

public interface PresenterProvider {
    ExchangeBuySellPresenter get();
}
