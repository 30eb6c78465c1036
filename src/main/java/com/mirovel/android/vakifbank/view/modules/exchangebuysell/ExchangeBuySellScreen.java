/*
 * Drives a buy/sell screen for either foreign currency or gold, chosen once from the launch extras
 * and fixed for the screen's life. The constructor binds views, sets labels and visibility for
 * that type, then builds a presenter that reports back through the anonymous callback. When the
 * presenter delivers the portfolio, the first matching accounts and a default amount are
 * preselected. Later account or currency picks from list dialogs, and edits to the two amount
 * fields, are forwarded to the presenter. Two check boxes switch which amount field is editable,
 * and two atomic flags stop the listeners from re-entering each other while one updates the other.
 * When the presenter signals readiness, a confirmation dialog lets the user submit the order.
 */
package com.mirovel.android.vakifbank.view.modules.exchangebuysell;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core.view.textwatcher.NumberTextWatcher;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.exchangebuysell.ExchangeBuySellPresenter;
import com.mirovel.android.vakifbank.exchangebuysell.ExchangeBuySellView;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.GoldCurrencyPortfolio;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.PortfolioItem;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;

import cv.StateLayout;

import app.http.request.body.ResponseInfo;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExchangeBuySellScreen extends BaseTradeScreenView {
    @BindView(R.id.screenExchangeBuySell_mirovelToolbar)
    MirovelToolbar toolbar;

    @BindView(R.id.screenExchangeBuySell_stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.screenExchangeBuySell_linearLayout_exchangeContainer)
    LinearLayout linearLayoutExchangeContainer;

    @BindView(R.id.screenExchangeBuySell_view_buySellPrice)
    View viewBuySellPrice;

    @BindView(R.id.screenExchangeBuySell_view_buyAmount)
    View viewBuyAmount;

    @BindView(R.id.screenExchangeBuySell_linearLayout_buySell_container)
    LinearLayout linearLayoutBuySell;

    @BindView(R.id.screenExchangeBuySell_linearLayout_exchangeAccountContainer)
    View viewAExchangeAccountContainer;

    @BindView(R.id.screenExchangeBuySell_linearLayout_accountContainer)
    View viewAccountContainer;

    @BindView(R.id.screenExchangeBuySell_linearLayout_currencyContainer)
    View viewCurrencyContainer;

    @BindView(R.id.screenExchangeBuySell_textView_account)
    TextView textViewAccount;

    @BindView(R.id.screenExchangeBuySell_textView_currency)
    TextView textViewCurrency;

    @BindView(R.id.screenExchangeBuySell_textView_exchange)
    TextView textViewExchange;

    @BindView(R.id.screenExchangeBuySell_textView_buyAmount)
    TextView textViewBuyAmount;

    @BindView(R.id.screenExchangeBuySell_textView_sellAmount)
    TextView textViewSellAmount;

    @BindView(R.id.screenExchangeBuySell_checkBox_currencyAmount)
    CheckBox checkBoxCurrencyAmount;

    @BindView(R.id.screenExchangeBuySell_checkBox_tlAmount)
    CheckBox checkBoxTlAmount;

    @BindView(R.id.screenExchangeBuySell_editText_currencyAmount)
    EditText editTextCurrencyAmount;

    @BindView(R.id.screenExchangeBuySell_editText_tlAmount)
    EditText editTextTlAmount;

    @BindView(R.id.screenExchangeBuySell_textView_exchangeLabel)
    TextView textViewExchangeLabel;

    @BindView(R.id.screenExchangeBuySell_textView_exchangeAccount)
    TextView textViewExchangeAccount;

    @BindView(R.id.screenExchangeBuySell_textView_exchangeAccountLabel)
    TextView textViewExchangeAccountLabel;


    private ExchangeBuySellPresenter presenter;
    /**
     * Defaults to CURRENCY and is overridden only when the extras carry the type key; it must be
     * final before the presenter is created, because the presenter is built for one type.
     */
    private ExchangeBuySellType exchangeType = ExchangeBuySellType.CURRENCY;
    /**
     * Set while a check-box handler flips the other box, so that box's handler returns at once
     * instead of flipping the first one back.
     */
    private AtomicBoolean checkSyncing = new AtomicBoolean();
    /**
     * Set while an amount is forwarded to the presenter; if the other amount field is written
     * during that call, its text listener returns early, so the two fields cannot drive each other
     * in a loop.
     */
    private AtomicBoolean textSyncing = new AtomicBoolean();
    /**
     * Formatting watchers, one per amount field; moveNumberWatcher attaches only the one for the
     * enabled field.
     */
    private NumberTextWatcher currencyWatcher;
    private NumberTextWatcher tlWatcher;

    public ExchangeBuySellScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        setContentAndBind(R.layout.screen_exchange_buy_sell);
        // Created right after binding because they wrap the bound fields, and before
        // logoutAndResetHistory, whose setChecked call can reach moveNumberWatcher.
        currencyWatcher = new NumberTextWatcher(editTextCurrencyAmount);
        tlWatcher = new NumberTextWatcher(editTextTlAmount);
        // Any stored value other than GOLD, including null or an unrelated type, falls back to
        // CURRENCY; a missing key keeps the default.
        if (extras != null && extras.containsKey("EXTRAS_EXCHANGE_BUY_SELL_EXCHANGE_TYPE")) {
            Serializable exchangeType = extras.getSerializable("EXTRAS_EXCHANGE_BUY_SELL_EXCHANGE_TYPE");
            if (exchangeType == ExchangeBuySellType.GOLD) {
                this.exchangeType = ExchangeBuySellType.GOLD;
            } else {
                this.exchangeType = ExchangeBuySellType.CURRENCY;
            }
        }

        setupToolbar(toolbar);
        restoreBackNavigation();
        // Reads exchangeType, so it has to run after the extras are parsed.
        logoutAndResetHistory();
        // callback is already assigned here, because field initializers run right after the super
        // call and before the rest of this body.
        presenter = ExchangeBuySellPresenter.create(exchangeType, this, callback);
        presenter.resetOrder();
    }

    /**
     * Receives the presenter's results on this screen; service errors and amount errors go to the
     * base view's error and alert helpers.
     */
    private ExchangeBuySellView callback = new ExchangeBuySellView() {
        @Override
        public void showProgress() {
            stateLayout.f();
        }

        @Override
        public void clearAmount() {
            ExchangeBuySellScreen.this.stateLayout.b();
            ExchangeBuySellScreen.this.showSessionExpired();
        }

        @Override
        public void hideProgress() {
            ExchangeBuySellScreen.this.stateLayout.b();
            ExchangeBuySellScreen.this.showSessionExpired();
        }

        @Override
        public void showReadyState() {
            showConfirmDialog();
        }

        @Override
        public void showAmount(String value) {
            editTextCurrencyAmount.setText(value);
        }

        @Override
        public void showMessage(String value) {
        }

        @Override
        public void showTlAmount(String value) {
            linearLayoutBuySell.setEnabled(false);
            editTextTlAmount.setText(value);
            linearLayoutBuySell.setEnabled(true);
        }


        @Override
        public void showError(ResponseInfo response) {
            stateLayout.b();
            showServiceError(response);
        }

        @Override
        public void showRates(String priceBuy, String priceSell) {
            linearLayoutBuySell.setEnabled(false);
            stateLayout.b();
            // The buy price fills both the exchange label and the buy-amount view; the sell price
            // goes only to the sell-amount view.
            textViewExchange.setText(priceBuy);
            textViewBuyAmount.setText(priceBuy);
            textViewSellAmount.setText(priceSell);
            linearLayoutBuySell.setEnabled(true);
        }

        @Override
        public void showCurrencySelection(GoldCurrencyPortfolio portfolio) {
            stateLayout.b();
            applyExchangeData(portfolio);
        }

        @Override
        public void showAmountError(String message) {
            stateLayout.b();
            showAlertMessage(message);
        }
    };

    /**
     * Preselects defaults from a loaded portfolio. For gold it takes the first cash item and the
     * first alternative item. For currency it takes the first currency code, the first cash item
     * and the first exchange account with that code. An empty list leaves that choice untouched.
     */
    private void applyExchangeData(GoldCurrencyPortfolio portfolio) {
        if (exchangeType == ExchangeBuySellType.GOLD) {
            if (!portfolio.getTlItems().isEmpty()) {
                onSenderAccountSelected(portfolio.getTlItems().get(0));
            }
            if (!portfolio.getAltItems().isEmpty()) {
                onExchangeAccountSelected(portfolio.getAltItems().get(0));
            }
        } else {
            // With no currency codes this is an empty string and no currency is selected, but the
            // value is still used below to filter exchange accounts.
            String currency = !portfolio.getCurrencyCodes().isEmpty() ? portfolio.getCurrencyCodes().get(0) : "";

            if (!portfolio.getCurrencyCodes().isEmpty()) {
                onCurrencySelected(currency);
            }

            if (!portfolio.getTlItems().isEmpty()) {
                onSenderAccountSelected(portfolio.getTlItems().get(0));
            }

            // The currency must be selected before this account: onCurrencySelected can clear the
            // presenter's gold account, which would otherwise wipe the account chosen here.
            if (!portfolio.filterByCode(currency).isEmpty()) {
                onExchangeAccountSelected(portfolio.filterByCode(currency).get(0));
            }

        }
        // default to 1
        editTextCurrencyAmount.setText("1,00");
    }

    private void onSenderAccountSelected(PortfolioItem item) {
        textViewAccount.setText(item.getName());
        presenter.setCashAccount(item);
    }

    /**
     * Used for gold and currency accounts alike; either kind reaches the presenter through
     * setGoldAccount.
     */
    private void onExchangeAccountSelected(PortfolioItem item) {
        textViewExchangeAccount.setText(item.getName());
        presenter.setGoldAccount(item);
    }

    private void onCurrencySelected(String currency) {
        textViewCurrency.setText(currency);
        // A different currency than the presenter's makes the old exchange account no longer
        // match, so it is cleared.
        if (!presenter.getCurrency().equals(currency)) {
            presenter.clearGoldAccount();
            textViewExchangeAccount.setText("Seçiniz");
        }
        // Stored only after the comparison above, which needs the old value; comparing after this
        // call would always find a match.
        presenter.setCurrency(currency);
        stateLayout.f();
        presenter.updateSymbol(currency);
    }

    /**
     * Sets labels, title and visibility for the type. Gold hides the currency picker and the price
     * row. Currency hides the exchange container and the buy-amount view, and makes the exchange
     * label invisible while keeping its space. Both branches check the currency-amount box; when
     * that changes its state it fires onCheckChangedCurrency, which makes the currency field the
     * editable one.
     */
    private void logoutAndResetHistory() {
        if (exchangeType == ExchangeBuySellType.GOLD) {
            viewCurrencyContainer.setVisibility(View.GONE);
            viewBuySellPrice.setVisibility(View.GONE);
            textViewExchangeAccountLabel.setText("Altın Hesabı");
            textViewExchangeLabel.setText("Alış Fiyatı");
            checkBoxCurrencyAmount.setText("Gram");
            toolbar.setTitle("Altın Al/Sat");
            checkBoxCurrencyAmount.setChecked(true);
        } else {
            viewCurrencyContainer.setVisibility(View.VISIBLE);
            textViewExchangeAccountLabel.setText("Döviz Hesabı");
            textViewExchangeLabel.setVisibility(View.INVISIBLE);
            linearLayoutExchangeContainer.setVisibility(View.GONE);
            viewBuyAmount.setVisibility(View.GONE);
            checkBoxCurrencyAmount.setText("Döviz Tutarı");
            toolbar.setTitle("Döviz Al/Sat");
            checkBoxCurrencyAmount.setChecked(true);
        }
    }

    /**
     * Lists the presenter's order summary; only the positive button submits the order, and the
     * negative button is given no action here.
     */
    private void showConfirmDialog() {
        dialog()
                .map()
                .title(R.string.Islem_Onayi)
                .addItems(presenter.getSummary())
                .positive(R.string.Onayla, dialog -> presenter.submitOrder())
                .negative(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenExchangeBuySell_textView_currency)
    public void onCurrencyClick() {
        // A pick goes through onCurrencySelected, so the same account-clearing rule applies as for
        // the preselected currency; the positive button carries no action.
        dialog()
                .list(String.class)
                .title(R.string.Doviz_Seciniz)
                .items(presenter.getCurrencies())
                .onItemClick((dialog1, currency, position) -> onCurrencySelected(currency))
                .showCheckBox(false)
                .positive(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenExchangeBuySell_textView_account)
    public void onSenderAccountClick() {
        // Lists the presenter's accounts by name; a pick updates the label and the presenter
        // together through onSenderAccountSelected.
        dialog()
                .list(PortfolioItem.class)
                .title(R.string.Para_Hesabi_Seciniz)
                .items(presenter.getAccounts(), PortfolioItem::getName)
                .onItemClick((dialog1, account, position) -> onSenderAccountSelected(account))
                .showCheckBox(false)
                .positive(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenExchangeBuySell_textView_exchangeAccount)
    public void onExchangeAccountClick() {

        // Unlike the sender picker, this offers presenter.getCurrencyAccounts() and routes a pick
        // through onExchangeAccountSelected.
        dialog()
                .list(PortfolioItem.class)
                .title(R.string.Para_Hesabi_Seciniz)
                .items(presenter.getCurrencyAccounts(), PortfolioItem::getName)
                .onItemClick((dialog1, portfolioItem, position) -> onExchangeAccountSelected(portfolioItem))
                .showCheckBox(false)
                .positive(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenExchangeBuySell_button_buy)
    public void onBuyClick() {
        // Only records the order side in the presenter; nothing is submitted here.
        presenter.setOrderType(OrderAction.BUY);
    }

    @OnClick(R.id.screenExchangeBuySell_button_sell)
    public void onSellClick() {
        presenter.setOrderType(OrderAction.SELL);
    }

    @OnCheckedChanged(R.id.screenExchangeBuySell_checkBox_currencyAmount)
    public void onCheckChangedCurrency(boolean isChecked) {
        // Example: the user checks the currency box (true). The TL field is disabled, the currency
        // field enabled, the currency watcher attached and the TL box unchecked. That uncheck
        // fires onCheckChangedTL, which returns at once because checkSyncing is set.
        if (checkSyncing.get()) return;
        checkSyncing.set(true);
        editTextTlAmount.setEnabled(!isChecked);
        editTextCurrencyAmount.setEnabled(isChecked);
        moveNumberWatcher(isChecked);
        checkBoxTlAmount.setChecked(!isChecked);
        checkSyncing.set(false);
    }

    @OnCheckedChanged(R.id.screenExchangeBuySell_checkBox_tlAmount)
    public void onCheckChangedTL(boolean isChecked) {
        // Mirror of onCheckChangedCurrency: checking the TL box passes false to moveNumberWatcher,
        // so the TL watcher is attached and the currency watcher removed.
        if (checkSyncing.get()) return;
        checkSyncing.set(true);
        editTextTlAmount.setEnabled(isChecked);
        editTextCurrencyAmount.setEnabled(!isChecked);
        moveNumberWatcher(!isChecked);
        checkBoxCurrencyAmount.setChecked(!isChecked);
        checkSyncing.set(false);
    }

    /**
     * Only the enabled field keeps its number watcher, so typing formats just the checked amount.
     */
    private void moveNumberWatcher(boolean currencyEnabled) {
        if (currencyEnabled) {
            editTextCurrencyAmount.addTextChangedListener(currencyWatcher);
            editTextTlAmount.removeTextChangedListener(tlWatcher);
        } else {
            editTextTlAmount.addTextChangedListener(tlWatcher);
            editTextCurrencyAmount.removeTextChangedListener(currencyWatcher);
        }
    }

    @OnTextChanged(R.id.screenExchangeBuySell_editText_currencyAmount)
    public void onCurrencyAmountTextChange(CharSequence text) {
        // Each edit passes the raw text to the presenter, including the "1,00" default and values
        // written by showAmount, unless textSyncing is already set at that moment.
        if (textSyncing.get()) return;
        textSyncing.set(true);
        presenter.setAmount(text.toString());
        textSyncing.set(false);
    }

    @OnTextChanged(R.id.screenExchangeBuySell_editText_tlAmount)
    public void onTLTextChange(CharSequence text) {
        // A value that showTlAmount writes while the currency amount is still being forwarded is
        // not sent back, because textSyncing is set during that call.
        if (textSyncing.get()) return;
        textSyncing.set(true);
        presenter.setTlAmount(text.toString());
        textSyncing.set(false);
    }
}
