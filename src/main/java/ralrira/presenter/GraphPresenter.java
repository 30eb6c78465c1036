/*
 * Loads chart data for one symbol and forwards the results to a GraphListener. The constructor
 * registers an inner SymbolGraphCallback on the graph view. updateDetail copies symbol values and
 * an optional delay parameter into the ChartRequest. refresh pushes that request and the symbol
 * into the view and asks the scheduler to run it. Each result is passed on through runAsync, and
 * only while a listener is set.
 */
package ralrira.presenter;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.ChartRequest;
import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.model.NameValue;

import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.ralrira.request.SymbolGraphCallback;
import app.ralrira.request.SymbolGraphView;

import java.util.List;

/**
 * A presenter for {@link RalriRa}.
 *
 */
public class GraphPresenter extends AsyncBase {
    protected Symbol symbol;
    protected RequestScheduler dataSource;
    protected SymbolGraphView cache;
    protected GraphListener listener;
    protected ChartRequest detailModel;

    /**
     * The SymbolGraphView argument is kept in cache and the RequestScheduler in dataSource, the
     * reverse of their parameter names.
     */
    protected GraphPresenter(Symbol symbol, GraphListener callback, RequestScheduler scheduler, SymbolGraphView dataSource, ChartRequest detailModel) {
        this.symbol = symbol;
        this.dataSource = scheduler;
        this.cache = dataSource;
        this.listener = callback;
        this.detailModel = detailModel;
        dataSource.setParams(detailModel);
        // Field initializers run before the constructor body, so the callback below is already
        // assigned when it is registered here.
        dataSource.setCallback(this.callback);
    }

    /**
     * Maps graph events to listener methods: start goes to onSymbolData, a loaded chart to
     * onDetailList and a failure to onDetail. Events that arrive while listener is null are
     * dropped.
     */
    private SymbolGraphCallback callback = new SymbolGraphCallback() {
        @Override
        public void onStarted(UploadSnapshot data) {
            if (listener != null) {
                runAsync(() -> {
                    listener.onSymbolData(data);
                });
            }
        }

        @Override
        public void onGraphLoaded(ResponseInfo info, List<PricePoint> chart) {
            if (listener != null) {
                runAsync(() -> {
                    listener.onDetailList(info, chart);
                });
            }
        }

        @Override
        public void onFailed(ResponseInfo info) {
            if (listener != null) {
                runAsync(() -> {
                    listener.onDetail(info);
                });
            }
        }
    };

    /**
     * Sets presenter listener.
     *
     * @param listener
     */
    public void setListener(GraphListener listener) {
        this.listener = listener;
    }

    /**
     * Aktif sembol degeri degisti
     *
     * @param symbol
     */
    public void updateSymbol(Symbol symbol) {
        // An empty current symbol is replaced outright; otherwise the existing object is kept and
        // updateFromSymbol is applied to it.
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }

    public void updateDetail(RalriRa ralriRa) {
        updateSymbol(ralriRa);
        ModulePermission permission = ralriRa.getPermission(PanelType.GRAPH);
        if (permission != null) {
            // The delay entry must be a NameValue or the cast throws ClassCastException. Its value
            // is set as the ChartRequest symbol, which the next refresh hands to the view.
            if (permission.getParams().containsKey("delay")) {
                detailModel.setSymbol(((NameValue) permission.getParams().get("delay")).getValue());
            }
        }
    }

    /**
     * Aktif tabloyu yeniler.
     */
    public void refresh() {
        if (Symbol.isEmpty(symbol)) return;
        // Params and symbol are set before executeRequest, so the request uses any values that
        // updateDetail changed since construction.
        cache.setParams(detailModel);
        cache.setSymbol(symbol);
        dataSource.executeRequest(cache);
    }
}
