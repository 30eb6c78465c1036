/*
 * Builds the stock picker from its layout and asks an OrderPresenter to load the stock list. A
 * progress state shows until the presenter hands over the list through stockListView. Typing
 * filters the list, and tapping a row dismisses the dialog with the chosen stock as its result.
 * The fields are only used after setContentAndBind in the constructor, which must stay the first
 * step.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell;

import android.os.Bundle;
import android.widget.EditText;

import com.mirovel.android.core.configuration.model.TradeStockList;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseDialogScreenView;
import com.mirovel.android.vakifbank.view.modules.tradestockbuysell.stockselect.StockSelectListView;

import app.trade.inject.OrderPresenter;
import app.trade.inject.OrderView;

import org.parceler.Parcels;

/**
 * Dialog screen that lists the tradable stocks with a search filter. The picked stock is returned
 * to the opener wrapped under the key given in EXTRAS_BUNDLE_STRING.
 */
public class StockSelectScreen extends BaseDialogScreenView {

    MirovelToolbar akbankToolbar;
    EditText editText_search;
    MirovelStateLayout akbankStateLayout;
    StockSelectListView stockSelectListView;

    /**
     * Default result key; it is replaced when the opener passes EXTRAS_BUNDLE_STRING, and if that
     * entry holds null the key becomes null.
     */
    private String resultKey = "EXTRAS_SYMBOL";
    private OrderPresenter stockListLoader;

    private OrderView stockListView = new OrderView() {
        @Override
        public void showSymbol(TradeStockList listModel) {
            akbankStateLayout.showContent();
            stockSelectListView.setStocks(listModel.getSymbols());
            // A query typed while the list was loading is applied to the new list.
            stockSelectListView.filterStocks(editText_search.getText().toString());
        }

        @Override
        public void showPlaceholder() {
            akbankStateLayout.showProgress();
        }
    };

    public StockSelectScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        setContentAndBind(R.layout.screen_stock_select);
        setupToolbar(akbankToolbar);
        akbankToolbar.setTitle("Hisse Seçimi");

        if (extras != null && extras.containsKey("EXTRAS_BUNDLE_STRING")) {
            resultKey = extras.getString("EXTRAS_BUNDLE_STRING");
        }

        // The view is attached before load(), so callbacks fired during loading already reach the
        // state layout and list.
        stockListLoader = OrderPresenter.create();
        stockListLoader.setView(stockListView);
        stockListLoader.load();
    }

    /**
     * A null text is treated as an empty query.
     */
    void onTextChanged(CharSequence text) {
        stockSelectListView.filterStocks(text == null ? "" : text.toString());
    }

    /**
     * The stock at position is taken from the list view and wrapped with Parceler, so the model
     * fits in the result Bundle without implementing Parcelable itself.
     */
    void onItemClick(int position) {
        Bundle result = new Bundle();
        result.putParcelable(resultKey, Parcels.wrap(stockSelectListView.getStock(position)));
        getDialog().dismiss(result);
    }
}
