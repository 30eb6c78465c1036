/*
 * Receives every outcome of DailyOrderPresenter: order maps keyed by account id, with or without
 * an error id and message, loader results for one account, and the request's failure,
 * invalid-response, configuration-error and error callbacks.
 */
package stockorder.presenter;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import java.util.List;
import java.util.Map;

public interface DailyOrderView {


    void onMessage(ColumnSelection system, final String message);

    void onRequest(UploadSnapshot payload);

    void onLoaded(ResponseInfo responseInfo);

    void onLoadedOrders(ResponseInfo responseInfo, Map<String, List<StockDailyOrder>> orders2);

    void onLoadedPage(ResponseInfo responseInfo, Map<String, List<StockDailyOrder>> orders3, String errorId, String infoMessage);

    void onClear();

    void onRefresh();
}
