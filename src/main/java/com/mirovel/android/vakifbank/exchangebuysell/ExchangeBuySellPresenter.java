/*
 * Drives a screen for buying or selling a currency or gold against a TL account. It loads the
 * portfolio, follows live buy and sell quotes for one symbol, converts between TL and unit
 * amounts, validates the form and submits the order. resetOrder fetches the portfolio; on success
 * the result is stored, the currency choice is shown, and ALT or USD is picked, which updateSymbol
 * turns into the one symbol the quote subscription follows. Every quote refreshes buyRate and
 * sellRate, which the amount setters and the summaries divide or multiply by. Request results come
 * back through two callbacks that post their view updates with runAsync.
 */
package com.mirovel.android.vakifbank.exchangebuysell;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.vakifbank.currencyorder.CurrencyOrderData;
import com.mirovel.android.vakifbank.currencyorder.CurrencyOrderRequest;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.CurrencyPortfolioParams;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.GoldCurrencyPortfolio;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.GoldCurrencyPortfolioRequest;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.PortfolioItem;
import com.mirovel.android.vakifbank.model.configuration.WarrantMarketSettings;
import com.mirovel.android.vakifbank.view.modules.exchangebuysell.ExchangeBuySellType;

import androidx.lifecycle.LifecycleOwner;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.logging.LogFacade;
import app.telmetor.TelmeTorCallback;
import app.telmetor.TelmeTorController;
import app.trade.config.SymbolCatalog;

import e.a.a.a.a0.number.FNumber;

import trade.callback.TradeRequestCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static e.a.a.a.a0.number.FNumber.of;

public class ExchangeBuySellPresenter extends AsyncBase {

    protected ExchangeBuySellView view;
    private ExchangeBuySellType exchangeType;
    private RequestScheduler navigator;
    private WarrantMarketSettings configuration;
    private SymbolCatalog symbolRepository;

    /**
     * Selected currency code; it stays empty until a portfolio load or setCurrency sets it, and
     * the standard validation treats empty as no selection.
     */
    private String currency = "";
    /**
     * Quote symbol derived from currency in updateSymbol; the quote callback reads both rates from
     * the item with this code.
     */
    private String symbolCode = "";
    /**
     * Last loaded portfolio; it is null until resetOrder's request succeeds, so getCurrencies,
     * getAccounts and getCurrencyAccounts throw NullPointerException if called before that.
     */
    private GoldCurrencyPortfolio dataSource;
    private String buyRateText;
    private String sellRateText;
    /**
     * cashAccount is the TL side and goldAccount the currency or gold side of the order; both must
     * be set before getSummary or submitOrder runs.
     */
    private PortfolioItem cashAccount;
    private PortfolioItem goldAccount;
    /**
     * amount holds the units for a buy, counterAmount the units for a sell, and inputAmount the TL
     * figure; all three are text that is parsed back with FNumber.of.
     */
    private String amount = "";
    /**
     * Both rates stay 0 until the first quote arrives; the two dividing conversions check for zero
     * first.
     */
    private double buyRate;
    private double sellRate;
    private TelmeTorController subscription;
    private OrderAction orderType;
    private String inputAmount = "";
    private String counterAmount = "";
    private GoldCurrencyPortfolioRequest orderState;
    private CurrencyOrderRequest orderSubmitter;
    /**
     * Portfolio request outcomes; only onSuccess changes presenter state, and every other branch
     * just posts one view call through runAsync.
     */
    private TradeRequestCallback<GoldCurrencyPortfolio> currencyListener = new TradeRequestCallback<GoldCurrencyPortfolio>() {
        @Override
        public void onFailure(UploadSnapshot uploadSnapshot) {
            runAsync(() -> {
                view.showProgress();
            });
        }

        @Override
        public void onConfigError() {
            runAsync(() -> {
                view.clearAmount();
            });
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, TradeResponse<GoldCurrencyPortfolio> response) {
            // dataSource is stored on the callback thread before the view update is posted, and
            // resetCurrency then points the quote subscription at the default currency.
            dataSource = response.getResponse();
            LogFacade.debug("SelectedCurrency", (Object) currency);
            runAsync(() -> view.showCurrencySelection(response.getResponse()));
            resetCurrency();
        }

        @Override
        public void onInvalidResponse(ResponseInfo responseInfo) {
            runAsync(() -> {
                view.showError(responseInfo);
            });
        }

        @Override
        public void onError() {
            runAsync(() -> {
                view.hideProgress();
            });
        }
    };
    /**
     * Order submission outcomes; success shows the response's info message and leaves all form
     * state unchanged.
     */
    private TradeRequestCallback<CurrencyOrderData> orderListener = new TradeRequestCallback<CurrencyOrderData>() {
        @Override
        public void onFailure(UploadSnapshot uploadSnapshot) {
            runAsync(() -> {
                view.showProgress();
            });
        }

        @Override
        public void onConfigError() {
            runAsync(() -> {
                view.clearAmount();
            });
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, TradeResponse<CurrencyOrderData> response) {
            runAsync(() -> {
                view.showMessage(response.getInfoMessage());
            });
        }

        @Override
        public void onInvalidResponse(ResponseInfo responseInfo) {
            runAsync(() -> {
                view.showError(responseInfo);
            });
        }

        @Override
        public void onError() {
            runAsync(() -> {
                view.hideProgress();
            });
        }
    };

