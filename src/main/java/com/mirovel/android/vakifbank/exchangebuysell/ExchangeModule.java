/*
 * Holds the view, exchange type and lifecycle owner for one screen and supplies them, together
 * with request objects, to the component's factories. The two request providers return whatever
 * create() gives on each call; the component calls each of them once per presenter.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import com.mirovel.android.vakifbank.currencyorder.CurrencyOrderRequest;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.GoldCurrencyPortfolioRequest;
import com.mirovel.android.vakifbank.view.modules.exchangebuysell.ExchangeBuySellType;

import androidx.lifecycle.LifecycleOwner;

public class ExchangeModule {

    private ExchangeBuySellView view;
    private ExchangeBuySellType exchangeType;
    private LifecycleOwner lifecycleOwner;

    public ExchangeModule(ExchangeBuySellView view, LifecycleOwner lifecycleOwner, ExchangeBuySellType type) {
        this.view = view;
        this.exchangeType = type;
        this.lifecycleOwner = lifecycleOwner;
    }

    public CurrencyOrderRequest provideOrderSubmitter() {
        return CurrencyOrderRequest.create();
    }

    public ExchangeBuySellView provideView() {
        return view;
    }

    public ExchangeBuySellType provideExchangeType() {
        return exchangeType;
    }

    public GoldCurrencyPortfolioRequest provideOrderHolder() {
        return GoldCurrencyPortfolioRequest.create();
    }

    public LifecycleOwner provideLifecycleOwner() {
        return lifecycleOwner;
    }

}
