/*
 * Callbacks through which ViopOrdersPresenter reports order loading, order results, request
 * failures and loaded column settings. Each call is made through the presenter's runAsync.
 */
package stockorder.presenter;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;

import java.util.List;
import java.util.Map;

public interface ViopOrdersView {
    void showLoading();

    void hideLoading();

    void showOrderStatus(ResponseInfo responseInfo);

    /**
     * The map is the presenter's live cache, keyed by trade model id.
     */
    void showOrders(ResponseInfo responseInfo, Map<String, List<ViopDailyOrder>> orderCache);

    void showFilteredOrders(ResponseInfo responseInfo, Map<String, List<ViopDailyOrder>> orderCache, String errorCode, String errorMessage);

    void showTradeSettings(UploadSnapshot uploadSnapshot);

    void showMessage(ColumnSelection columnSelection, String modelName);
}
