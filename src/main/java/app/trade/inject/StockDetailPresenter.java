/*
 * Drives a stock detail screen from two feeds: a detail request sent through a RequestScheduler,
 * and a depth subscription run by a SeldaLixController. loadSymbol resets state and cancels both
 * feeds, and resumeDepth then sends the detail request. When a detail arrives it is stored and
 * shown, and depth is applied only if it was requested, is still active and is permitted by the
 * detail. Each depth update is merged into the stored detail and shown, and all view calls go
 * through runAsync.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.trade.config.SymbolCatalog;
import app.logging.AsyncBase;
import trade.request2.TradeStockDetailListener;
import trade.request2.TradeStockDetailRequest;
import app.seldalix.di.SeldaLixController;
import app.seldalix.di.SeldaLixListener;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeStockDetail;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;

public class StockDetailPresenter extends AsyncBase {

    private SymbolCatalog symbolProvider;

    private StockDetailView view;

    /**
     * Only resumeDepth sets this, and nothing here clears it; depthActive is what stopDepthUpdates
     * clears.
     */
    private boolean depthRequested = false;
    private boolean depthActive = false;

    private RequestScheduler subscriptionManager;

    private SeldaLixController depthPresenter;

    private TradeStockDetailRequest stockRequester;
    /**
     * Null after loadSymbol until the next onDetailLoaded.
     */
    private TradeStockDetail stockDetail;

    private SeldaLixListener depthListener = new SeldaLixListener() {
        @Override
        public void onClear() {
        }

        @Override
        public void onData(ErrorCode errorCode, SeldaLixSnapshot data) {
            // Depth that arrives before any detail still reaches the view, but as a null detail.
            if (stockDetail != null) {
                stockDetail.updateDepths(data.getLevels());
            }
            runAsync(new Runnable() {
                @Override
                public void run() {
                    view.onStockDetailLoaded(stockDetail);
                }
            });
            // If stopDepthUpdates ran in the meantime, the subscription is dropped after this one
            // update is delivered.
            if (!depthActive) {
                depthPresenter.unsubscribe();
            }
        }
    };
    private TradeStockDetailListener stockListener = new TradeStockDetailListener() {

        @Override
        public void onNoData() {
            runAsync(view::onLoadingStarted);
        }

        @Override
        public void onDetailLoaded(final TradeStockDetail data) {
            // Stored before the depth decision because showDepth reads the permission from this
            // field.
            stockDetail = data;
            runAsync(new Runnable() {
                @Override
                public void run() {
                    view.onStockDetailUpdated(data);
                }
            });

            // A miss on any of the three conditions, such as a detail without depth permission,
            // unsubscribes depth instead.
            if (depthRequested && depthActive && data.getDepthPermission()
                    .isPermitted()) {
                showDepth();
            } else {
                stopDepth();
            }
        }

        @Override
        public void onFailure(final ErrorCode errorCode) {
            runAsync(new Runnable() {
                @Override
                public void run() {
                    view.onErrorReceived(errorCode);
                }
            });
        }
    };

    protected StockDetailPresenter(SymbolCatalog symbolProvider, StockDetailView view,
                                   RequestScheduler scheduler, TradeStockDetailRequest detailList, SeldaLixController depthPresenter) {
        this.symbolProvider = symbolProvider;
        this.view = view;
        this.subscriptionManager = scheduler;
        this.depthPresenter = depthPresenter;
        this.stockRequester = detailList;

        // Both listeners are registered once here, and later calls only change symbols and send
        // requests.
        depthPresenter.submit(depthListener);
        stockRequester.setListener(stockListener);
    }

    private void stopDepth() {
        depthPresenter.unsubscribe();
    }

    private void showDepth() {
        ModulePermission permission = null;
        if (stockDetail != null) {
            permission = stockDetail.getDepthPermission();
        }
        depthPresenter.applyDepthPermission(permission);
    }

    private void subscribe() {
        subscriptionManager.executeRequest(stockRequester);
    }

    /**
     * Clears the flag first, so a depth update already in flight also unsubscribes in onData.
     */
    public void stopDepthUpdates() {
        depthActive = false;
        stopDepth();
    }

    public static StockDetailPresenter create(LifecycleOwner lifecycleOwner, StockDetailView view) {
        TradeComponent.Builder builder = TradeComponent.builder();
        builder.setApplicationComponent(MirovelCore.getModule());
        builder.setModule(new StockDetailModule(lifecycleOwner, view));
        return builder.build()
                .get();
    }

    public void loadSymbol(Symbol symbol) {
        // Updates the symbol in place from the catalog entry with the same cloud code before both
        // feeds receive it.
        symbol.updateFromSymbol(symbolProvider.findSymbol(symbol.getCloudCode()));
        stockDetail = null;
        stockRequester.setSymbol(symbol);
        depthPresenter.setSymbol(symbol);
        // Stops the previous symbol's detail and depth; nothing new is sent until resumeDepth.
        subscriptionManager.cancelRequest(stockRequester);
        depthPresenter.unsubscribe();
    }

    /**
     * Sets both flags, then calls executeRequest on the scheduler through subscribe.
     */
    public void resumeDepth() {
        depthRequested = true;
        depthActive = true;
        subscribe();
    }
}
