/*
 * Drives a stock order entry form: the user picks a symbol, price, order type, validity and amount
 * or cost, then confirms a buy or sell through dialogs. StockSelectPresenter owns the form state,
 * reached through getComponent() or getForm(), and reports value and state changes back through
 * formListener, which mirrors them into the views. StockDetailPresenter loads the chosen symbol
 * and pushes stock detail and depth into stockDetailCallback. The amount, cost and price fields
 * are linked, so editing one rewrites another, and three boolean flags stop those setText calls
 * from recursing. Depth updates are stopped on pause and while the symbol picker is open, and
 * resumed afterwards.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeStock;
import com.mirovel.android.core.configuration.model.TradeStockDetail;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.configuration.trademodel.feature.TradeModelType;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.DisableRule;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.order.request.OrderType;
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.screenview.ScreenDialog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core.view.textwatcher.NumberTextWatcher;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ValidationMessages;
import com.mirovel.android.vakifbank.order.validation.StockOrderInfo;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.seldalix.SeldaLixScreen;

import cv.TouchableLinearLayout;
import cv.TouchableRelativeLayout;

import app.http.request.ErrorCode;
import app.logging.LogFacade;
import app.trade.di.TradeCallbacks;
import app.trade.inject.StockDetailPresenter;
import app.trade.inject.StockDetailView;
import e.a.a.a.a0.number.FNumber;
import e.a.a.a.a0.number.NumberUtilities;

import java.util.List;

import org.parceler.Parcels;

public class StockBuySellScreen extends BaseTradeScreenView {

    @BindView(R.id.screenStockBuySell_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenStockBuySell_textView_stockCode)
    TextView textView_stockCode;
    @BindView(R.id.screenStockBuySell_textView_price)
    TextView textView_price;
    @BindView(R.id.screenStockBuySell_editText_cost)
    EditText editText_cost;
    @BindView(R.id.screenStockBuySell_editText_amount)
    EditText editText_amount;
    @BindView(R.id.screenStockBuySell_textView_validityType)
    TextView textView_validityType;
    @BindView(R.id.screenStockBuySell_textView_orderType)
    TextView textView_orderType;
    @BindView(R.id.screenStockBuySell_stateLayout)
    MirovelStateLayout stateLayout;

    @BindView(R.id.screenStockBuySell_linearLayout_validityTypeContainer)
    TouchableLinearLayout linearLayout_validityTypeContainer;
    @BindView(R.id.screenStockBuySell_linearLayout_costContainer)
    TouchableLinearLayout linearLayout_costContainer;
    @BindView(R.id.screenStockBuySell_linearLayout_priceContainer)
    TouchableLinearLayout linearLayout_priceContainer;
    @BindView(R.id.screenStockBuySell_linearLayout_stockContainer)
    TouchableLinearLayout linearLayout_stockContainer;
    @BindView(R.id.screenStockBuySell_linearLayout_amountContainer)
    TouchableLinearLayout linearLayout_amountContainer;
    @BindView(R.id.screenStockBuySell_linearLayout_orderTypeContainer)
    TouchableLinearLayout linearLayout_orderTypeContainer;
    @BindView(R.id.screenStockBuySell_relativeLayout_openSaleContainer)
    TouchableRelativeLayout relativeLayout_openSaleContainer;
    @BindView(R.id.screenStockBuySell_linearLayout_freePriceContainer)
    TouchableLinearLayout linearLayout_freePriceContainer;

    @BindView(R.id.screenStockBuySell_editText_freePrice)
    EditText editText_freePrice;
    @BindView(R.id.screenStockBuySell_textView_stockGroup)
    TextView textView_stockGroup;

    @BindView(R.id.screenStockBuySell_textView_buy)
    TextView textView_buy;

    @BindView(R.id.layoutTradeDepth_textView_depthBuy)
    TextView textView_depthBuy;
    @BindView(R.id.layoutTradeDepth_textView_depthBuyAmount)
    TextView textView_depthBuyAmount;
    @BindView(R.id.layoutTradeDepth_textView_depthBuyPrice)
    TextView textView_depthBuyPrice;
    @BindView(R.id.layoutTradeDepth_textView_depthBuyTime)
    TextView textView_depthBuyTime;
    @BindView(R.id.layoutTradeDepth_textView_depthSell)
    TextView textView_depthSell;
    @BindView(R.id.layoutTradeDepth_textView_depthSellAmount)
    TextView textView_depthSellAmount;
    @BindView(R.id.layoutTradeDepth_textView_depthSellPrice)
    TextView textView_depthSellPrice;
    @BindView(R.id.layoutTradeDepth_textView_depthSellTime)
    TextView textView_depthSellTime;

    /**
     * Price carried over from the opening bundle, or TradePrice.EMPTY. updatePriceFields compares
     * it by reference against that sentinel to decide whether to keep the form's own price or push
     * this one. A new symbol choice resets it to EMPTY.
     */
    private TradePrice tradePrice = TradePrice.EMPTY;

    // guards against re-entrant updates between the linked price, amount and cost fields
    private boolean isPriceUpdating = false;
    private boolean isAmountUpdating = false;
    private boolean isCostUpdating = false;

    /**
     * NORMAL unless the bundle supplies a type. CHAIN changes the toolbar title, and the value is
     * handed to the presenter that builds the form.
     */
    private OrderType requestType;

    /**
     * Owns the order form: amounts, prices, order and validity types, validation, and the buy and
     * sell calls. Its form changes come back through formListener.
     */
    private StockSelectPresenter tradeController;
    /**
     * Loads a symbol's detail and drives depth updates, reporting through stockDetailCallback.
     */
    private StockDetailPresenter stockDetailController;

    /**
     * Receives the symbol picker's result. onStockClick stops depth updates before opening the
     * picker, so both branches here end by resuming them.
     */
    private ScreenDialog.ScreenDialogCallback stockSelectCallback = new ScreenDialog.ScreenDialogCallback() {

        @Override
        public void onResult(Bundle result) {
            boolean isSymbolSelect = false;

            // A result without EXTRAS_SYMBOL, or no result at all, means the picker closed without
            // a choice.
            if (result != null && result.getParcelable("EXTRAS_SYMBOL") != null) {

                isSymbolSelect = true;
                // Reset to the sentinel so the next updatePriceFields uses the new stock's own
                // price rather than one carried over from the bundle.
                tradePrice = TradePrice.EMPTY;

                showDepth(null);

                Symbol symbol = Parcels.unwrap(result.getParcelable("EXTRAS_SYMBOL"));

                textView_stockCode.setText(symbol.getCode());
                textView_stockGroup.setText(" ");
                textView_stockGroup.setVisibility(View.GONE);

                // This runs before the stock detail is cleared below, so it still reads the
                // previous detail.
                updatePriceFields();
                // Clearing the detail and price makes the form treat the stock as empty until
                // onStockDetailUpdated supplies the new detail. The validate call then lets the
                // disable rules set in the constructor react.
                tradeController.getComponent().setStockDetail((TradeStockDetail) null);
                tradeController.getComponent().setTradePrice((TradePrice) null);
                tradeController.validate();
                stockDetailController.loadSymbol(symbol);

                // Stop, then resume, so depth restarts for the symbol just passed to loadSymbol.
                stockDetailController.stopDepthUpdates();

                stockDetailController.resumeDepth();
            }

            if (!isSymbolSelect) {
                // No new symbol, so resume depth for the current stock only if one is loaded.
                refreshStockDetail();
            }
        }
    };

    /**
     * Recomputes the cost from the typed amount. Both flags are raised because
     * editText_cost.setText fires onCostChanged synchronously, and isCostUpdating makes that call
     * return at once instead of rewriting the amount.
     */
    @OnTextChanged(R.id.screenStockBuySell_editText_amount)
    public void onAmountChanged(CharSequence newAmount) {
        if (isAmountUpdating) {
            return;
        }
        isAmountUpdating = true;
        isCostUpdating = true;
        // A null text counts as "0". An empty text is still passed on to parseInt.
        String amountText = newAmount != null ? newAmount.toString() : "0";
        int amountValue = NumberUtilities.parseInt(amountText);
        tradeController.getComponent().setAmount(amountValue);

        // The cost comes from the presenter for this amount at the form's current price. It is
        // shown with at most two fraction digits and no grouping separators.
        FNumber costNumber = FNumber.of(tradeController.getPriceValue(amountValue));
        costNumber.withMaximumFractionDigits(2);
        costNumber.setGroupingUsed(false);

        String costText = costNumber.toString();
        editText_cost.setText(costText);
        isCostUpdating = false;
        isAmountUpdating = false;
    }

    @OnFocusChange(R.id.screenStockBuySell_editText_amount)
    public void onAmountFocusChanges(boolean hasFocus) {
        // Gaining focus empties the field. That text change runs onAmountChanged, which recomputes
        // the cost.
        if (hasFocus) {
            editText_amount.setText(null);
        }
    }

    @OnClick(R.id.screenStockBuySell_textView_buy)
    public void onBuyClick() {
        tradeController.setOrder(OrderAction.BUY);
    }

    /**
     * Turns a typed cost into the share amount the presenter allows for it, the reverse of
     * onAmountChanged.
     */
    @OnTextChanged(R.id.screenStockBuySell_editText_cost)
    public void onCostChanged(CharSequence newCost) {
        // Without a loaded stock there is no price to turn a cost into an amount: the cost shown
        // is the form's own, and the amount (e.g. the default from the trade settings) stays.
        if (tradeController.getComponent().getStockDetail() == null) {
            return;
        }
        // Set while onAmountChanged or this method is writing the cost field, so the text change
        // caused by that write is ignored.
        if (isCostUpdating) {
            return;
        } else {
            isCostUpdating = true;
            isAmountUpdating = true;

            String text = newCost.toString();

            // An empty cost resets the amount text and the form amount to zero. isAmountUpdating
            // stays true during setText, so onAmountChanged does not fire back.
            if (text.isEmpty()) {
                editText_amount.setText("");
                tradeController.getComponent().setAmount(0);
                isAmountUpdating = false;
                isCostUpdating = false;
                return;
            }

            // A lone "." is not a number. The amount is zeroed and the cost field cleared, and the
            // flags keep both writes from looping back here.
            if (".".equals(text)) {
                logoutAndResetHistory();
                editText_cost.setText("");
                isAmountUpdating = false;
                isCostUpdating = false;
                return;
            }

            // A dot is normalised to a comma, so that commas are the only separator the checks
            // below handle. For example, "12.5" becomes "12,5".
            text = text.replace(".", ",");

            // edittext değerindeki düzenleme işlemleri uygulayalım.
            {
                // text and newCost have the same length, because the replace swaps single
                // characters. A second comma typed at the end is dropped: "12,5," becomes "12,5".
                if (text.charAt(newCost.length() - 1) == ','
                        && text.substring(0, text.length() - 1).contains(",")) {
                    text = text.substring(0, text.length() - 1);
                }

                // Keeps at most two decimals: "12,345" becomes "12,34".
                text = trimDecimals(text);
            }

            FNumber amountNumber = FNumber.of(text);
            // This local holds the typed cost, not a price, and shadows the tradePrice field.
            double tradePrice = amountNumber.getDouble();
            int maxAmount = tradeController.getPriceIndex(tradePrice);

            // The trimmed text is written back, so the field never shows more than one comma or
            // two decimals. Because setText moves the cursor, the selection below puts it back at
            // the end.
            editText_cost.setText(text);
            tradeController.getComponent().setAmount(maxAmount);
            editText_amount.setText("" + maxAmount);

            editText_cost.setSelection(editText_cost.getText().toString().length());

            isAmountUpdating = false;
            isCostUpdating = false;
            return;
        }
    }

    @OnClick(R.id.screenStockBuySell_linearLayout_depthContainer)
    public void onDepthClick() {
        // Depth needs a loaded stock. The dialog opens only when that stock reports depth and gets
        // the stock detail and its depth permission.
        if (tradeController.getComponent().getStockDetail() == null) {
            return;
        }
        if (tradeController.getComponent().getStockDetail().isHasDepth()) {
            dialog(SeldaLixScreen.class)
                    .widthPercentage(0.9f)
                    .heightPercentage(0.9f)
                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(tradeController.getComponent().getStockDetail()))
                    .withExtraSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.EMPTY)
                    .withExtraParcelable("EXTRAS_MODULE_PERMISSION", Parcels.wrap(tradeController.getComponent().getStockDetail().getDepthPermission()))
                    .withExtraBoolean("EXTRAS_SHOW_TRANSACTION", false)
                    .show();
        }
    }

    @OnCheckedChanged(R.id.screenStockBuySell_checkBox_openSell)
    public void onOpenSaleChange(boolean isChecked) {
        // While open sale is ticked the buy button is disabled, and the form records the flag.
        if (isChecked) {
            textView_buy.setEnabled(false);
            tradeController.getComponent().setOpenSale(true);
        } else {
            textView_buy.setEnabled(true);
            tradeController.getComponent().setOpenSale(false);
        }
    }

    @OnClick(R.id.screenStockBuySell_linearLayout_orderTypeContainer)
    public void onOrderTypeClick() {
        dialog()
                .list(StockOrderType.class)
                .title(R.string.Emir_Tipi_Seciniz)
                .items(tradeController.getOrderTypes(), StockOrderType::getName)
                .onItemClick((d, item, i) -> {
                    // A new order type can switch between a form-supplied price and a selected or
                    // free-entry price, so the price and cost fields are redrawn before
                    // validating.
                    tradeController.getComponent().setOrderType(item);
                    textView_orderType.setText(item.getName());
                    updatePriceFields();
                    tradeController.validate();
                })
                .showCheckBox(false)
                .positive(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenStockBuySell_linearLayout_priceContainer)
    public void onPriceClick() {
        // The price list dialog needs a loaded stock with at least one price. The form's
        // isSamePrice marks the entry matching the current price.
        if (tradeController.getComponent().getStockDetail() == null || tradeController.getComponent().getStockDetail().getPriceList().size() <= 0) {
            return;
        }
        dialog()
                .list(TradePrice.class)
                .title(R.string.Fiyat_Seciniz)
                .items(tradeController.getComponent().getStockDetail().getPriceList(), TradePrice::getDisplay, getForm()::isSamePrice)
                .onItemClick((d, item, i) -> selectPrice(item))
                .positive(R.string.Vazgec)
                .show();

    }

    @OnClick(R.id.screenStockBuySell_textView_sell)
    public void onSellClick() {
        tradeController.setOrder(OrderAction.SELL);
    }

    @OnClick(R.id.screenStockBuySell_linearLayout_stockContainer)
    public void onStockClick() {
        // Depth stays stopped while the picker is open. stockSelectCallback resumes it whichever
        // way the picker closes.
        stopStockUpdates();
        dialog(StockSelectScreen.class)
                .widthPercentage(0.9f)
                .heightPercentage(0.9f)
                .callback(stockSelectCallback)
                .withExtraString("EXTRAS_BUNDLE_STRING", "EXTRAS_SYMBOL")
                .show();
    }

    @OnClick(R.id.screenStockBuySell_linearLayout_validityTypeContainer)
    public void onValidityTypeClick() {
        dialog()
                .list(StockValidityType.class)
                .title(R.string.Gecerlilik_Seciniz)
                .items(tradeController.getValidityTypes(), StockValidityType::getName)
                .onItemClick((d, item, i) -> {
                    // Stores the chosen validity, shows its name and revalidates so the form can
                    // update element states.
                    tradeController.getComponent().setValidity(item);
                    textView_validityType.setText(item.getName());
                    tradeController.validate();
                })
                .showCheckBox(false)
                .positive(R.string.Vazgec)
                .show();
    }

    /**
     * Exposes the presenter's form as StockOrderInfo, used for price display, cost text and the
     * confirmation summary.
     */
    public StockOrderInfo getForm() {
        return tradeController.getComponent();
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();
        // Depth updates stop while the screen is paused. onScreenResume restarts them only when a
        // stock is loaded.
        stopStockUpdates();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        refreshStockDetail();
    }

    public StockBuySellScreen(ScreenProperties properties, Bundle bundle) {
        super(properties, bundle);
        setContentAndBind(R.layout.screen_stock_buy_sell);

        setupToolbar(mirovelToolbar);

        restoreBackNavigation();

        stateLayout.showContent();

        // Defaults to NORMAL. The bundle value replaces it only when the key is present.
        requestType = OrderType.NORMAL;
        if (bundle != null && bundle.containsKey("EXTRAS_STOCK_ORDER_REQUEST_TYPE")) {
            requestType = (OrderType) bundle.getSerializable("EXTRAS_STOCK_ORDER_REQUEST_TYPE");
        }
        //Toolbar setup
        if (OrderType.CHAIN.equals(requestType)) {
            setTitleAndLogout(R.string.ZINCIR_EMIR);
        } else {
            setTitleAndLogout(R.string.HISSE_AL_SAT);
        }

        // The presenters must exist before anything below touches getComponent().
        tradeController = StockSelectPresenter.create(requestType, formListener);
        stockDetailController = StockDetailPresenter.create(this, stockDetailCallback);

        // Each rule names a target element (withKey) and the condition that ELEMENT_STOCK is
        // empty, which leaves validity, order type, price, amount and open sale unusable until a
        // stock is set.
        DisableRule.DisableRuleBuilder disableBuilder_0 = tradeController.getComponent().newDisableRuleBuilder();
        disableBuilder_0.addCondition("ELEMENT_STOCK", Conditions.isEmpty());
        disableBuilder_0.withKey("ELEMENT_VALIDITY");
        disableBuilder_0.apply();

        DisableRule.DisableRuleBuilder disableBuilder_1 = tradeController.getComponent().newDisableRuleBuilder();
        disableBuilder_1.addCondition("ELEMENT_STOCK", Conditions.isEmpty());
        disableBuilder_1.withKey("ELEMENT_ORDER_TYPE");
        disableBuilder_1.apply();

        DisableRule.DisableRuleBuilder disableBuilder_2 = tradeController.getComponent().newDisableRuleBuilder();
        disableBuilder_2.addCondition("ELEMENT_STOCK", Conditions.isEmpty());
        disableBuilder_2.withKey("ELEMENT_PRICE");
        disableBuilder_2.apply();

        DisableRule.DisableRuleBuilder disableBuilder_3 = tradeController.getComponent().newDisableRuleBuilder();
        disableBuilder_3.addCondition("ELEMENT_STOCK", Conditions.isEmpty());
        disableBuilder_3.withKey("ELEMENT_OPEN_SALE");
        disableBuilder_3.apply();

        DisableRule.DisableRuleBuilder disableBuilder_4 = tradeController.getComponent().newDisableRuleBuilder();
        disableBuilder_4.addCondition("ELEMENT_STOCK", Conditions.isEmpty());
        disableBuilder_4.withKey("ELEMENT_AMOUNT");
        disableBuilder_4.apply();

        DisableRule.DisableRuleBuilder disableBuilder_5 = tradeController.getComponent().newDisableRuleBuilder();
        disableBuilder_5.addCondition("ELEMENT_STOCK", Conditions.isEmpty());
        disableBuilder_5.withKey("ELEMENT_OPEN_SALE");
        disableBuilder_5.apply();

        // Writes the form's current order type, validity and amount back through their setters, so
        // these starting values take the same setter path as later user choices.
        tradeController.getComponent().setOrderType(tradeController.getComponent().getOrderType());
        tradeController.getComponent().setValidity(tradeController.getComponent().getValidityType());
        tradeController.getComponent().setAmount(tradeController.getComponent().getAmount());

        // Free-price typing sets the form's trade price and recomputes the cost through
        // onAmountChanged. isPriceUpdating is raised meanwhile so selectPrice returns early if it
        // is reached.
        editText_freePrice.addTextChangedListener(new NumberTextWatcher(editText_freePrice) {

            @Override
            protected void onTextChanged(String newText) {
                StockBuySellScreen.this.isPriceUpdating = true;
                StockBuySellScreen.this.tradeController.getComponent().setTradePrice(TradePrice.create(newText));
                StockBuySellScreen.this.onAmountChanged(StockBuySellScreen.this.editText_amount.getText());
                StockBuySellScreen.this.isPriceUpdating = false;
            }
        });
        editText_amount.setText("" + tradeController.getComponent().getAmount());
        textView_orderType.setText(tradeController.getComponent().getOrderType().getName());
        textView_validityType.setText(tradeController.getComponent().getValidityType().getName());

        // Every input container starts disabled and the free-price entry hidden. applyGroupState
        // enables or shows them when the form reports element state changes through formListener.
        linearLayout_stockContainer.setContentEnabled(false);
        linearLayout_amountContainer.setContentEnabled(false);
        linearLayout_priceContainer.setContentEnabled(false);
        linearLayout_costContainer.setContentEnabled(false);
        linearLayout_orderTypeContainer.setContentEnabled(false);
        linearLayout_validityTypeContainer.setContentEnabled(false);
        relativeLayout_openSaleContainer.setContentEnabled(false);
        linearLayout_freePriceContainer.setVisibility(View.GONE);

        // The symbol code is shown and the bundle price restored before setSymbol, so a
        // carried-over price is already in the form and in the tradePrice field when the stock
        // loads.
        if (bundle != null && bundle.containsKey("EXTRAS_SYMBOL")) {
            Symbol symbol = Parcels.unwrap(bundle.getParcelable("EXTRAS_SYMBOL"));

            textView_stockCode.setText(symbol.getCode());

            restoreTradePrice(bundle);

            // An empty symbol shows an alert and the placeholder text instead of loading a stock.
            if (Symbol.isEmpty(symbol)) {
                showAlertMessage("Hisse bilgisi alınamadı.");
                textView_stockCode.setText("Seçiniz");
            } else {
                tradeController.setSymbol(symbol);
            }
        }
        if (bundle != null && bundle.containsKey("EXTRAS_STOCK_DAILY_ORDER")) {
            StockDailyOrder stockDailyOrder = Parcels.unwrap(bundle.getParcelable("EXTRAS_STOCK_DAILY_ORDER"));
            tradeController.getComponent().setReferences(stockDailyOrder);
        }
        if (bundle != null && bundle.containsKey("EXTRAS_AMOUNT")) {
            // Math.abs means a negative passed amount such as -100 is used as 100. The cost text
            // is then read from the form for that amount.
            int amount = Math.abs(bundle.getInt("EXTRAS_AMOUNT"));
            tradeController.getComponent().setAmount(amount);
            editText_amount.setText("" + amount);
            editText_cost.setText(tradeController.getComponent().getCostText());
        }
        // Validates once all bundle values are in place, so element states reflect the restored
        // form.
        tradeController.validate();
    }

    private void logoutAndResetHistory() {
        // Runs only from onCostChanged with both guard flags raised, so this setText does not
        // trigger onAmountChanged.
        editText_amount.setText("0");
        tradeController.getComponent().setAmount(0);
    }

    private void refreshStockDetail() {
        if (tradeController.getComponent().getStockDetail() != null) {
            stockDetailController.resumeDepth();
        }
    }

    /**
     * Redraws the price text, the free-price text and the cost. The order types PIYASA,
     * PIYASADAN_LIMIT and IMBALANCE show the form's price display. Other types clear the price
     * when no stock is loaded. Otherwise they use the form's own price while the tradePrice field
     * is the EMPTY sentinel, or else push the stored tradePrice into the form.
     */
    private void updatePriceFields() {
        TradeModelType orderType;
        orderType = tradeController.getComponent().getOrderTypeValue();
        if (orderType.equals(StockOrderType.PIYASA) || orderType.equals(StockOrderType.PIYASADAN_LIMIT) || orderType.equals(StockOrderType.IMBALANCE)) {
            textView_price.setText(getForm().getPriceDisplay());
        } else {
            if(tradeController.getComponent().getStockDetail()==null){
                textView_price.setText("");
                editText_freePrice.setText("");
            }else {
                if (tradePrice == TradePrice.EMPTY) {
                    TradePrice initialPrice = getForm().getTradePrice();
                    getForm().setTradePrice(initialPrice);
                    textView_price.setText(initialPrice.getDisplay());
                    editText_freePrice.setText(String.valueOf(initialPrice.getValue()));
                } else {
                    getForm().setTradePrice(tradePrice);
                    textView_price.setText(tradePrice.getDisplay());
                    editText_freePrice.setText(String.valueOf(tradePrice.getValue()));
                }
            }
        }
        // The cost is refreshed on every path, since both order type and price feed into it.
        editText_cost.setText(getForm().getCostText());
    }

    private void stopStockUpdates() {
        stockDetailController.stopDepthUpdates();
    }


    /**
     * Receives form changes from the presenter and the outcomes of validation and order calls.
     */
    private TradeCallbacks formListener = new TradeCallbacks() {

        @Override
        public void showOrderDialog(FormElement element, String key, boolean isValueChanged, boolean isStateChanged) {
            LogFacade.info("StockBuySellScreen", "FormElement: " + element + " - " + key + " - " + isValueChanged + " - " + isStateChanged);

            // Value changes copy the form's new value for that key into its view. Keys not listed
            // here are ignored.
            if (isValueChanged) {
                switch (key) {
                    case "ELEMENT_STOCK":
                        textView_stockCode.setText(tradeController.getComponent().getStockDetail() != null ? tradeController.getComponent().getStockDetail().getDisplay() : "");
                        break;
                    case "ELEMENT_AMOUNT":
                        editText_amount.setText(element.getValue());
                        break;
                    case "ELEMENT_PRICE":
                        updatePriceFields();
                        break;
                    case "ELEMENT_ORDER_TYPE":
                        textView_orderType.setText(tradeController.getComponent().getOrderTypeValue().getName());
                        break;
                    case "ELEMENT_VALIDITY":
                        textView_validityType.setText(tradeController.getComponent().getValidityValue().getName());
                        break;
                }
            }

            if (isStateChanged) {
                switch (key) {
                    case "ELEMENT_STOCK":
                        applyGroupState(linearLayout_stockContainer, element.getState());
                        break;
                    // Amount and cost share one state, because either field sets the amount.
                    case "ELEMENT_AMOUNT":
                        applyGroupState(linearLayout_amountContainer, element.getState());
                        applyGroupState(linearLayout_costContainer, element.getState());
                        break;
                    case "ELEMENT_PRICE":
                        // A free-margin stock takes a typed price, so the list-based price
                        // container is hidden and the free-price container gets the state. Without
                        // a stock, or for other stocks, the reverse holds.
                        if (!TradeStock.isEmpty(tradeController.getComponent().getStockDetail())) {
                            if (tradeController.getComponent().getStockDetail().isFreeMargin()) {
                                linearLayout_priceContainer.setVisibility(View.GONE);
                                applyGroupState(linearLayout_freePriceContainer, element.getState());
                            } else {
                                linearLayout_freePriceContainer.setVisibility(View.GONE);
                                applyGroupState(linearLayout_priceContainer, element.getState());
                            }
                        } else {
                            linearLayout_freePriceContainer.setVisibility(View.GONE);
                            applyGroupState(linearLayout_priceContainer, element.getState());
                        }
                        break;
                    case "ELEMENT_ORDER_TYPE":
                        applyGroupState(linearLayout_orderTypeContainer, element.getState());
                        break;
                    case "ELEMENT_VALIDITY":
                        applyGroupState(linearLayout_validityTypeContainer, element.getState());
                        break;
                    case "ELEMENT_OPEN_SALE":
                        applyGroupState(relativeLayout_openSaleContainer, element.getState());
                        break;
                }
            }
        }

        @Override
        public void showBuyAndSellTypes(OrderAction orderAction, List<String> warningKeys, List<String> messageKeys) {
            // Joins the message texts one per line, each prefixed with "- " and without a trailing
            // newline. For example, keys A and B give "- A\n- B". An empty list gives an empty
            // alert text.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < messageKeys.size(); i++) {
                builder.append("- ");
                builder.append(ValidationMessages.getMessage(getContext(), messageKeys.get(i)));
                if (i != messageKeys.size() - 1) {
                    builder.append("\n");
                }
            }
            showAlertMessage(builder.toString());
        }

        @Override
        public void showBuyTypes(OrderAction orderAction, List<String> warningKeys) {
            if (warningKeys.size() > 0) {
                StringBuilder builder = new StringBuilder();
                // A single warning is shown bare. Several become bullet items separated by blank
                // lines. Either way, accepting the warning dialog leads to the order confirmation.
                if (warningKeys.size() == 1) {
                    builder.append(ValidationMessages.getMessage(getContext(), warningKeys.get(0)));
                } else {
                    for (int i = 0; i < warningKeys.size(); i++) {
                        builder.append("• ");
                        builder.append(ValidationMessages.getMessage(getContext(), warningKeys.get(i)));
                        if (i != warningKeys.size() - 1) {
                            builder.append("\n\n");
                        }
                    }
                }

                dialog()
                        .alert()
                        .content(builder.toString())
                        .positive("Onayla", d -> {
                            showOrderConfirm(orderAction);
                        })
                        .negative(R.string.Vazgec)
                        .show();
            } else {
                // With no warnings the confirmation opens directly.
                showOrderConfirm(orderAction);
            }

        }

        @Override
        public void onSymbolNotFound() {
            stateLayout.showProgressOverContent();
        }

        @Override
        public void showPriceMessage(NewStockOrderRequest request, String message) {
            stateLayout.showContent();
            dialog()
                    .alert()
                    .title(R.string.VakifBank)
                    .content(message)
                    .positive(R.string.Kapat)
                    .onDismiss(d -> {
                        // Closing this message leaves the screen through the activity's back
                        // handling.
                        getActivity().onBackPressed();
                    })
                    .show();
        }

        @Override
        public void showPriceRangeMessage(NewStockOrderRequest request, String message, String messageType) {
            stateLayout.showContent();
            handleServiceError(message, messageType);
        }

        @Override
        public void showProgress() {
            stateLayout.showContent();
            showSessionExpired();
        }

        @Override
        public void showSymbol(Symbol symbol) {
            // Loads the symbol found by the presenter and starts its depth updates.
            stockDetailController.loadSymbol(symbol);
            stockDetailController.resumeDepth();
            stateLayout.showContent();
        }

        @Override
        public void clearForm() {
            stateLayout.showProgressOverContent();
        }

        @Override
        public void hideProgress() {
            stateLayout.showContent();
            showSessionExpired();
        }

        @Override
        public void showOrderResult(ErrorCode error) {
            stateLayout.showContent();
            showFailureDialog(error);
        }
    };


    private StockDetailView stockDetailCallback = new StockDetailView() {

        @Override
        public void onStockDetailLoaded(TradeStockDetail tradeStockDetail) {
            stateLayout.showContent();
            showDepth(tradeStockDetail);
        }

        @Override
        public void onStockDetailUpdated(TradeStockDetail tradeStockDetail) {
            // The detail must be in the form before updatePriceFields and validate, which both
            // read it.
            tradeController.getComponent().setStockDetail(tradeStockDetail);
            updatePriceFields();
            tradeController.validate();
            textView_stockCode.setText(tradeStockDetail.getDisplay());
            // The stock group label appears only for a non-blank group type. Whitespace-only
            // counts as blank.
            if (tradeStockDetail.getStockGroupType() != null && tradeStockDetail.getStockGroupType().trim().length() > 0) {
                textView_stockGroup.setVisibility(View.VISIBLE);
                textView_stockGroup.setText(tradeStockDetail.getStockGroupType());
            } else {
                textView_stockGroup.setVisibility(View.GONE);
            }
            showDepth(tradeStockDetail);

            stateLayout.showContent();

        }

        @Override
        public void onErrorReceived(ErrorCode error) {
            // Depth updates stop, and the code view shows the placeholder so the user can pick
            // again.
            stockDetailController.stopDepthUpdates();
            showAlertMessage("Hisse bilgisi alınamadı.");
            textView_stockCode.setText("Seçiniz");
        }

        @Override
        public void onLoadingStarted() {
            stateLayout.showProgressOverContent();
        }
    };


    /**
     * Cuts the part after the first comma to two digits: "3,14159" becomes "3,14". "5," stays
     * unchanged because split drops the trailing empty part, and text without a comma is returned
     * as is.
     */
    private String trimDecimals(String string) {
        if (string.contains(",")) {
            String[] arr = string.split(",");
            if (arr.length > 1 && arr[1].length() > 2) {
                string = arr[0] + "," + arr[1].substring(0, 2);
            }
        }
        return string;
    }

    /**
     * Applies a price picked from the list, then recomputes the cost for the current amount. The
     * isPriceUpdating guard makes a call during a free-price update return without changes.
     */
    public void selectPrice(TradePrice tradePrice) {
        if (isPriceUpdating) {
            return;
        }
        isPriceUpdating = true;
        textView_price.setText(tradePrice.getDisplay());
        tradeController.getComponent().setTradePrice(tradePrice);
        tradeController.validate();
        onAmountChanged(editText_amount.getText());
        isPriceUpdating = false;
    }

    /**
     * DISABLED keeps the group visible but inert. GONE hides it and disables it. Any other state
     * shows and enables it.
     */
    private void applyGroupState(TouchableGroup group, com.mirovel.android.core.modulestrade.model.Visibility visibility) {
        if (visibility == com.mirovel.android.core.modulestrade.model.Visibility.DISABLED) {
            group.setContentEnabled(false);
            group.setVisibility(View.VISIBLE);
        } else if (visibility == com.mirovel.android.core.modulestrade.model.Visibility.GONE) {
            group.setContentEnabled(false);
            group.setVisibility(View.GONE);
        } else {
            group.setContentEnabled(true);
            group.setVisibility(View.VISIBLE);
        }
    }

    private void showDepth(TradeStockDetail tradeStockDetail) {
        // Without a stock, all eight depth cells show "-".
        if (tradeStockDetail == null || TradeStock.isEmpty(tradeStockDetail)) {
            textView_depthBuy.setText("-");
            textView_depthBuyAmount.setText("-");
            textView_depthBuyPrice.setText("-");
            textView_depthBuyTime.setText("-");
            textView_depthSell.setText("-");
            textView_depthSellAmount.setText("-");
            textView_depthSellPrice.setText("-");
            textView_depthSellTime.setText("-");
        } else {
            // The full first depth level is shown only when both its buy and sell values exist and
            // are not "-". Otherwise only the two price cells are set, from the stock's buy and
            // sell trade prices, and the other six keep their previous text.
            if (tradeStockDetail.getFirstDepth() != null
                    && tradeStockDetail.getFirstDepth().getValueBuy() != null
                    && !tradeStockDetail.getFirstDepth().getValueBuy().equals("-")
                    && tradeStockDetail.getFirstDepth().getValueSell() != null
                    && !tradeStockDetail.getFirstDepth().getValueSell().equals("-")) {
                textView_depthBuy.setText(tradeStockDetail.getFirstDepth().getOrderCountBuy());
                textView_depthBuyAmount.setText(tradeStockDetail.getFirstDepth().getAmountBuy());
                textView_depthBuyPrice.setText(tradeStockDetail.getFirstDepth().getValueBuy());
                textView_depthBuyTime.setText(tradeStockDetail.getFirstDepth().getLastUpdateBuy());
                textView_depthSell.setText(tradeStockDetail.getFirstDepth().getOrderCountSell());
                textView_depthSellAmount.setText(tradeStockDetail.getFirstDepth().getAmountSell());
                textView_depthSellPrice.setText(tradeStockDetail.getFirstDepth().getValueSell());
                textView_depthSellTime.setText(tradeStockDetail.getFirstDepth().getLastUpdateSell());
            } else {
                textView_depthBuyPrice.setText(tradeStockDetail.getBuyTradePrice().getDisplay());
                textView_depthSellPrice.setText(tradeStockDetail.getSellTradePrice().getDisplay());
            }
        }
    }

    private void showOrderConfirm(OrderAction action) {
        // Lists the form's summary for this action. On confirm, BUY calls buy and every other
        // action calls sell.
        dialog()
                .map()
                .title(R.string.Islem_Onayi)
                .addItems(getForm().buildSummaryMap(action))
                .addSubItemToBottom(Html.fromHtml("<sup>*</sup>").toString() + " Komisyon hariç tutar")
                .positive(R.string.Onayla, d -> {
                    if (action == OrderAction.BUY) {
                        tradeController.buy();
                    } else {
                        tradeController.sell();
                    }
                })
                .negative(R.string.Vazgec)
                .show();
    }

    /**
     * Does nothing unless the bundle carries a trade price. When it does, the price goes into both
     * the tradePrice field and the form, and the price, free-price and cost texts are filled from
     * it.
     */
    private void restoreTradePrice(Bundle bundle) {
        if (bundle.containsKey("EXTRAS_SYMBOL_TRADE_PRICE")) {
            tradePrice = Parcels.unwrap(bundle.getParcelable("EXTRAS_SYMBOL_TRADE_PRICE"));
            LogFacade.info("BaseScreenView", "BUYSELLSCREEN tradePrice : " + tradePrice.getDisplay());

            tradeController.getComponent().setTradePrice(tradePrice);
            textView_price.setText(tradePrice.getDisplay());
            editText_freePrice.setText(String.valueOf(tradePrice.getValue()));
            editText_cost.setText(getForm().getCostText());
        }
    }

}