    public ExchangeBuySellPresenter(
            ExchangeBuySellView view,
            ExchangeBuySellType exchangeType,
            RequestScheduler navigator,
            GoldCurrencyPortfolioRequest holder,
            CurrencyOrderRequest submitter,
            SymbolCatalog repository,
            WarrantMarketSettings configuration,
            LifecycleOwner lifecycle) {
        this.view = view;
        this.exchangeType = exchangeType;
        this.navigator = navigator;
        this.symbolRepository = repository;
        this.configuration = configuration;
        // The quote subscription is tied to the lifecycle owner, and the buy and sel fields added
        // below are the ones onResult reads.
        subscription = TelmeTorController.create(lifecycle, new TelmeTorCallback() {
            @Override
            public void onResult(ResponseInfo responseInfo, SymbolDataCollection data) {
                // The item is looked up under the current symbolCode, so the symbol chosen in
                // updateSymbol must be present in the data; this callback calls the view directly
                // rather than through runAsync.
                buyRateText = data.getItemByCode(symbolCode).getData("buy");
                sellRateText = data.getItemByCode(symbolCode).getData("sel");
                buyRate = of(buyRateText).getDouble();
                sellRate = of(sellRateText).getDouble();
                LogFacade.info("exchangeBuy", "exchangeBuy: " + buyRate);
                LogFacade.debug("exchangeSell", (Object) ("exchangeSell: " + sellRate));
                view.showRates(buyRateText, sellRateText);
                // Recomputes the TL field from the current unit amount at the new buy rate, e.g.
                // amount "10" at 32.5 gives 325.
                view.showTlAmount(of(of(amount).getDouble() * buyRate).toString());
            }

            @Override
            public void onText(ResponseInfo response, String tex) {

            }
        });
        subscription.addField("buy");
        subscription.addField("sel");
        // Callbacks are attached before any executeRequest, so even the first response reaches the
        // listeners.
        this.orderState = holder;
        orderState.setCallback(currencyListener);
        this.orderSubmitter = submitter;
        orderSubmitter.setCallback(orderListener);
    }

    /**
     * Builds the presenter through ExchangeBuySellComponent, using the core module from
     * MirovelCore; nothing is requested here, and loading the portfolio starts with resetOrder.
     */
    public static ExchangeBuySellPresenter create(
            ExchangeBuySellType type,
            LifecycleOwner lifecycle,
            ExchangeBuySellView view) {
        ExchangeBuySellComponent.Builder builder = ExchangeBuySellComponent.builder();
        builder.setPresentationModule(new ExchangeModule(view, lifecycle, type));
        builder.setAppModule(MirovelCore.getModule());
        final PresenterProvider component = builder.build();
        return component.get();
    }

    /**
     * Runs after each portfolio load, picking ALT for gold and USD otherwise, which replaces any
     * earlier setCurrency choice, then re-targets the quote subscription.
     */
    private void resetCurrency() {
        if (exchangeType == ExchangeBuySellType.GOLD) {
            this.currency = "ALT";
        } else {
            this.currency = "USD";
        }
        updateSymbol(currency);
    }

    /**
     * Reports the first missing input in this order: currency, TL account, currency account,
     * amount. If nothing is missing it shows the ready state; an amount of exactly "0" counts as
     * missing, but "0.0" does not.
     */
    private void updateStandardState() {
        if (currency.isEmpty()) {
            view.showAmountError("Lütfen döviz seçiniz.");
        } else if (cashAccount == null) {
            view.showAmountError("Lütfen para hesabı seçiniz.");
        } else if (goldAccount == null) {
            view.showAmountError("Lütfen döviz hesabı seçiniz.");
        } else if (amount.isEmpty() || amount.equals("0")) {
            view.showAmountError("Lütfen tutar giriniz.");
        } else {
            view.showReadyState();
        }
    }

