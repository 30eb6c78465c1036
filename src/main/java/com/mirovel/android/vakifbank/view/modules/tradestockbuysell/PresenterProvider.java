/*
 * Gives callers a ready StockSelectPresenter; StockSelectComponent implements it.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell;

public interface PresenterProvider {

    StockSelectPresenter get();

}
