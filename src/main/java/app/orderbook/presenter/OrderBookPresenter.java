/*
 * Loads broker summaries and date lists for one symbol and passes them to an OrderBookListener.
 * Request results come back through three callback objects. A successful summary is cached in
 * summary and turned into a BookSummary or SideSummary by a background task, whose result is
 * posted to the listener through runAsync. The last date list is cached in listType so later views
 * skip the date request. refresh and showList reuse the cached summary when the requested dates
 * match it by day; otherwise they set the mode and dates on the single brokerRequest and run it
 * again.
 */
package app.orderbook.presenter;

import com.mirovel.android.core.configuration.model.ExchangeCodeList;
import com.mirovel.android.core.configuration.model.Symbol;

import app.broker.model.BookSummary;
import app.broker.model.BrokerDateList;
import app.broker.model.BrokerListQuery;
import app.broker.model.BrokerQuery;
import app.broker.model.OrderSummary;
import app.broker.model.SideSummary;
import app.broker.request.DateRequestCallback;
import app.broker.request.SymbolBrokerDateRequest;
import app.broker.request.SymbolBrokerRequest;
import app.broker.request.SymbolBrokerRequestCallback;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.settings.request.CloudSelsaNoRequest;
import app.settings.request.CloudTraderListener;
import app.trade.config.LabelData;