    /**
     * Same checks as updateStandardState but without the currency step, since the gold flow always
     * uses ALT after a load.
     */
    private void updateGoldState() {
        if (cashAccount == null) {
            view.showAmountError("Lütfen para hesabı seçiniz.");
        } else if (goldAccount == null) {
            view.showAmountError("Lütfen altın hesabı seçiniz.");
        } else if (amount.isEmpty() || amount.equals("0")) {
            view.showAmountError("Lütfen miktar giriniz.");
        } else {
            view.showReadyState();
        }
    }

    /**
     * Builds the confirmation rows, which LinkedHashMap keeps in insertion order for display. A
     * buy is priced at sellRate on amount, any other order at buyRate on counterAmount; e.g. 100
     * units at 30 give a TL row of 3000. orderType, cashAccount and goldAccount must be non-null,
     * or a NullPointerException is thrown.
     */
    private LinkedHashMap<String, String> buildStandardSummary() {
        if (orderType == OrderAction.BUY) {
            LinkedHashMap<String, String> options = new LinkedHashMap<>();
            options.put("Döviz", currency);
            options.put("Emir", orderType.getCode());
            options.put("Para Hesabı", cashAccount.getAccount());
            options.put("Döviz Hesabı", goldAccount.getAccount());
            options.put("Kur", of(sellRate).toString());
            options.put("Döviz Tutarı", of(amount).toString());
            options.put("TL Tutarı", of(of(amount).getDouble() * sellRate).toString());
            return options;
        } else {
            LinkedHashMap<String, String> options = new LinkedHashMap<>();
            options.put("Döviz", currency);
            options.put("Emir", orderType.getCode());
            options.put("Para Hesabı", cashAccount.getAccount());
            options.put("Döviz Hesabı", goldAccount.getAccount());
            options.put("Kur", of(buyRate).toString());
            options.put("Döviz Tutarı", of(counterAmount).toString());
            options.put("TL Tutarı", of(of(counterAmount).getDouble() * buyRate).toString());
            return options;
        }
    }

    /**
     * Gold version of the same rows: there is no currency row, and the unit amount is labelled in
     * grams.
     */
    private LinkedHashMap<String, String> buildGoldSummary() {
        if (orderType == OrderAction.BUY) {
            LinkedHashMap<String, String> options = new LinkedHashMap<>();
            options.put("Emir", orderType.getCode());
            options.put("Para Hesabı", cashAccount.getAccount());
            options.put("Altın Hesabı", goldAccount.getAccount());
            options.put("Kur", of(sellRate).toString());
            options.put("Gram", of(amount).toString());
            options.put("TL Tutarı", of(of(amount).getDouble() * sellRate).toString());
            return options;
        } else {
            LinkedHashMap<String, String> options = new LinkedHashMap<>();
            options.put("Emir", orderType.getCode());
            options.put("Para Hesabı", cashAccount.getAccount());
            options.put("Altın Hesabı", goldAccount.getAccount());
            options.put("Kur", of(buyRate).toString());
            options.put("Gram", of(counterAmount).toString());
            options.put("TL Tutarı", of(of(counterAmount).getDouble() * buyRate).toString());
            return options;
        }
    }

    public List<String> getCurrencies() {
        return dataSource.getCurrencyCodes();
    }

    /**
     * Maps the code to a quote symbol through the gold or currency table of the market settings,
     * looks that symbol up in the catalog, and replaces the subscription's list with it.
     */
    public void updateSymbol(String code) {
        if (exchangeType == ExchangeBuySellType.GOLD) {
            this.symbolCode = configuration.getExchangeBuySellGold().getTke(code);
        } else {
            this.symbolCode = configuration.getExchangeBuySellCurrency().getTke(code);
        }
        Symbol symbol = symbolRepository.findStockSymbol(symbolCode);
        List<Symbol> symbols = new ArrayList<>();
        symbols.add(symbol);
        subscription.setSymbols(symbols);
        LogFacade.debug("SymbolList", (Object) ("SymboList: " + symbols));
    }

