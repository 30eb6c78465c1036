/*
 * Callbacks OrderPresenter uses to show a loaded stock list or an empty placeholder.
 */
package app.trade.inject;

import com.mirovel.android.core.configuration.model.TradeStockList;

public interface OrderView {
    void showSymbol(TradeStockList listModel);
    void showPlaceholder();
}
