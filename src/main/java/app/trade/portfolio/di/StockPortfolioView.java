/*
 * Callback surface the stock presenter drives, with one method for each outcome of column loading
 * and of the portfolio request, plus loading-indicator toggles. The presenter invokes every one of
 * these methods through runAsync.
 */
package app.trade.portfolio.di;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioSummary;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface StockPortfolioView {

    void showConfiguration(ColumnSelection model);

    void showPortfolioModel(UploadSnapshot model);

    void showError(ResponseInfo responseInfo);

    void showOrderWithPortfolio(ResponseInfo info, PortfolioSummary portfolioSummary);

    /**
     * Called when the response reports failure; errorCode and errorMessage come from the
     * response's error id and info message.
     */
    void showOrderDetail(ResponseInfo info, PortfolioSummary summary, String errorCode, String errorMessage);

    void showLoading();

    void hideLoading();
}
