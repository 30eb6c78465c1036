/*
 * Presenter module that supplies the symbol data for a quote presenter by building a new
 * OrderPageComponent for each requested symbol and returning the model it provides.
 */
package com.mirovel.android.vakifbank.navigation.modules.ralrira;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.vakifbank.model.configuration.ConfigurationHolder;

import app.mirovel.core.MirovelCore;
import ralrira.presenter.QuoteListener;
import app.ralrira.request.RalriRaListener;
import app.ralrira.request.SymbolModule;
import ralrira.presenter.PresenterModule;

public class RalriRaComponent extends PresenterModule {

    public RalriRaComponent(Symbol symbol, LifecycleOwner lifecycleOwner, QuoteListener quoteListener) {
        super(symbol, lifecycleOwner, quoteListener);
    }


    @Override
    public RalriRaListener createSymbolData(Symbol symbol) {
        // The core module, the session manager as the RequestModule, and ConfigurationHolder's
        // instance are fetched on every call. That instance must not be null, or
        // setLegacyConfiguration throws. Each call builds a separate component, so two calls
        // return two models.
        OrderPageComponent.Builder builder = OrderPageComponent.createBuilder();

        builder.setConfiguration(MirovelCore.getModule());
        builder.setDataModule(MirovelCore.getSessionManager());
        builder.setLegacyConfiguration(ConfigurationHolder.getInstance());
        builder.setSymbolModule(new SymbolModule(symbol));
        OrderPageProvider provider = builder.build();
        RalriRaListener requestListener = provider.get();
        return requestListener;
    }
}
