package ralrira.presenter;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.ChartRequest;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsFilter;

import app.trade.config.SymbolCatalog;
import app.http.request.RequestScheduler;
import app.ralrira.request.RalriRaListener;
import app.ralrira.request.RalriRaRequest;
import app.ralrira.request.SymbolGraphRequest;
import app.ralrira.request.SymbolGraphView;

/**
 * Supplies the dependencies of a {@link RalriRaPresenter}.
 *
 */
public class RalriRaModule {
    protected Symbol symbol;
    protected DetailView view;
    protected LifecycleOwner lifecycle;
    /**
     * Used only when the module was built from a code, with symbol left null.
     */
    protected String symbolCode;
    private boolean fromCache;
    /**
     * Makes loadSymbol hit the catalog at most once per module.
     */
    protected boolean loaded;

    /**
     * Creates the module for the given symbol.
     *
     * @param symbol
     * @param callback
     * @param lifecycle
     */
    public RalriRaModule(Symbol symbol, LifecycleOwner lifecycle, DetailView callback) {
        this.symbol = symbol;
        this.view = callback;
        this.lifecycle = lifecycle;
    }

    /**
     * Provides locally stored symbol.
     *
     * @return symbol
     */
    public Symbol loadSymbol(SymbolCatalog catalog) {
        if (!loaded) {
            // A module built from a code looks the symbol up. One built from a Symbol refreshes
            // that instance from the catalog by code.
            if(symbol==null) {
                this.symbol = catalog.lookupSymbol(symbolCode, fromCache);
                loaded = true;
            }else{
                Symbol symbol = catalog.findSymbolById(this.symbol.getCode());
                // Updates in place, so the caller's Symbol object reflects the catalog values.
                this.symbol.updateFromSymbol(symbol);
                loaded = true;
            }
        }
        // Never returns null; an unresolved symbol becomes Symbol.EMPTY, which presenters treat as
        // "no symbol".
        return symbol == null ? Symbol.EMPTY : symbol;
    }

    /**
     * Creates the quote presenter.
     *
     * @param lifecycleOwner
     * @param symbol
     * @param callback
     * @param scheduler
     * @param dataSource
     * @param detailModel
     * @param handler
     * @return
     */
    public QuotePresenter createQuotePresenter(LifecycleOwner lifecycleOwner, Symbol symbol, QuoteListener callback, RequestScheduler scheduler, RalriRaListener dataSource, NewsCounter detailModel, Handler handler) {
        // The handler argument is accepted but not passed on.
        return new QuotePresenter(symbol, callback, lifecycleOwner, scheduler, dataSource, detailModel);
    }

    /**
     * Creates the graph presenter.
     *
     * @param symbol
     * @param callback
     * @param scheduler
     * @param dataSource
     * @param detailModel
     * @param handler
     * @return
     */
    public GraphPresenter createGraphPresenter(Symbol symbol, GraphListener callback, RequestScheduler scheduler, SymbolGraphView dataSource, ChartRequest detailModel, Handler handler) {
        return new GraphPresenter(symbol, callback, scheduler, dataSource, detailModel);
    }

    /**
     * Creates the symbol detail request.
     *
     * @return dataSource
     */
    public RalriRaListener createSymbolData(Symbol symbol) {
        return RalriRaRequest.create(symbol);
    }

    public NewsCounter getDetailData() {
        // New instance per call; each presenter gets its own.
        return NewsCounter.create();
    }

    public ChartRequest getGroupDetail() {
        return ChartRequest.create();
    }

    SymbolGraphView getRepository() {
        return SymbolGraphRequest.create();
    }

    public DetailView getView() {
        return view;
    }

    public NewsFilter getDetailInfo(){
        return NewsFilter.create();
    }

    public LifecycleOwner getLifecycle(){
        return lifecycle;
    }

    public GraphListener getGraphListener(){
        // Returns null, so the presenter starts without a listener until RalriRaPresenter
        // sets one.
        return null;
    }

    public QuoteListener getQuoteListener(){
        return null;
    }

    /**
     * Code-based constructor: the symbol is resolved lazily by loadSymbol using cacheEnabled.
     */
    public RalriRaModule(String symbol, DetailView callback, LifecycleOwner lifecycle, boolean cacheEnabled) {
        this.symbolCode = symbol;
        this.lifecycle = lifecycle;
        this.view = callback;
        this.fromCache = cacheEnabled;
    }
}
