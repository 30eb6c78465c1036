/*
 * Callbacks that report a loaded contract detail, a failure code, or no data.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.TradeContractDetail;

import app.http.request.ErrorCode;

public interface TradeContractDetailListener {
    void onDetailLoaded(TradeContractDetail tradeContractDetail);

    void onFailure(ErrorCode errorCode);

    void onNoData();
}
