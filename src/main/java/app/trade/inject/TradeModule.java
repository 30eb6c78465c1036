/*
 * Holds the LifecycleOwner and TradeView passed in by TradePresenter.create. It hands out what
 * TradePresenterComponent needs: the stored owner and view, a request from
 * TradeContractDetailRequest.create, and a SeldaLixController bound to a given owner.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import app.seldalix.di.SeldaLixController;
import trade.request2.TradeContractDetailRequest;

public class TradeModule {

    private LifecycleOwner lifecycleOwner;
    private TradeView view;

    public TradeModule(LifecycleOwner owner, TradeView view) {
        lifecycleOwner = owner;
        this.view = view;
    }

    public SeldaLixController provideDepthView(LifecycleOwner lifecycleOwner) {

        return SeldaLixController.create(null, lifecycleOwner, null);
    }

    public TradeView getView() {
        return view;
    }

    public TradeContractDetailRequest provideDepthSource() {

        return TradeContractDetailRequest.create();
    }


    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
