/*
 * Callbacks for a contract list result: a failure with code, status and message, a loaded list, or
 * no data.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.TradeContractList;

import app.http.request.ErrorCode;

public interface TradeContractListListener {
    void onFailure(ErrorCode errorCode, int statusCode, String message);

    void onListLoaded(TradeContractList tradeContractList);

    void onNoData();
}
