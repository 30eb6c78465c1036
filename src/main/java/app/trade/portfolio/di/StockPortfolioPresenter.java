/*
 * Drives the stock portfolio screen. load() posts the column loader, refresh() sends the portfolio
 * request with a query header, and the two callback fields turn results into view calls wrapped in
 * runAsync. The constructor registers those callbacks on the request model and the loader, so
 * results reach this presenter only after construction. lastRefreshTime is stamped on every
 * onSuccess callback and, together with autoRefresh, decides whether the next refresh query is
 * marked as due.
 */
package app.trade.portfolio.di;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.client.shared.core.util.date.DateUtils;
import app.logging.AsyncBase;
import app.portfolio.request.StockPortfolioRequest;
import app.settings.request.WatchlistLoader;
import app.trade.config.UserCache;
import trade.callback.TradeRequestCallback;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulestrade.model.order.request.StockPortfolioItemsQuery;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioSummary;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;

public class StockPortfolioPresenter extends AsyncBase {
    protected WatchlistLoader portfolioRequest;
    protected StockPortfolioRequest portfolioRepository;
    protected StockPortfolioView view;
    protected RequestScheduler portfolioManager;
    protected UserCache tradeSession;
    protected boolean autoRefresh;
    /**
     * Stays zero until the first onSuccess callback, so with autoRefresh on, the first refresh
     * counts as due once the clock reads more than 60,000.
     */
    protected long lastRefreshTime;
    /**
     * Field initializers run before the constructor body, so this listener and portfolioListener
     * are non-null when the constructor registers them.
     */
    private WatchlistLoader.ResultCallback configurationListener = new WatchlistLoader.ResultCallback() {
        @Override
        public void onResult(ColumnSelection model) {
            runAsync(() -> view.showConfiguration(model));
        }
    };
    private TradeRequestCallback<PortfolioSummary> portfolioListener = new TradeRequestCallback<PortfolioSummary>() {
        @Override
        public void onFailure(UploadSnapshot uploadSnapshot) {
            runAsync(() -> view.showPortfolioModel(uploadSnapshot));
        }

        @Override
        public void onConfigError() {
            runAsync(view::hideLoading);
        }

        // Not wrapped in runAsync here: onPortfolioResponse stamps the time first and then does
        // its own dispatch.
        @Override
        public void onSuccess(ResponseInfo info, TradeResponse<PortfolioSummary> response) {
            onPortfolioResponse(info, response);
        }

        @Override
        public void onInvalidResponse(ResponseInfo response) {
            runAsync(() -> view.showError(response));
        }

        // onError shows the loading indicator, while onConfigError hides it.
        @Override
        public void onError() {
            runAsync(() -> view.showLoading());
        }
    };

    protected StockPortfolioPresenter(RequestScheduler portfolioManager, UserCache tradeSession, StockPortfolioView view, StockPortfolioRequest portfolioRepository, WatchlistLoader portfolioRequest, boolean autoRefresh) {
        this.portfolioManager = portfolioManager;
        this.tradeSession = tradeSession;
        this.view = view;
        this.portfolioRepository = portfolioRepository;
        this.portfolioRepository.setCallback(portfolioListener);
        this.portfolioRequest = portfolioRequest;
        this.portfolioRequest.setCallback(configurationListener);
        this.autoRefresh = autoRefresh;
    }

    /**
     * Builds a local component on every call from the core module of MirovelCore and a new module
     * wrapping the view and autoRefresh, then asks that component for the presenter.
     */
    public static StockPortfolioPresenter create(StockPortfolioView view, boolean autoRefresh) {
        StockPortfolioComponentImpl.Builder builder = StockPortfolioComponentImpl.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.stockModule(new StockPortfolioModule(view, autoRefresh));
        StockPortfolioComponent component = builder.build();
        return component.get();
    }

    /**
     * The gap must be strictly more than 60,000 ms: with lastRefreshTime at 1,000,000, a clock of
     * 1,060,000 is not due but 1,060,001 is. Always false when autoRefresh is off.
     */
    private boolean isRefreshDue() {
        return autoRefresh && (DateUtils.currentMillis() - lastRefreshTime) > 60 * 1000L;
    }

    protected void onPortfolioResponse(ResponseInfo info, TradeResponse<PortfolioSummary> response) {
        // Stamped before the branch, so a response whose isSuccess is false still restarts the
        // 60-second window.
        this.lastRefreshTime = DateUtils.currentMillis();
        // isSuccess is read on the callback's own thread and only the view call is deferred,
        // whereas the VIOP presenter runs the check inside runAsync.
        if (response.isSuccess()) {
            runAsync(() -> view.showOrderWithPortfolio(info, response.getResponse()));
        } else {
            runAsync(() -> view.showOrderDetail(info, response.getResponse(), response.getErrorId(),
                    response.getInfoMessage()));
        }
    }

    public void refresh(boolean loading) {
        // The header has to be set before executeRequest because the same request object is reused
        // for every refresh.
        portfolioRepository.setHeader(StockPortfolioItemsQuery.create(loading, isRefreshDue()));
        portfolioManager.executeRequest(portfolioRepository);
    }

    public void load() {
        portfolioManager.post(portfolioRequest);
    }

    /**
     * Writes into the STOCK_PORTFOLIO selection of the cached column map; refreshSelectedColumnMap
     * runs after the put so it sees the new entry. No request is sent.
     */
    public void setSortOrder(int index, String value) {
        tradeSession.getSelectedColumnMap()
                .getSelection("STOCK_PORTFOLIO")
                .putColumn(index, value);
        tradeSession.refreshSelectedColumnMap();
    }
}