    public List<PortfolioItem> getAccounts() {
        return dataSource.getTlItems();
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * For a buy, the TL account is sent as the first account triple and the currency or gold
     * account as the second; any other order type swaps them. The TL figure in inputAmount is what
     * gets sent, and the reply arrives at orderListener.
     */
    public void submitOrder() {
        if (orderType == OrderAction.BUY) {
            orderSubmitter.setHeader(new CurrencyOrderData(
                    cashAccount.getAccount(),
                    cashAccount.getTotalSum(),
                    cashAccount.getCurrencyCode(),
                    goldAccount.getAccount(),
                    goldAccount.getTotalSum(),
                    goldAccount.getCurrencyCode(),
                    inputAmount,
                    orderType
            ));
        } else {
            orderSubmitter.setHeader(new CurrencyOrderData(
                    goldAccount.getAccount(),
                    goldAccount.getTotalSum(),
                    goldAccount.getCurrencyCode(),
                    cashAccount.getAccount(),
                    cashAccount.getTotalSum(),
                    cashAccount.getCurrencyCode(),
                    inputAmount,
                    orderType
            ));
        }
        navigator.executeRequest(orderSubmitter);
    }

    /**
     * Sends a portfolio request with empty parameters; on success currencyListener stores the
     * result and resets the currency.
     */
    public void resetOrder() {
        orderState.setHeader(new CurrencyPortfolioParams());
        navigator.executeRequest(orderState);
    }

    /**
     * Stores the typed TL text, then derives both unit amounts from it, e.g. "100" at buyRate 25
     * and sellRate 20 gives amount "4" and counterAmount "5"; only amount is shown back.
     */
    public void setTlAmount(String tlAmount) {
        this.inputAmount = tlAmount;
        // Because && binds tighter than ||, this clears on empty text or on a leading zero not
        // followed by a dot: "05" and "0" clear, while "0.5" is converted. The empty check also
        // keeps of("") from running.
        if (tlAmount.isEmpty() || tlAmount.startsWith("0") && !tlAmount.startsWith("0.")) {
            amount = "";
            counterAmount = "";
        } else {
            amount = calculateBuyAmount(of(tlAmount).getDouble());
            counterAmount = calculateSellAmount(of(tlAmount).getDouble());
            LogFacade.info("devlog", "price: " + amount);
            LogFacade.info("devlog", "priceSell: " + counterAmount);
            LogFacade.error("devlog", (Object) ("tlAmount" + tlAmount));
            LogFacade.error("devlog", (Object) ("exchangeBuy: " + buyRate));
            LogFacade.error("devlog", (Object) ("exchangeSell: " + sellRate));
        }
        view.showAmount(amount);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCashAccount(PortfolioItem item) {
        this.cashAccount = item;
    }

    /**
     * Divides the TL sum by buyRate, keeping up to 20 fraction digits and dropping trailing zeros;
     * with no rate yet it yields zero instead of dividing. The result is written into the amount
     * field as well as returned.
     */
    private String calculateBuyAmount(double sum) {
        if (buyRate == 0) {
            amount = of(0.0).toString();
        } else {
            final FNumber value = of(sum / buyRate);
            value.setMaximumFractionDigits(20);
            value.setTrailingZeros(false);
            amount = value.toString();
            LogFacade.debug("devlog", (Object) ("calculatedPrice: " + amount));
        }
        return amount;
    }

    /**
     * Forgets the selected currency or gold account, so the next validation reports it as missing.
     */
    public void clearGoldAccount() {
        goldAccount = null;
    }

    /**
     * Accounts in the loaded portfolio that match the current currency code; dataSource must
     * already be loaded.
     */
    public List<PortfolioItem> getCurrencyAccounts() {
        return dataSource.filterByCode(currency);
    }

    public void setGoldAccount(PortfolioItem item) {
        this.goldAccount = item;
    }

    public Map<String, String> getSummary() {
        if (exchangeType == ExchangeBuySellType.GOLD) {
            return buildGoldSummary();
        }
        return buildStandardSummary();
    }

    /**
     * The typed unit amount becomes both the buy and the sell amount, and the TL field is amount
     * times buyRate, e.g. "2" at 30 gives "60". The same leading-zero rule as in setTlAmount
     * clears inputAmount.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        this.counterAmount = amount;
        if (amount.isEmpty() || amount.startsWith("0") && !amount.startsWith("0.")) {
            inputAmount = "";
        } else {
            inputAmount = calculateTlValue(of(amount).getDouble());
        }
        view.showTlAmount(inputAmount);
    }

    /**
     * Multiplies rather than divides, so a buyRate of zero simply gives zero.
     */
    private String calculateTlValue(double amount) {
        final FNumber value = of(amount * buyRate);
        value.setMaximumFractionDigits(20);
        value.setTrailingZeros(false);
        return value.toString();
    }

    // the result is also stored in the amount field
    public String calculateSellAmount(double amount) {
        // Divides by sellRate using the same 20-digit formatting and zero-rate guard as
        // calculateBuyAmount.
        String sellAmount;
        if (sellRate == 0) {
            sellAmount = of(0.0).toString();
        } else {
            final FNumber value = of(amount / sellRate);
            value.setMaximumFractionDigits(20);
            value.setTrailingZeros(false);
            sellAmount = value.toString();
        }
        return sellAmount;
    }

    /**
     * Storing the order type triggers validation for the active flow, so the view shows either the
     * first missing input or the ready state.
     */
    public void setOrderType(OrderAction orderType) {
        this.orderType = orderType;
        if (exchangeType == ExchangeBuySellType.GOLD) {
            updateGoldState();
        } else {
            updateStandardState();
        }
    }
}
