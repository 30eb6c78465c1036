/*
 * Carries the ViopOrderView for the VIOP order screen and builds the form, request, state runnable
 * and contract presenter it needs. The view is the only state; each builder method delegates to a
 * static factory on every call.
 */
package app.trade.di;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.inject.TradeContractPresenter;
import app.trade.order.viop.ViopOrderForm2;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import trade.order.request.ViopOrderRequest;

public class ViopOrderModule {

    private ViopOrderView view;

    public ViopOrderModule(ViopOrderView view) {
        this.view = view;
    }

    public ViopOrderForm2 createViopOrderModel(TradeDefinitions stockDefinition, TradeSession marketData) {
        return ViopOrderForm2.create(stockDefinition, marketData);
    }

    public TradeContractPresenter createOrderSubmitter() {
        return TradeContractPresenter.createDefault();
    }

    public ViopOrderView getView() {
        return view;
    }

    /**
     * Returns the request created by ViopOrderRequest.createViopOrderCancelRequest(), typed for
     * NewViopOrderRequest payloads.
     */
    public ViopOrderRequest<NewViopOrderRequest> createOrderCollection() {
        return ViopOrderRequest.createViopOrderCancelRequest();
    }

    public FormCheckRunnable createOrderState() {
        return FormCheckRunnable.create();
    }
}
