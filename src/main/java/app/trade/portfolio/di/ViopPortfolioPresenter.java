/*
 * Drives the VIOP portfolio screen. load() posts the column loader, setFilter() sends the
 * portfolio request filtered by a trader, and results become view calls through runAsync. The
 * constructor registers the two callback fields on the request model and the loader. Unlike the
 * stock presenter, it keeps no refresh timing and has no sort-order method.
 */
package app.trade.portfolio.di;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.portfolio.request.ViopPortfolioRequest;
import app.settings.request.WatchlistLoader;
import app.trade.config.UserCache;
import trade.callback.TradeRequestCallback;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulestrade.model.order.request.ViopPortfolioItemsQuery;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioSummary;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;

public class ViopPortfolioPresenter extends AsyncBase {
    protected WatchlistLoader portfolioRequest;
    protected ViopPortfolioRequest portfolioRepository;
    protected ViopPortfolioView view;
    protected RequestScheduler portfolioManager;
    /**
     * Field initializers run before the constructor body, so both listeners exist when the
     * constructor registers them.
     */
    private WatchlistLoader.ResultCallback configurationListener = new WatchlistLoader.ResultCallback() {
        @Override
        public void onResult(ColumnSelection model) {
            runAsync(() -> view.showConfiguration(model));
        }
    };
    private TradeRequestCallback<ViopPortfolioSummary> listener = new TradeRequestCallback<ViopPortfolioSummary>() {
        @Override
        public void onFailure(UploadSnapshot uploadSnapshot) {
            runAsync(() -> view.showPortfolioModel(uploadSnapshot));
        }

        @Override
        public void onConfigError() {
            runAsync(view::hideLoading);
        }

        @Override
        public void onSuccess(ResponseInfo info, TradeResponse<ViopPortfolioSummary> response) {
            onPortfolioResponse(info, response);
        }

        @Override
        public void onInvalidResponse(ResponseInfo response) {
            runAsync(() -> view.showError(response));
        }

        // onError shows the loading indicator, while onConfigError hides it.
        @Override
        public void onError() {
            runAsync(view::showLoading);
        }
    };

    public ViopPortfolioPresenter(RequestScheduler portfolioManager, ViopPortfolioView view, ViopPortfolioRequest portfolioRepository, WatchlistLoader portfolioRequest, UserCache userCache) {
        this.portfolioManager = portfolioManager;
        this.view = view;
        this.portfolioRepository = portfolioRepository;
        this.portfolioRepository.setCallback(listener);
        this.portfolioRequest = portfolioRequest;
        this.portfolioRequest.setCallback(configurationListener);
    }

    /**
     * Builds a local component on every call, with the MirovelCore module and a module wrapping
     * the view, then returns the presenter it creates.
     */
    public static ViopPortfolioPresenter create(ViopPortfolioView view) {
        ViopPortfolioComponentImpl.Builder builder = ViopPortfolioComponentImpl.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.viopModule(new ViopPortfolioModule(view));
        ViopPortfolioComponent component = builder.build();
        return component.get();
    }


    /**
     * Sets the trader header on the shared request object before executing it, so each request
     * carries the filter from the latest call.
     */
    public void setFilter(String defaultTrader) {
        portfolioRepository.setHeader(ViopPortfolioItemsQuery.create(defaultTrader));
        portfolioManager.executeRequest(portfolioRepository);
    }

    public void load() {
        portfolioManager.post(portfolioRequest);
    }

    /**
     * Both the success check and the view call run inside runAsync, so response is read only on
     * the deferred path.
     */
    protected void onPortfolioResponse(ResponseInfo info, TradeResponse<ViopPortfolioSummary> response) {
        runAsync(() -> {
            if (response.isSuccess()) {
                view.showOrderWithPortfolio(info, response.getResponse());
            } else {
                view.showOrderDetail(info, response.getResponse(), response.getErrorId(), response.getInfoMessage());
            }
        });
    }
}
