/*
 * Callback surface the VIOP presenter drives, matching the stock view but carrying
 * ViopPortfolioSummary results. The presenter calls each of these methods through runAsync.
 */
package app.trade.portfolio.di;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioSummary;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface ViopPortfolioView {

    void showConfiguration(ColumnSelection model);

    void showPortfolioModel(UploadSnapshot model);

    void showError(ResponseInfo responseInfo);

    void showOrderWithPortfolio(ResponseInfo info, ViopPortfolioSummary portfolioSummary);

    /**
     * Called when the response reports failure, with the response's error id and info message as
     * errorCode and errorMessage.
     */
    void showOrderDetail(ResponseInfo info, ViopPortfolioSummary summary, String errorCode, String errorMessage);

    void showLoading();

    void hideLoading();
}
