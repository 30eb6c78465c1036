/*
 * Supplies quote presenters for a symbol detail screen. Both constructors pass their arguments
 * unchanged to RalriRaModule, one with a Symbol and one with a symbol code and an online-labels
 * flag. createQuotePresenter builds a QuoteComponent from the core module and a RalriRaComponent
 * for the given symbol and lifecycle owner, then returns the presenter that component provides.
 */
package com.mirovel.android.vakifbank.navigation.modules.ralrira;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import ralrira.presenter.QuotePresenter;
import ralrira.presenter.QuoteListener;
import ralrira.presenter.QuoteComponent;
import ralrira.presenter.DetailView;
import ralrira.presenter.RalriRaModule;
import app.ralrira.request.RalriRaListener;

public class RalriRaPresenterFactory extends RalriRaModule {


    public RalriRaPresenterFactory(Symbol symbol, LifecycleOwner lifecycleOwner, DetailView view) {
        super(symbol, lifecycleOwner, view);
    }


    public RalriRaPresenterFactory(String symbolCode, DetailView view, LifecycleOwner lifecycleOwner, boolean loadOnlineLabels) {
        super(symbolCode, view, lifecycleOwner, loadOnlineLabels);
    }

    @Override
    public QuotePresenter createQuotePresenter(LifecycleOwner lifecycleOwner, Symbol symbol, QuoteListener quoteListener, RequestScheduler requestScheduler, RalriRaListener listener, NewsCounter newsCounter, Handler handler) {



        // A new QuoteComponent and a new RalriRaComponent are built on every call, so presenters
        // do not share a component instance created here.
        QuoteComponent.Builder builder = QuoteComponent.builder();

        builder.appComponent(MirovelCore.getModule());
        builder.presenterModule(new RalriRaComponent(symbol, lifecycleOwner, null));

        return builder.build().get();

    }


}
