/*
 * Shows one trade contract in a TradeView and keeps its depth levels updated through a
 * SeldaLixController. start runs the contract request, and when details arrive they are stored and
 * shown. Depth is switched on only if the presenter was started, is still subscribed, and the
 * detail grants depth permission. Depth snapshots are merged into the stored detail and pushed to
 * the view until stop clears the subscribed flag. setSymbol retargets both the request and the
 * controller and cancels pending work, so start must be called again to reload.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContractDetail;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.logging.AsyncBase;
import app.seldalix.di.SeldaLixController;
import app.seldalix.di.SeldaLixListener;
import app.trade.config.SymbolCatalog;
import trade.request2.TradeContractDetailListener;
import trade.request2.TradeContractDetailRequest;

public class TradePresenter extends AsyncBase {

    private RequestScheduler interactor;
    private TradeContractDetailRequest contract;
    private SeldaLixController depthSubscription;
    private SymbolCatalog symbolCache;
    private boolean subscribed = false;
    private TradeView view;
    private boolean started;
    private TradeContractDetail contractDetail;


    private TradeContractDetailListener contractListener = new TradeContractDetailListener() {
        @Override
        public void onNoData() {
            runAsync(view::showPlaceholder);
        }

        @Override
        public void onDetailLoaded(TradeContractDetail detail) {
            contractDetail = detail;
            runAsync(()-> view.showContract(detail));

            // If any condition fails, the presenter unsubscribes instead. For example, a detail
            // that arrives after stop finds subscribed false and so turns depth off.
            if (started && subscribed && detail.getDepthPermission().isPermitted()) {
                startDepth();
            } else
                TradePresenter.this.unsubscribe();

        }

        @Override
        public void onFailure(ErrorCode error) {
            runAsync(()-> view.showDepth(error));

        }
    };

    private SeldaLixListener depthListener = new SeldaLixListener() {

        @Override
        public void onData(ErrorCode errorCode, SeldaLixSnapshot snapshot) {
            // Snapshots that arrive before the first detail are not merged, since there is no
            // detail to hold them.
            if (contractDetail != null) {
                contractDetail.updateDepths(snapshot.getLevels());
            }
            runAsync(()->  view.updateContract(contractDetail));
            // This check comes after the view update, so a snapshot arriving after stop is still
            // shown once and then ends the depth subscription.
            if (!subscribed) {
                depthSubscription.unsubscribe();
                return;
            }
        }

        @Override
        public void onClear() {
        }

    };

    public TradePresenter(SymbolCatalog dataSource, TradeView view, RequestScheduler interactor,
                         TradeContractDetailRequest contract,
                         SeldaLixController depthSubscription) {
        this.symbolCache = dataSource;
        this.view = view;
        this.interactor=interactor;
        this.depthSubscription = depthSubscription;
        this.contract = contract;
        // Both listeners are attached once here, so later start and setSymbol calls reuse them.
        this.depthSubscription.submit(depthListener);
        this.contract.setListener(contractListener);
    }

    private void unsubscribe() {
        depthSubscription.unsubscribe();
    }

    private void startDepth() {
        ModulePermission permission =
                contractDetail != null ? contractDetail.getDepthPermission() : null;
        depthSubscription.applyDepthPermission(permission);
    }

    private void refreshContract() {
        interactor.executeRequest(contract);
    }

    public void stop() {
        subscribed = false;
        unsubscribe();
    }

    public static TradePresenter create(LifecycleOwner lifecycleOwner, TradeView view) {
        TradePresenterComponent.Builder builder = TradePresenterComponent.builder();
        builder.setApplicationComponent(MirovelCore.getModule());
        builder.setModule(new TradeModule(lifecycleOwner, view));
        return builder.build().get();
    }

    /**
     * The incoming symbol is first refreshed from the catalog entry with the same cloud code, then
     * shared by the request and the controller.
     */
    public void setSymbol(Symbol symbol) {
        symbol.updateFromSymbol(symbolCache.findSymbol(symbol.getCloudCode()));
        contract.setSymbol(symbol);
        depthSubscription.setSymbol(symbol);
        interactor.cancelRequest(contract);
        depthSubscription.unsubscribe();
    }

    /**
     * stop never resets started, so after the first start only subscribed decides whether a loaded
     * detail turns depth on.
     */
    public void start() {
        started = true;
        subscribed = true;
        refreshContract();

    }
}
