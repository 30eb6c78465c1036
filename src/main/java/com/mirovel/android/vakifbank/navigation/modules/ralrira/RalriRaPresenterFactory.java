package com.mirovel.android.vakifbank.navigation.modules.ralrira;

import android.os.Handler;

import androidx.lifecycle.k_2;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;

import app.core.sdk.common.CoreContext;
import app.http.request.RequestScheduler;
import ralrira.presenter.QuotePresenter;
import ralrira.presenter.QuoteListener;
import ralrira.presenter.QuoteComponent;
import ralrira.presenter.DetailView;
import ralrira.presenter.RalriRaModule;
import app.ralrira.request.RalriRaListener;

/**
 * Symbol detail module that creates its quote presenter through QuoteComponent.
 */
public class RalriRaPresenterFactory extends RalriRaModule {


    public RalriRaPresenterFactory(Symbol symbol, k_2 lifecycleOwner, DetailView view) {
        super(symbol, lifecycleOwner, view);
    }


    public RalriRaPresenterFactory(String symbolCode, DetailView view, k_2 lifecycleOwner, boolean loadOnlineLabels) {
        super(symbolCode, view, lifecycleOwner, loadOnlineLabels);
    }

    /**
     * Only lifecycleOwner and symbol are used; the other parameters are ignored here.
     */
    @Override
    public QuotePresenter createQuotePresenter(k_2 lifecycleOwner, Symbol symbol, QuoteListener quoteListener, RequestScheduler requestScheduler, RalriRaListener listener, NewsCounter newsCounter, Handler handler) {



        QuoteComponent.Builder builder = QuoteComponent.builder();

        builder.appComponent(CoreContext.getModule());
        // A null quote listener is passed, so the presenter module is built without a quote
        // callback.
        builder.presenterModule(new RalriRaComponent(symbol, lifecycleOwner, null));

        return builder.build().get();

    }


}
