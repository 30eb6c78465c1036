/*
 * Callbacks TradePresenter sends: a placeholder when there is no data, the loaded contract, a
 * request error through showDepth, and contracts with updated depth.
 */
package app.trade.inject;

import com.mirovel.android.core.configuration.model.TradeContractDetail;

import app.http.request.ErrorCode;

public interface TradeView {
    void showPlaceholder();

    void showContract(TradeContractDetail contractDetail);

    void showDepth(ErrorCode error);

    void updateContract(TradeContractDetail contractDetail);
}
