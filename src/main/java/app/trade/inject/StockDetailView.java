/*
 * Receives StockDetailPresenter output: loading start, each new detail, the detail after depth
 * updates, and errors.
 */
package app.trade.inject;

import app.http.request.ErrorCode;

import com.mirovel.android.core.configuration.model.TradeStockDetail;

public interface StockDetailView {

    void onLoadingStarted();

    void onStockDetailLoaded(TradeStockDetail detailData);

    void onErrorReceived(ErrorCode errorCode);

    void onStockDetailUpdated(TradeStockDetail value);
}
