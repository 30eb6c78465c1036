/*
 * Loads quote details for one symbol through a RalriRaListener request and relays the results to a
 * QuoteListener. The constructor registers an inner RalriRaView on the request; each of its four
 * methods forwards one event through runAsync while a listener is set. subscribe passes the
 * request, lifecycle owner and two counts to the scheduler's observe, and load calls the
 * scheduler's cancelRequest for the same request. Both do nothing while the symbol is empty.
 */
package ralrira.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsCounter;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;

import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.ralrira.request.RalriRaListener;
import app.ralrira.request.RalriRaView;

/**
 * A presenter for {@link RalriRa}.
 *
 */
public class QuotePresenter extends AsyncBase {
    private Symbol symbol;
    private LifecycleOwner lifecycle;
    private RequestScheduler interactor;
    private RalriRaListener quoteModel;
    private NewsCounter detailModel;
    private QuoteListener listener;

    /**
     * Create Quote data presenter for give symbol.
     *
     * @param symbol
     * @param callback
     * @param lifecycle
     * @param interactor
     * @param dataSource
     * @param detailModel
     */
    public QuotePresenter(Symbol symbol, QuoteListener callback, LifecycleOwner lifecycle, RequestScheduler interactor, RalriRaListener dataSource, NewsCounter detailModel) {
        this.symbol = symbol;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.quoteModel = dataSource;
        this.detailModel = detailModel;
        this.listener = callback;
        // The callback field initializer has already run before this body, so the view registered
        // here is not null.
        dataSource.setView(this.callback);
    }

    /**
     * Maps request events to listener methods: start goes to onSymbolData, a loaded detail to
     * onDetailLoaded with its flag unchanged, an error message to onError and a failure to
     * onDetail.
     */
    private RalriRaView callback = new RalriRaView() {
        @Override
        public void onStarted(UploadSnapshot data) {
            // Events are dropped while no listener is set; RalriRaPresenter sets one right
            // after construction.
            if (listener != null) {
                runAsync(() -> {
                    listener.onSymbolData(data);
                });
            }
        }

        @Override
        public void onRalriRaLoaded(ResponseInfo info, RalriRa detail, boolean isLoaded) {
            if (listener != null) {
                runAsync(() -> {
                    listener.onDetailLoaded(info, detail, isLoaded);
                });
            }
        }

        @Override
        public void onErrorMessage(ResponseInfo info, String message) {
            if (listener != null) {
                runAsync(() -> {
                    listener.onError(info, message);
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
    public void setListener(QuoteListener listener) {
        this.listener = listener;
    }

    /**
     * Aktif sembol degeri degisti
     *
     * @param symbol
     */
    public void updateSymbol(Symbol symbol) {
        // An empty symbol is replaced by the new one. A non-empty one stays the same object and
        // takes the new values through updateFromSymbol. RalriRaPresenter passes the loaded
        // RalriRa here.
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }

    /**
     * Load symbol detail with given parameter.
     */
    public void load() {
        if (Symbol.isEmpty(symbol)) return;
        interactor.cancelRequest(quoteModel);
    }
    /**
     * Tekrarlı veri isteği başlatır.
     */
    public void subscribe() {
        if (Symbol.isEmpty(symbol)) return;
        // The NewsCounter's second count is passed before its first. Both are read at each call,
        // so changes to the counter take effect on the next subscribe.
        interactor.observe(lifecycle, quoteModel, detailModel.getSecondCount(), detailModel.getFirstCount());
    }

    /**
     * Creates {@link QuotePresenter} instances.
     */
    public interface PresenterFactory {
        /**
         * Lets QuoteComponent be handed out as a plain source of presenters.
         */
        QuotePresenter get();
    }
}
