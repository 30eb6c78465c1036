/*
 * Callbacks that report a loaded stock detail, a failure code, or no data.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.TradeStockDetail;

import app.http.request.ErrorCode;

public interface TradeStockDetailListener {
    void onDetailLoaded(TradeStockDetail tradeStockDetail);

    void onFailure(ErrorCode errorCode);

    void onNoData();
}