public class OrderBookPresenter
        extends AsyncBase {
    /**
     * Runs and cancels every request this presenter owns.
     */
    private RequestScheduler navigator;

    private BrokerListQuery listQuery;

    private BrokerQuery query;

    /**
     * Last date list received; it stays null until the date request first succeeds.
     */
    private BrokerDateList listType;

    private OrderBookListener listener;

    private SymbolBrokerDateRequest dateRequest;

    private SymbolBrokerRequest brokerRequest;

    private CloudSelsaNoRequest definitionRequest;

    private LabelData labelData;

    /**
     * Last summary received in either mode, shared by refresh and showList as a cache.
     */
    private OrderSummary summary;

    /**
     * Field initializers run before the constructor body, so these callbacks already exist when
     * the constructor registers them.
     */
    private SymbolBrokerRequestCallback summaryListener = new SymbolBrokerRequestCallback() {
        @Override
        public void handleFailure(final UploadSnapshot failure) {
            OrderBookPresenter.this.runAsync(() -> OrderBookPresenter.this.listener.onSummaryFailure(failure));
        }

        @Override
        public void handleSuccess(ResponseInfo info, SymbolBrokerRequest.BrokerListMode mode, OrderSummary summary) {
            // Only LIST goes to the side table; TOP5 and any other mode build the book.
            if (mode == SymbolBrokerRequest.BrokerListMode.LIST) {
                OrderBookPresenter.this.selectList(info, summary);
            } else {
                OrderBookPresenter.this.selectBook(info, summary);
            }
        }

        @Override
        public void handleError(final ResponseInfo info) {
            OrderBookPresenter.this.runAsync(() -> OrderBookPresenter.this.listener.onSummaryError(info));
        }
    };

    private DateRequestCallback detailListener = new DateRequestCallback() {
        @Override
        public void handleFailure(final UploadSnapshot failure) {
            OrderBookPresenter.this.runAsync(() -> OrderBookPresenter.this.listener.onDateFailure(failure));
        }

        @Override
        public void handleSuccess(final ResponseInfo info, final BrokerDateList dateList) {
            // Cached before notifying, so showSaleView can replay it without a new request.
            OrderBookPresenter.this.listType = dateList;
            OrderBookPresenter.this.runAsync(() -> OrderBookPresenter.this.listener.onDateLoaded(info, dateList));
        }

        @Override
        public void handleError(final ResponseInfo info) {
            OrderBookPresenter.this.runAsync(() -> OrderBookPresenter.this.listener.onDateError(info));
        }
    };

    private CloudTraderListener priceListener = new CloudTraderListener() {
        @Override
        public void onError(final UploadSnapshot failure) {
            OrderBookPresenter.this.runAsync(() -> OrderBookPresenter.this.listener.onSettingsFailure(failure));
        }

        @Override
        public void onSuccess(ResponseInfo info, ExchangeCodeList codes) {
            // Success moves on to the date list, the same step toggleMode takes when no
            // definitions are needed.
            OrderBookPresenter.this.showSaleView();
        }

        @Override
        public void onFailure(final ResponseInfo info) {
            OrderBookPresenter.this.runAsync(() -> OrderBookPresenter.this.listener.onSettingsError(info));
        }
    };

    /**
     * The symbol is set on both data requests, and each request gets its callback here, before any
     * of them can be executed.
     */
    protected OrderBookPresenter(Symbol symbol, RequestScheduler scheduler, LabelData labelData, OrderBookListener listener, CloudSelsaNoRequest definitionRequest, SymbolBrokerRequest brokerRequest, SymbolBrokerDateRequest dateRequest, BrokerQuery query, BrokerListQuery listQuery) {
        this.navigator = scheduler;
        this.labelData = labelData;
        this.listener = listener;
        this.definitionRequest = definitionRequest;
        this.brokerRequest = brokerRequest;
        this.dateRequest = dateRequest;
        this.query = query;
        this.listQuery = listQuery;
        brokerRequest.setSymbol(symbol);
        dateRequest.setSymbol(symbol);
        definitionRequest.setListener(this.priceListener);
        brokerRequest.setCallback(this.summaryListener);
        dateRequest.setCallback(this.detailListener);
    }

    private void showSaleView() {
        // Cancelling first means a date request still in flight cannot report after the cached
        // replay or a new run.
        this.navigator.cancelRequest(this.dateRequest);
        // Reuse the already loaded date list instead of requesting it again
        if (this.listType != null) {
            runAsync(() -> OrderBookPresenter.this.listener.onDateLoaded(ResponseInfo.ofSuccess(), OrderBookPresenter.this.listType));
        } else {
            this.navigator.executeRequest(this.dateRequest);
        }
    }

    public void refresh() {
        // Any summary request still running is cancelled first, so its result cannot replace the
        // one chosen here.
        this.navigator.cancelRequest(this.brokerRequest);
        // Both dates are compared by day.
        if (this.summary != null && this.listQuery != null && this.listQuery.getToDate() != null && this.summary.getToDate().getStartOfDay().equals(this.listQuery.getToDate().getStartOfDay()) && this.listQuery.getFromDate() != null && this.summary.getFromDate().getStartOfDay().equals(this.listQuery.getFromDate().getStartOfDay())) {
            // Example: a cached summary for the same from and to days is rebuilt into a book
            // straight away with a synthetic success info, with no network request.
            selectBook(ResponseInfo.ofSuccess(), this.summary);
        } else {
            // Otherwise the request gets TOP5 and the header query's dates and is run; a mode
            // other than LIST in the callback leads to selectBook.
            this.brokerRequest.onFinished(SymbolBrokerRequest.BrokerListMode.TOP5);
            this.brokerRequest.setFromDate(this.listQuery.getFromDate());
            this.brokerRequest.setToDate(this.listQuery.getToDate());
            this.navigator.executeRequest(this.brokerRequest);
        }
    }

    public BrokerQuery getSummaryState() {
        return this.query;
    }

    public BrokerListQuery getHeader() {
        return this.listQuery;
    }

    public void toggleMode() {
        // When definitions are needed, the definition request runs first and its success callback
        // calls showSaleView.
        if (this.labelData.needsDefinitions()) {
            this.navigator.executeRequest(this.definitionRequest);
        } else {
            showSaleView();
        }
    }

    public void showList() {
        this.navigator.cancelRequest(this.brokerRequest);
        // Same reuse rule as refresh, but dates are compared against query instead of listQuery,
        // and the result goes to the side table.
        if (this.summary != null && this.query != null && this.query.getToDate() != null && this.summary.getToDate().getStartOfDay().equals(this.query.getToDate().getStartOfDay()) && this.query.getFromDate() != null && this.summary.getFromDate().getStartOfDay().equals(this.query.getFromDate().getStartOfDay())) {
            selectList(ResponseInfo.ofSuccess(), this.summary);
        } else {
            this.brokerRequest.onFinished(SymbolBrokerRequest.BrokerListMode.LIST);
            this.brokerRequest.setFromDate(this.query.getFromDate());
            this.brokerRequest.setToDate(this.query.getToDate());
            this.navigator.executeRequest(this.brokerRequest);
        }
    }

    private void notifySide(ResponseInfo info, SideSummary sideSummary) {
        runAsync(() -> OrderBookPresenter.this.listener.onSideLoaded(info, sideSummary));
    }

    private void notifyBook(ResponseInfo info, BookSummary bookSummary) {
        runAsync(() -> OrderBookPresenter.this.listener.onBookLoaded(info, bookSummary));
    }

    public BrokerDateList getSelectedList() {
        return this.listType;
    }

    /**
     * Each call builds a new component, so each presenter gets its own module, requests and
     * queries.
     */
    public static OrderBookPresenter create(Symbol symbol, OrderBookListener listener) {
        PresenterComponent.Builder builder = PresenterComponent.builder();
        builder.context(MirovelCore.getModule());
        builder.module(new PresenterModule(symbol, listener));
        PresenterProvider provider = builder.build();
        return provider.get();
    }

    /**
     * The summary is cached before the book is built, so a later refresh with matching dates
     * reuses it; BookSummary is built in the background and its result passed to notifyBook.
     */
    private void selectBook(final ResponseInfo info, final OrderSummary summary) {
        this.summary = summary;
        submit(() -> BookSummary.create(summary, OrderBookPresenter.this.listQuery)).then(bookSummary -> OrderBookPresenter.this.notifyBook(info, bookSummary));
    }

    public OrderSummary getSelectedSummary() {
        return this.summary;
    }

    /**
     * Like selectBook, but builds a SideSummary from query. It also replaces the cached summary,
     * which refresh may then reuse for the book if its dates match listQuery.
     */
    private void selectList(final ResponseInfo info, final OrderSummary summary) {
        this.summary = summary;
        submit(() -> SideSummary.create(summary, OrderBookPresenter.this.query)).then(sideSummary -> OrderBookPresenter.this.notifySide(info, sideSummary));
    }
}
