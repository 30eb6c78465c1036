/*
 * View contract that ViopOrderPresenter reports to. Calls from its listeners are queued through
 * runAsync, while a symbol already in the catalog is shown directly from setSymbol.
 */
package app.trade.di;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;

import app.http.request.ErrorCode;

import java.util.List;

public interface StockTradeListener {

    void onReconnected();

    void showSymbol(Symbol symbol);

    void showOrderDialog(FormElement formElement, boolean reload, boolean inDialog);

    void showOrderSuccess(ViopOrderModifyRequest data, String s);

    /**
     * Called for a response whose success flag is false, with the response's error id passed as
     * key.
     */
    void showOrderError(ViopOrderModifyRequest data, String key, String errorMessage);

    void showOrderResult(ErrorCode errorCode);

    void showOrderTypes(List<String> list);

    void showOrderTypesWithValidity(List<String> errors, List<String> warnings);

    void hideProgress();

    void showProgress();

    void clearForm();
}
