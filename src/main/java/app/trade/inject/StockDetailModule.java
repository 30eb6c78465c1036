/*
 * Holds the lifecycle owner and view for one stock detail screen. It also creates what a
 * StockDetailPresenter needs: a new TradeStockDetailRequest on each call, and a SeldaLixController
 * bound to the lifecycle owner passed in.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import trade.request2.TradeStockDetailRequest;
import app.seldalix.di.SeldaLixController;

public class StockDetailModule {

    private StockDetailView view;
    private LifecycleOwner lifecycleOwner;

    public StockDetailModule(LifecycleOwner lifecycleOwner, StockDetailView view) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }

    public SeldaLixController provideDepthPresenter(LifecycleOwner lifecycleOwner) {
        return SeldaLixController.create(null, lifecycleOwner, null);
    }

    public StockDetailView getView() {
        return view;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public TradeStockDetailRequest provideStockRequester() {
        return TradeStockDetailRequest.create();
    }
}
