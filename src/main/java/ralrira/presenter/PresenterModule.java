/*
 * Holds the symbol, lifecycle owner and QuoteListener that QuoteComponent reads when it builds a
 * QuotePresenter. createSymbolData builds a request from the symbol it is given, not the stored
 * one. getDetailModel calls NewsCounter.create on every call rather than keeping a value.
 */
package ralrira.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;

import app.ralrira.request.RalriRaListener;
import app.ralrira.request.RalriRaRequest;

/**
 * Supplies the dependencies of a {@link QuotePresenter}.
 *
 */
public class PresenterModule {
    private Symbol symbol;
    private QuoteListener listener;
    private LifecycleOwner lifecycle;

    public PresenterModule(Symbol symbol, LifecycleOwner lifecycle, QuoteListener listener) {
        this.symbol = symbol;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    /**
     * Creates the symbol detail request.
     *
     * @return dataSource
     */
    public RalriRaListener createSymbolData(Symbol symbol) {
        return RalriRaRequest.create(symbol);
    }

    public Symbol getSymbol(){
        return this.symbol;
    }

    public QuoteListener getListener(){
        return this.listener;
    }

    public NewsCounter getDetailModel(){
        return NewsCounter.create();
    }

    public LifecycleOwner getLifecycle(){
        return this.lifecycle;
    }
}
