/*
 * Callbacks for a stock list result: a failure with code, status and message, a loaded list, or no
 * data.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.TradeStockList;

import app.http.request.ErrorCode;

public interface TradeStockListListener {
    void onFailure(ErrorCode errorCode, int statusCode, String message);

    void onListLoaded(TradeStockList tradeStockList);

    void onNoData();
}
