package app.trade.inject;

import androidx.lifecycle.k_2;

import trade.request2.TradeStockDetailRequest;
import app.seldalix.di.SeldaLixController;

/**
 * Holds the lifecycle owner and view needed to build a StockDetailPresenter.
 */
public class StockDetailModule {

    private StockDetailView view;
    private k_2 lifecycleOwner;

    public StockDetailModule(k_2 lifecycleOwner, StockDetailView view) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }

    public SeldaLixController provideDepthPresenter(k_2 lifecycleOwner) {
        // Uses the lifecycle owner argument and passes null for the other two parameters.
        return SeldaLixController.create(null, lifecycleOwner, null);
    }

    public StockDetailView getView() {
        return view;
    }

    public k_2 getLifecycleOwner() {
        return lifecycleOwner;
    }

    public TradeStockDetailRequest provideStockRequester() {
        return TradeStockDetailRequest.create();
    }
}
