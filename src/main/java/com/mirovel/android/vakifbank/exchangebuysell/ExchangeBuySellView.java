/*
 * Screen operations the presenter drives: progress, the portfolio's currency choice, errors and
 * messages, live rates, the TL and unit amount fields, and the ready state or a validation
 * message.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import com.mirovel.android.vakifbank.goldcurrencyportfolio.GoldCurrencyPortfolio;

import app.http.request.body.ResponseInfo;

public interface ExchangeBuySellView {

    void showProgress();

    void hideProgress();

    void showCurrencySelection(GoldCurrencyPortfolio dataSource);

    void showError(ResponseInfo responseInfo);

    void showMessage(String message);

    void showTlAmount(String tlString);

    void showReadyState();

    void showRates(String exchangeBuy, String exchangeSell);

    void showAmount(String price);

    void clearAmount();

    void showAmountError(String message);
}
