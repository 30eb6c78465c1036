/*
 * View contract that StockOrderPresenter drives. Form check results arrive as showBuyTypes or
 * showBuyAndSellTypes, and order responses arrive as showPriceMessage or showPriceRangeMessage
 * depending on the success flag.
 */
package app.trade.di;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import app.http.request.ErrorCode;

import java.util.List;

public interface TradeCallbacks {
    void onSymbolNotFound();

    void showSymbol(Symbol symbol);

    void showBuyTypes(OrderAction action, List<String> messages);

    void showBuyAndSellTypes(OrderAction action, List<String> errorMessages, List<String> warningMessages);

    /**
     * In StockOrderPresenter's calls, key is the FormElement's own id.
     */
    void showOrderDialog(FormElement formElement, String key, boolean reload, boolean inDialog);

    void showPriceMessage(NewStockOrderRequest request, String message);

    void showPriceRangeMessage(NewStockOrderRequest request, String messageType, String message);

    void showOrderResult(ErrorCode code);

    void hideProgress();

    void showProgress();

    void clearForm();
}
