package app.trade.inject;

import androidx.lifecycle.k_2;

import app.seldalix.di.SeldaLixController;
import trade.request2.TradeContractDetailRequest;

/**
 * Holds the lifecycle owner and view for one trade screen and supplies its requests.
 */
public class TradeModule {

    private k_2 lifecycleOwner;
    private TradeView view;

    public TradeModule(k_2 owner, TradeView view) {
        lifecycleOwner = owner;
        this.view = view;
    }

    public SeldaLixController provideDepthView(k_2 lifecycleOwner) {

        // Only the lifecycle owner is passed; the first and third arguments are null.
        return SeldaLixController.create(null, lifecycleOwner, null);
    }

    public TradeView getView() {
        return view;
    }

    public TradeContractDetailRequest provideDepthSource() {

        return TradeContractDetailRequest.create();
    }


    public k_2 getLifecycleOwner() {
        return lifecycleOwner;
    }
}
