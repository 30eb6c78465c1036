/*
 * Screen callbacks driven by ViopOrderPresenter2. The result callbacks carry the OrderAction, so
 * one view can serve both buy and sell, and every callback except showSymbol for a directly
 * resolved symbol arrives through runAsync.
 */
package app.trade.di;

import app.http.request.ErrorCode;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import java.util.List;

public interface ViopOrderView {
    void clearForm();

    void hideProgress();

    void onSymbolNotFound();

    void showBuyAndSellTypes(OrderAction actionType, List<String> list, List<String> list2);

    void showBuyTypes(OrderAction actionType, List<String> list);

    void showOrderDialog(FormElement formElement, boolean z, boolean z2);

    void showOrderResult(ErrorCode errorCode);

    void showPriceMessage(NewViopOrderRequest order, String str);

    /**
     * Receives the response, its error id as str and its info message as str2.
     */
    void showPriceRangeMessage(NewViopOrderRequest order, String str, String str2);

    void showProgress();

    void showSymbol(Symbol symbol);
}
