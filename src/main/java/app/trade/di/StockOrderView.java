/*
 * Screen callbacks driven by StockOrderPresenter2, which calls them through runAsync except
 * showSymbol for a symbol the catalog already resolves, which it calls directly.
 */
package app.trade.di;

import app.http.request.ErrorCode;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;

import java.util.List;

public interface StockOrderView {
    void clearForm();

    void hideProgress();

    void onSymbolNotFound();

    void showBuyAndSellTypes(List<String> list, List<String> list2);

    void showBuyTypes(List<String> list);

    void showOrderDialog(FormElement formElement, boolean z, boolean z2);

    void showOrderResult(ErrorCode errorCode);

    void showPriceMessage(ModifyOrderRequest modifyOrderRequest, String str);

    /**
     * Receives the response, then its error id as str, then its info message as str2.
     */
    void showPriceRangeMessage(ModifyOrderRequest modifyOrderRequest, String str, String str2);

    void showProgress();

    void showSymbol(Symbol symbol);
}
