package com.mirovel.android.vakifbank.view.modules.tradeviopbuysell;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractDetail;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.DisableRule;
import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core.view.textwatcher.NumberTextWatcher;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ValidationMessages;
import com.mirovel.android.vakifbank.order.validation.OrderValidationRulesFactory;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.seldalix.SeldaLixScreen;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cv.TouchableLinearLayout;
import cv.TouchableRelativeLayout;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.logging.LogFacade;
import app.trade.di.ViopOrderPresenter2;
import app.trade.di.ViopOrderView;
import app.trade.inject.TradePresenter;
import app.trade.inject.TradeView;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;

import java.util.Calendar;
import java.util.List;

import org.parceler.Parcels;

/**
 * Every handler reads and writes the same order component from tradePresenter, so the on-screen
 * texts and the component's values stay in step only because each handler updates both.
 */
public class ViopBuySellScreen extends BaseTradeScreenView {

    @BindView(R.id.screenViopBuySell_textView_contract)
    TextView textView_contract;
    @BindView(R.id.screenViopBuySell_editText_amount)
    EditText editText_amount;
    @BindView(R.id.screenViopBuySell_textView_orderType)
    TextView textView_orderType;
    @BindView(R.id.screenViopBuySell_textView_orderValidity)
    TextView textView_orderValidity;
    @BindView(R.id.screenViopBuySell_editText_price)
    EditText editText_price;
    @BindView(R.id.screenViopBuySell_textView_price)
    TextView textView_price;
    @BindView(R.id.screenViopBuySell_textView_priceType)
    TextView textView_priceType;
    @BindView(R.id.screenViopBuySell_editText_conditionPrice)
    EditText editText_conditionPrice;
    @BindView(R.id.screenViopBuySell_textView_conditionContract)
    TextView textView_conditionContract;
    @BindView(R.id.screenViopBuySell_textView_conditionType)
    TextView textView_conditionType;
    @BindView(R.id.screenViopBuySell_textView_date)
    TextView textView_date;
    @BindView(R.id.screenViopBuySell_linearLayout_contractContainer)
    TouchableLinearLayout linearLayout_conractContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_amountContainer)
    TouchableLinearLayout linearLayout_amountContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_priceContainer)
    TouchableLinearLayout linearLayout_priceContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_priceTypeContainer)
    TouchableLinearLayout linearLayout_priceTypeContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_orderTypeContainer)
    TouchableLinearLayout linearLayout_orderTypeContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_validityContainer)
    TouchableLinearLayout linearLayout_validityContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_conditionPriceContainer)
    TouchableLinearLayout linearLayout_conditionPriceContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_conditionContractContainer)
    TouchableLinearLayout linearLayout_conditionContractContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_conditionTypeContainer)
    TouchableLinearLayout linearLayout_conditionTypeContainer;
    @BindView(R.id.screenViopBuySell_linearLayout_dateContainer)
    TouchableLinearLayout linearLayout_dateContainer;
    @BindView(R.id.screenViopBuySell_checkBox_aks)
    CheckBox checkBox_aks;
    @BindView(R.id.screenViopBuySell_textView_warning)
    TextView textView_warning;

    /**
     * The eight depth labels are filled by updateDepthView, from the contract detail that
     * contractDetailListener receives.
     */
    @BindView(R.id.layoutTradeDepth_textView_depthBuyAmount)
    TextView textView_depthBuyAmount;
    @BindView(R.id.layoutTradeDepth_textView_depthBuyPrice)
    TextView textView_depthBuyPrice;
    @BindView(R.id.layoutTradeDepth_textView_depthBuyTime)
    TextView textView_depthBuyTime;
    @BindView(R.id.layoutTradeDepth_textView_depthBuy)
    TextView textView_depthBuy;
    @BindView(R.id.layoutTradeDepth_textView_depthSell)
    TextView textView_depthSell;
    @BindView(R.id.layoutTradeDepth_textView_depthSellAmount)
    TextView textView_depthSellAmount;
    @BindView(R.id.layoutTradeDepth_textView_depthSellPrice)
    TextView textView_depthSellPrice;
    @BindView(R.id.layoutTradeDepth_textView_depthSellTime)
    TextView textView_depthSellTime;

    @BindView(R.id.screenViopBuySell_linearLayout_warning)
    TouchableLinearLayout linearLayout_warning;
    @BindView(R.id.screenViopBuySell__relativeLayout_aksContainer)
    TouchableRelativeLayout relativeLayout_aks;

    @BindView(R.id.screenViopBuySell_akbankToolbar)
    MirovelToolbar akbankToolbar;

    @BindView(R.id.screenViopBuySell_stateLayout)
    MirovelStateLayout akbankStateLayout;

    /**
     * Owns the order component, which is the single store of the form's values. It also supplies
     * the option lists for the selection dialogs and runs check, validate, buy and sell.
     */
    private ViopOrderPresenter2 tradePresenter;

    /**
     * Loads the detail of the selected symbol and reports it to contractDetailListener. It is
     * started from showSymbol, from the contract dialog callback and on resume, and stopped on
     * pause, before a new pick and when loading fails.
     */
    private TradePresenter contractPresenter;
    /**
     * Starts as TradePrice.EMPTY rather than null. It is replaced only when the extras carry
     * EXTRAS_SYMBOL_TRADE_PRICE.
     */
    private TradePrice initialTradePrice = TradePrice.EMPTY;

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's monthOfYear is zero-based, as in java.util.Calendar, while CalendarDate
            // uses one-based months, so 0 becomes 1. The time parts are zeroed so that only the
            // day counts.
            CalendarDate calendarDate = new CalendarDate(year, (monthOfYear + 1), dayOfMonth, 0, 0, 0, 0);
            // The label shows the chosen day in the DD.MM.YYYY pattern, and the same CalendarDate
            // becomes the order component's end date.
            textView_date.setText(DateUtils.format(calendarDate, "DD.MM.YYYY"));
            tradePresenter.getOrderComponent().setEndDate(calendarDate);
        }
    };

    /**
     * Receives the contract-detail results from contractPresenter; it is passed to
     * TradePresenter.create in the constructor.
     */
    private TradeView contractDetailListener = new TradeView() {

        @Override
        public void showPlaceholder() {
            akbankStateLayout.f();
        }

        @Override
        public void updateContract(TradeContractDetail tradeContractDetail) {
            // This callback only refreshes the depth panel; it does not touch the contract or
            // price already stored in the order component.
            updateDepthView(tradeContractDetail);
            akbankStateLayout.b();
        }

        @Override
        public void showContract(TradeContractDetail tradeContractDetail) {
            // The contract is stored before the price and before check runs, so the rules that
            // read the contract element see the new contract.
            tradePresenter.getOrderComponent().setContract(tradeContractDetail);
            tradePresenter.getOrderComponent().setPrice(tradeContractDetail.getLastTradePrice());
            textView_contract.setText(tradeContractDetail.getCode());
            textView_price.setText(tradeContractDetail.getLastTradePrice().getDisplay());
            // setText on the bound price field also fires onPriceChanged, which replaces the price
            // set just above with one rebuilt from this text by TradePrice.create.
            editText_price.setText(String.valueOf(tradeContractDetail.getLastTradePrice().getValue()));
            updateDepthView(tradeContractDetail);
            // check runs after the contract, price and depth are in place.
            tradePresenter.check();
            akbankStateLayout.b();
            akbankStateLayout.b();
        }

        @Override
        public void showDepth(ErrorCode errorCode) {
            akbankStateLayout.b();
            // The failed load is stopped, so the presenter does not keep reporting for this
            // symbol. The contract label falls back to its placeholder text, and the alert
            // explains the failure.
            contractPresenter.stop();

            textView_contract.setText("Seçiniz");
            showAlertMessage("Kontrat bilgisi alınamadı.");
        }
    };

    /**
     * The steps run in a fixed order. The views must be bound before anything touches them, and
     * both presenters must exist before initFromBundle uses tradePresenter.
     */
    public ViopBuySellScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        // Binding here also attaches the OnClick, OnTextChanged, OnFocusChange and
        // OnCheckedChanged handlers below. From this point on, setText on a bound field also runs
        // its text handler.
        setContentAndBind(R.layout.screen_viop_buy_sell);
        setupToolbar(akbankToolbar);
        restoreBackNavigation();
        akbankStateLayout.b();
        setTitleAndLogout(R.string.VIOP_AL_SAT);
        // viopTradeListener is a field initializer, and field initializers run before the
        // constructor body whatever their position in the class, so it is already set when passed
        // to the rules factory here.
        tradePresenter = ViopOrderPresenter2.create(new OrderValidationRulesFactory(viopTradeListener));
        contractPresenter = TradePresenter.create(this, contractDetailListener);

        // Both price fields get a number-formatting watcher before initFromBundle writes any text
        // into them.
        final NumberTextWatcher numberTextWatcher = new NumberTextWatcher(editText_conditionPrice);
        final NumberTextWatcher numberTextWatcher2 = new NumberTextWatcher(editText_price);

        editText_conditionPrice.addTextChangedListener(numberTextWatcher);
        editText_price.addTextChangedListener(numberTextWatcher2);
        initFromBundle(extras);
        // Runs once so that the warning panel matches the checkbox's initial state.
        updateWarning();



    }

    /**
     * Sets up the form's starting state. Every container begins with its content disabled, and the
     * three condition groups are hidden. The later state callbacks in showOrderDialog then enable
     * or show each group as the presenter decides.
     */
    private void initFromBundle(Bundle extras) {

        linearLayout_conractContainer.setContentEnabled(false);
        linearLayout_amountContainer.setContentEnabled(false);

        linearLayout_priceContainer.setContentEnabled(false);
        linearLayout_priceTypeContainer.setContentEnabled(false);
        linearLayout_orderTypeContainer.setContentEnabled(false);
        linearLayout_validityContainer.setContentEnabled(false);

        linearLayout_conditionPriceContainer.setContentEnabled(false);
        linearLayout_conditionContractContainer.setContentEnabled(false);

        linearLayout_conditionTypeContainer.setContentEnabled(false);

        relativeLayout_aks.setContentEnabled(false);


        linearLayout_conditionPriceContainer.setVisibility(View.GONE);
        linearLayout_conditionContractContainer.setVisibility(View.GONE);
        linearLayout_conditionTypeContainer.setVisibility(View.GONE);

        linearLayout_dateContainer.setContentEnabled(false);

        // while no contract is selected, the dependent form elements stay disabled
        DisableRule.DisableRuleBuilder disableRule = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        // Each of the ten rules comes from its own builder and keys one dependent element to the
        // same condition, that ELEMENT_CONTRACT is empty.
        disableRule.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule.withKey("ELEMENT_PRICE");
        disableRule.apply();

        DisableRule.DisableRuleBuilder disableRule2 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule2.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule2.withKey("ELEMENT_AMOUNT");
        disableRule2.apply();

        DisableRule.DisableRuleBuilder disableRule3 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule3.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule3.withKey("ELEMENT_CONDITION_PRICE");
        disableRule3.apply();

        DisableRule.DisableRuleBuilder disableRule4 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule4.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule4.withKey("ELEMENT_CONDITION_CONTRACT");
        disableRule4.apply();

        DisableRule.DisableRuleBuilder disableRule5 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule5.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule5.withKey("ELEMENT_CONDITION_TYPE");
        disableRule5.apply();

        DisableRule.DisableRuleBuilder disableRule6 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule6.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule6.withKey("ELEMENT_ORDER_TYPE");
        disableRule6.apply();

        DisableRule.DisableRuleBuilder disableRule7 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule7.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule7.withKey("ELEMENT_VALIDITY_TYPE");
        disableRule7.apply();

        DisableRule.DisableRuleBuilder disableRule8 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule8.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule8.withKey("ELEMENT_END_DATE");
        disableRule8.apply();

        DisableRule.DisableRuleBuilder disableRule9 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule9.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule9.withKey("ELEMENT_PRICE_TYPE");
        disableRule9.apply();

        DisableRule.DisableRuleBuilder disableRule10 = tradePresenter.getOrderComponent().newDisableRuleBuilder();
        disableRule10.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
        disableRule10.withKey("ELEMENT_AFTER_HOURS_SESSION");
        disableRule10.apply();


        // The order, validity, price and condition types are resolved by the component and stored
        // back into it, and the amount takes the component's default, so the component holds every
        // default before the first check.
        tradePresenter.getOrderComponent().setOrderType(tradePresenter.getOrderComponent().resolveOrderType());
        tradePresenter.getOrderComponent().setValidityType(tradePresenter.getOrderComponent().resolveValidityType());
        tradePresenter.getOrderComponent().setPriceType(tradePresenter.getOrderComponent().resolvePriceType());
        tradePresenter.getOrderComponent().setAmount(tradePresenter.getOrderComponent().getDefaultAmount());
        tradePresenter.getOrderComponent().setConditionType(tradePresenter.getOrderComponent().resolveConditionType());

        // Writing the default into the bound amount field also passes through onAmounChanged,
        // which parses it back into the component.
        editText_amount.setText("" + tradePresenter.getOrderComponent().getDefaultAmount());
        textView_orderType.setText(tradePresenter.getOrderComponent().resolveOrderType().getName());
        textView_orderValidity.setText(tradePresenter.getOrderComponent().getValidityType().getName());
        // Applies the price-field rule for the default validity type. For IKG or TAR this also
        // clears the component's price.
        updatePriceVisibility(tradePresenter.getOrderComponent().getValidityType());
        textView_priceType.setText(tradePresenter.getOrderComponent().getPriceType().getName());

        // check runs once on the defaults, before any symbol from the extras is applied.
        tradePresenter.check();

        // Each extra is applied only when its key is present. The symbol arrives wrapped with
        // Parcels and is handed to the presenter through selectSymbol after its code is shown.
        if (extras != null && extras.containsKey("EXTRAS_SYMBOL")) {
            Symbol symbol = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL"));
            textView_contract.setText(symbol.getCode());
            tradePresenter.selectSymbol(symbol);
        }

        if (extras != null && extras.containsKey("EXTRAS_AMOUNT")) {
            // The amount arrives as a double and is cast to int, which drops the fraction, so 12.7
            // becomes 12 in both the component and the field.
            tradePresenter.getOrderComponent().setAmount((int) extras.getDouble("EXTRAS_AMOUNT"));
            editText_amount.setText(String.valueOf((int) extras.getDouble("EXTRAS_AMOUNT")));
        }

        if (extras != null && extras.containsKey("EXTRAS_SYMBOL_TRADE_PRICE")) {
            // The price from the extras is stored in the component but not written to either price
            // view here.
            initialTradePrice = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL_TRADE_PRICE"));
            tradePresenter.getOrderComponent().setPrice(initialTradePrice);
        }
    }

    /**
     * Builds the warning from HTML. Only the aks checkbox contributes a line, taken from the label
     * data's warnings under warning_aks and wrapped in a red font tag.
     */
    private void updateWarning() {
        StringBuilder builder = new StringBuilder();

        if (checkBox_aks.isChecked()) {
            builder.append("<font color='red'>" + MirovelCore.getLabelData().getWarnings().getValue("warning_aks") + "</font>");
        }

        // If nothing was appended, the warning panel is hidden rather than shown empty.
        if (builder.length() > 0) {
            textView_warning.setText(Html.fromHtml(builder.toString()));
            linearLayout_warning.setVisibility(View.VISIBLE);
        } else {
            linearLayout_warning.setVisibility(View.GONE);
        }
    }



    /**
     * Restarts contract loading only when the component already holds a contract. With none set,
     * nothing starts until a symbol is chosen.
     */
    private void loadContractDetail() {
        if (tradePresenter.getOrderComponent().getContract() != null) {
            contractPresenter.start();
        }
    }

    private void cancelContractLoad() {
        contractPresenter.stop();
    }


    /**
     * The after-hours flag goes into the component first, then the warning panel is refreshed to
     * match.
     */
    @OnCheckedChanged(R.id.screenViopBuySell_checkBox_aks)
    public void onAksChecked(boolean checked) {
        tradePresenter.getOrderComponent().setAfterHoursSession(checked);
        updateWarning();
    }

    /**
     * A non-numeric or empty text, including the empty text set by the focus handler, makes
     * parseInt throw. The exception is only logged, so the component keeps its previous amount.
     */
    @OnTextChanged(R.id.screenViopBuySell_editText_amount)
    public void onAmounChanged(CharSequence charSequence) {
        try {
            tradePresenter.getOrderComponent().setAmount(Integer.parseInt(charSequence.toString()));
        } catch (Exception exception) {
            LogFacade.logStackTrace(exception);
        }
    }

    /**
     * Gaining focus empties the field so the user types a fresh amount. The resulting empty text
     * reaches onAmounChanged and is logged as a parse failure.
     */
    @OnFocusChange(R.id.screenViopBuySell_editText_amount)
    public void onAmountFocusChanges(boolean hasFocus) {
        if (hasFocus) {
            editText_amount.setText(null);
        }
    }


    @OnClick(2131297519)
    public void onBuyClick() {
        // Buy and sell only request validation. The order is placed later, from the confirmation
        // dialog's approval in showOrderConfirmation.
        tradePresenter.validate(OrderAction.BUY);
    }

    @OnClick(R.id.screenViopBuySell_textView_conditionContract)
    public void onConditionContractClick() {
        // A condition contract can only be picked once a main contract exists. Its futures/options
        // type is passed to the selection screen as BUNDLE_VIOP_TYPE_KEY.
        if (tradePresenter.getOrderComponent().getContract() != null) {
            dialog(ViopContractSelectionScreen.class)
                    .withExtraString("BUNDLE_VIOP_TYPE_KEY", tradePresenter.getOrderComponent().getContract().getFutureOpsiyonType())
                    .widthPercentage(0.9f)
                    .heightPercentage(0.9f)
                    .callback(bundle -> {
                        // A closed dialog may return a null bundle, and an empty symbol is
                        // skipped, so the current condition contract stays unchanged in both
                        // cases.
                        if (bundle != null) {
                            Symbol symbol = Parcels.unwrap(bundle.getParcelable("RESULT_TRADE_CONTRACT_SYMBOL"));
                            if (!Symbol.isEmpty(symbol)) {
                                textView_conditionContract.setText(symbol.getCode());
                                // The condition contract is stored as a TradeContractDetail built
                                // from the symbol, not as the symbol itself.
                                tradePresenter.getOrderComponent().setConditionContract(TradeContractDetail.createFromSymbol(symbol));
                            }
                        }
                    })
                    .show();
        } else {
            showAlertResource(R.string.Aktivasyon_sozlesmesi_secebilmek_icin_once_sozlesme_secmelisiniz);
        }
    }

    @OnTextChanged(R.id.screenViopBuySell_editText_conditionPrice)
    public void onConditionPriceChanged(CharSequence charSequence) {
        // An empty or null text clears the component's condition price to null, instead of parsing
        // an empty string.
        if (charSequence != null && charSequence.length() > 0) {
            tradePresenter.getOrderComponent().setConditionPrice(TradePrice.create(charSequence.toString()));
        } else {
            tradePresenter.getOrderComponent().setConditionPrice((TradePrice) null);
        }
    }

    /**
     * Each list dialog follows the same pattern: store the picked item in the component, show its
     * name, then run check so that the rules dependent on that element are re-evaluated.
     */
    @OnClick(R.id.screenViopBuySell_textView_conditionType)
    public void onConditionTypeClick() {
        dialog().list(ViopConditionType.class)
                .title(R.string.Akt__Tipi_Seciniz)
                .items(tradePresenter.getConditionTypes(), ViopConditionType::getName)
                .showCheckBox(false)
                .onItemClick((dialog, item, position) -> {
                    tradePresenter.getOrderComponent().setConditionType(item);
                    textView_conditionType.setText(item.getName());
                    tradePresenter.check();
                })
                .positive(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenViopBuySell_textView_contract)
    public void onContractClick() {
        // Any running contract load is stopped before the picker opens, so a late result for the
        // old contract cannot arrive while a new one is being chosen.
        cancelContractLoad();

        dialog(ViopContractSelectionScreen.class)
                .widthPercentage(0.9f)
                .heightPercentage(0.9f)
                .callback(bundle -> {
                    if (bundle != null) {
                        Symbol symbol = Parcels.unwrap(bundle.getParcelable("RESULT_TRADE_CONTRACT_SYMBOL"));
                        if (!Symbol.isEmpty(symbol)) {
                            textView_contract.setText(symbol.getCode());
                            // Both price views and the component's price and contract are cleared
                            // before check runs, so the dependent elements go through the
                            // empty-contract rules until the new detail arrives in showContract.
                            textView_price.setText("");
                            editText_price.setText("");
                            tradePresenter.getOrderComponent().setPrice(null);
                            tradePresenter.getOrderComponent().setContract((TradeContractDetail) null);
                            tradePresenter.check();

                            // Loading for the new symbol starts only after the clearing above.
                            contractPresenter.setSymbol(symbol);
                            contractPresenter.start();
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.screenViopBuySell_textView_date)
    public void onDateClick() {
        // The picker's initial day comes from the end-date element's current value. It is moved
        // ahead by the day-of-week number that CalendarDate reports: 6 adds three days, 7 adds
        // two, and any other value adds one.
        CalendarDate date = DateUtils.parseDefault(tradePresenter.getOrderComponent().getElement("ELEMENT_END_DATE").getValue());

        if (date.getWeekDay() == 6)
            date = date.plusDays(3);
        else if (date.getWeekDay() == 7)
            date = date.plusDays(2);
        else
            date = date.plusDays(1);

        // The earliest selectable day is also moved ahead: if tomorrow reports weekday 7 it moves
        // two more days, otherwise one, so the minimum falls one or two days after tomorrow.
        CalendarDate tomorrow = DateUtils.tomorrow();

        if (tomorrow.getWeekDay() == 7)
            tomorrow = tomorrow.plusDays(2);
        else
            tomorrow = tomorrow.plusDays(1);


        // CalendarDate months are one-based, while the picker and java.util.Calendar use
        // zero-based months, hence the minus one here and in the minimum date.
        DatePickerDialog dpd = DatePickerDialog.newInstance(dateSetListener,
                date.getYear(),
                date.getMonth() - 1,
                date.getDayOfMonth());

        Calendar min = Calendar.getInstance();

        min.set(tomorrow.getYear(), tomorrow.getMonth() - 1, tomorrow.getDayOfMonth());

        dpd.setMinDate(min);

        dpd.show(getActivity().getSupportFragmentManager(), "DatePickerDialog");
    }

    @OnClick(2131296742)
    public void onDepthClick() {
        // The depth screen opens only for a set contract that reports depth. The contract is
        // wrapped with Parcels and passed as EXTRAS_SYMBOL, together with its depth permission.
        if (tradePresenter.getOrderComponent().getContract() != null && tradePresenter.getOrderComponent().getContract().isHasDepth()) {
            dialog(SeldaLixScreen.class)
                    .widthPercentage(0.9f)
                    .heightPercentage(0.9f)
                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(tradePresenter.getOrderComponent().getContract()))
                    .withExtraSerializable("EXTRAS_DEPTH_TYPE", DepthLevelKind.EMPTY)
                    .withExtraParcelable("EXTRAS_MODULE_PERMISSION", Parcels.wrap(tradePresenter.getOrderComponent().getContract().getDepthPermission()))
                    .withExtraBoolean("EXTRAS_SHOW_TRANSACTION", false)
                    .show();
        }
    }

    @OnClick(R.id.screenViopBuySell_textView_orderType)
    public void onOrderTypeClick() {
        dialog().list(ViopOrderType.class)
                .title(R.string.Emir_Tipi_Seciniz)
                .items(tradePresenter.getOrderTypes(), ViopOrderType::getName)
                .showCheckBox(false)
                .onItemClick((dialog, item, position) -> {
                    tradePresenter.getOrderComponent().setOrderType(item);
                    textView_orderType.setText(item.getName());
                    tradePresenter.check();
                })
                .positive(R.string.Vazgec)
                .show();
    }

    /**
     * Also fires on every programmatic setText of the price field, so each place that writes that
     * field replaces the component's price with TradePrice.create of the text, or null when it is
     * empty.
     */
    @OnTextChanged(R.id.screenViopBuySell_editText_price)
    public void onPriceChanged(CharSequence charSequence) {
        if (charSequence != null && charSequence.length() > 0) {
            tradePresenter.getOrderComponent().setPrice(TradePrice.create(charSequence.toString()));
        } else {
            tradePresenter.getOrderComponent().setPrice(null);
        }
    }

    @OnClick(R.id.screenViopBuySell_textView_price)
    public void onPriceClick() {
        // The price list opens only when a contract with a non-empty price list is set. Items for
        // which isPriceMatching returns true are marked in the list.
        if (tradePresenter.getOrderComponent().getContract() != null && !tradePresenter.getOrderComponent().getContract().getPriceList().isEmpty()) {
            dialog().list(TradePrice.class)
                    .title(R.string.Fiyat_Seciniz)
                    .items(tradePresenter.getOrderComponent().getContract().getPriceList(), TradePrice::getDisplay, price -> tradePresenter.getOrderComponent().isPriceMatching(price))
                    .onItemClick((dialog, item, position) -> {
                        // setPrice stores the picked item, but the editText update that follows
                        // runs onPriceChanged, which stores a price rebuilt from that text
                        // instead.
                        tradePresenter.getOrderComponent().setPrice(item);
                        textView_price.setText(item.getDisplay());
                        editText_price.setText(String.valueOf(item.getValue()));
                    })
                    .positive(R.string.Vazgec)
                    .show();
        }
    }

    @OnClick(R.id.screenViopBuySell_textView_priceType)
    public void onPriceTypeClick() {
        dialog().list(ViopPriceType.class)
                .title(R.string.Fiyat_Tipi_Seciniz)
                .items(tradePresenter.getPriceTypes(), ViopPriceType::getName)
                .showCheckBox(false)
                .onItemClick((dialog, item, position) -> {
                    tradePresenter.getOrderComponent().setPriceType(item);
                    textView_priceType.setText(item.getName());
                    // The type is compared by key. For PYL or PYS both price views are set to "0",
                    // and through onPriceChanged the component's price becomes
                    // TradePrice.create("0").
                    if (item.getKey().equals(ViopPriceType.PYL.getKey()) || item.getKey().equals(ViopPriceType.PYS.getKey())) {
                        textView_price.setText("0");
                        editText_price.setText("0");
                    }
                    tradePresenter.check();
                })
                .positive(R.string.Vazgec)
                .show();
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();
        // Stops contract loading while the screen is paused. onScreenResume restarts it through
        // loadContractDetail.
        cancelContractLoad();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        loadContractDetail();
    }

    @OnClick(2131297528)
    public void onSellClick() {
        tradePresenter.validate(OrderAction.SELL);
    }

    @OnClick(R.id.screenViopBuySell_textView_orderValidity)
    public void onValidityTypeClick() {
        dialog().list(ViopValidityType.class)
                .title(R.string.Gecerlilik_Seciniz)
                .items(tradePresenter.getValidityTypes(), ViopValidityType::getName)
                .showCheckBox(false)
                .onItemClick((dialog, item, position) -> {
                    // check runs before updatePriceVisibility, so for IKG or TAR the price is
                    // cleared only after the rules have been re-evaluated.
                    tradePresenter.getOrderComponent().setValidityType(item);
                    textView_orderValidity.setText(item.getName());
                    tradePresenter.check();

                    updatePriceVisibility(item);
                })
                .positive(R.string.Vazgec)
                .show();
    }

    /**
     * Two-state version: only ENABLED shows the group and enables its content, and every other
     * state hides and disables it. It is used for the condition and end-date groups.
     */
    private void applyGroupState(TouchableGroup group, com.mirovel.android.core.modulestrade.model.Visibility state) {
        if (state == com.mirovel.android.core.modulestrade.model.Visibility.ENABLED) {
            group.setContentEnabled(true);
            group.setVisibility(View.VISIBLE);
        } else {
            group.setContentEnabled(false);
            group.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the order presenter's results. showOrderDialog maps element changes onto the views,
     * while the last five methods handle validation errors, confirmations, price messages and the
     * order result.
     */
    private ViopOrderView viopTradeListener = new ViopOrderView() {
        @Override
        public void clearForm() {
            akbankStateLayout.f();
        }

        @Override
        public void showProgress() {
            akbankStateLayout.b();
            showSessionExpired();
        }

        @Override
        public void hideProgress() {
            akbankStateLayout.b();
            showSessionExpired();
        }

        @Override
        public void onSymbolNotFound() {
            akbankStateLayout.f();
        }

        @Override
        public void showSymbol(Symbol selectedSymbol) {
            contractPresenter.setSymbol(selectedSymbol);
            contractPresenter.start();
            akbankStateLayout.b();
        }

        @Override
        public void showOrderDialog(FormElement element, boolean isValueChanged, boolean isStateChanged) {
            // Every element update is logged with its id, value and state before the view is
            // touched.
            LogFacade.info("ViopBuySellScreen", element.getId() + ": [(valueChanged=" + isValueChanged + ")" + element.getValue() + " - (isStateChanged=" + isStateChanged + ")" + element.getState());
            // Value changes are mapped by element id, and ids without a case, such as
            // ELEMENT_CONTRACT or ELEMENT_AMOUNT, are ignored. The order, validity and price type
            // names are looked up from the element's raw value through the presenter.
            if (isValueChanged) {
                String elementId = element.getId();
                switch (elementId) {
                    case "ELEMENT_ORDER_TYPE":
                        textView_orderType.setText(tradePresenter.findOrderType(element.getValue()).getName());
                        break;
                    case "ELEMENT_VALIDITY_TYPE":
                        textView_orderValidity.setText(tradePresenter.findValidityType(element.getValue()).getName());
                        break;
                    case "ELEMENT_PRICE_TYPE":
                        textView_priceType.setText(tradePresenter.findPriceType(element.getValue()).getName());
                        break;
                    case "ELEMENT_CONDITION_TYPE":
                        textView_conditionType.setText(tradePresenter.getOrderComponent().getConditionTypeValue().getName());
                        break;
                    case "ELEMENT_CONDITION_PRICE":
                        // A null condition price or condition contract sets the field to null text
                        // instead of calling a method on null.
                        editText_conditionPrice.setText(tradePresenter.getOrderComponent().getConditionPriceValue() != null ? tradePresenter.getOrderComponent().getConditionPriceValue().getDisplay() : null);
                        break;
                    case "ELEMENT_CONDITION_CONTRACT":
                        textView_conditionContract.setText(tradePresenter.getOrderComponent().getConditionContract() != null ? tradePresenter.getOrderComponent().getConditionContract().getCode() : null);
                        break;
                    case "ELEMENT_END_DATE":
                        textView_date.setText(element.getValue());
                        break;
                    case "ELEMENT_PRICE":
                        // The label shows the display form and the field shows the numeric value.
                        // This setText on the field also runs onPriceChanged.
                        textView_price.setText(tradePresenter.getOrderComponent().getPrice() != null ? tradePresenter.getOrderComponent().getPrice().getDisplay() : "");
                        editText_price.setText(tradePresenter.getOrderComponent().getPrice() != null ? String.valueOf(tradePresenter.getOrderComponent().getPrice().getValue()) : "");
                        break;
                }
            }

            // State changes follow the same id switch. The contract, amount, price, type and
            // after-hours groups use the three-state applyGroupVisibility, and the condition and
            // date groups use the two-state applyGroupState.
            if (isStateChanged) {
                switch (element.getId()) {
                    case "ELEMENT_CONTRACT":
                        applyGroupVisibility(linearLayout_conractContainer, element.getState());
                        break;
                    case "ELEMENT_AMOUNT":
                        applyGroupVisibility(linearLayout_amountContainer, element.getState());
                        break;
                    case "ELEMENT_PRICE":
                        // With a non-empty contract, isFreeMargin chooses the editable field over
                        // the read-only label; without a contract, the label is shown. This
                        // toggles the same two views as updatePriceVisibility, so whichever runs
                        // last decides.
                        if (!TradeContract.isEmpty(tradePresenter.getOrderComponent().getContract())) {
                            if (tradePresenter.getOrderComponent().getContract().isFreeMargin()) {
                                editText_price.setVisibility(View.VISIBLE);
                                textView_price.setVisibility(View.GONE);
                            } else {
                                editText_price.setVisibility(View.GONE);
                                textView_price.setVisibility(View.VISIBLE);
                            }
                        } else {
                            editText_price.setVisibility(View.GONE);
                            textView_price.setVisibility(View.VISIBLE);
                        }
                        applyGroupVisibility(linearLayout_priceContainer, element.getState());
                        break;
                    case "ELEMENT_PRICE_TYPE":
                        applyGroupVisibility(linearLayout_priceTypeContainer, element.getState());
                        break;
                    case "ELEMENT_ORDER_TYPE":
                        applyGroupVisibility(linearLayout_orderTypeContainer, element.getState());
                        break;
                    case "ELEMENT_VALIDITY_TYPE":
                        applyGroupVisibility(linearLayout_validityContainer, element.getState());
                        break;
                    case "ELEMENT_CONDITION_PRICE":
                        applyGroupState(linearLayout_conditionPriceContainer, element.getState());
                        break;
                    case "ELEMENT_CONDITION_CONTRACT":
                        applyGroupState(linearLayout_conditionContractContainer, element.getState());
                        break;
                    case "ELEMENT_CONDITION_TYPE":
                        applyGroupState(linearLayout_conditionTypeContainer, element.getState());
                        break;
                    case "ELEMENT_END_DATE":
                        applyGroupState(linearLayout_dateContainer, element.getState());
                        break;
                    case "ELEMENT_AFTER_HOURS_SESSION":
                        applyGroupVisibility(relativeLayout_aks, element.getState());
                        break;
                }
            }
        }

        @Override
        public void showBuyAndSellTypes(OrderAction orderType, List<String> errorKeys, List<String> errorMessages) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < errorMessages.size(); i++) {
                builder.append("- ");
                builder.append(ValidationMessages.getMessage(getContext(), errorMessages.get(i)));
                if (i != errorMessages.size() - 1) {
                    builder.append("\n");
                }
            }

            showAlertMessage(builder.toString());
        }

        @Override
        public void showBuyTypes(OrderAction orderType, List<String> confirmations) {
            // Confirmation keys are translated and joined by newlines into one alert. Its approval
            // leads to the summary dialog, and an empty list goes straight to the summary.
            if (confirmations.size() > 0) {
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < confirmations.size(); i++) {
                    builder.append(MirovelCore.getLabelData().getLabels().translateDefault(confirmations.get(i)));
                    if (i != confirmations.size() - 1) {
                        builder.append("\n");
                    }
                }

                dialog().alert()
                        .content(builder.toString())
                        .positive("Onayla", dialog -> showOrderConfirmation(orderType))
                        .negative(R.string.Vazgec)
                        .show();
            } else {
                showOrderConfirmation(orderType);
            }
        }

        @Override
        public void showPriceMessage(NewViopOrderRequest tradeRequest, String errorMessage) {
            // The price message and price-range message are shown in different ways: the first as
            // a plain alert, the second through handleServiceError with its error code.
            akbankStateLayout.b();
            showAlertMessage(errorMessage);
        }

        @Override
        public void showPriceRangeMessage(NewViopOrderRequest tradeRequest, String errorCode, String errorMessage) {
            akbankStateLayout.b();

            handleServiceError(errorCode, errorMessage);
        }

        @Override
        public void showOrderResult(ErrorCode errorCode) {
            akbankStateLayout.b();
            showFailureDialog(errorCode);
        }
    };

    /**
     * Three-state version: ENABLED shows and enables the group, GONE hides and disables it, and
     * any other state keeps the group visible but with its content disabled.
     */
    private void applyGroupVisibility(TouchableGroup group, com.mirovel.android.core.modulestrade.model.Visibility state) {
        if (state == com.mirovel.android.core.modulestrade.model.Visibility.ENABLED) {
            group.setVisibility(View.VISIBLE);
            group.setContentEnabled(true);
        } else if (state == com.mirovel.android.core.modulestrade.model.Visibility.GONE) {
            group.setContentEnabled(false);
            group.setVisibility(View.GONE);
        } else {
            group.setContentEnabled(false);
            group.setVisibility(View.VISIBLE);
        }
    }

    private void updatePriceVisibility(ViopValidityType validityType) {
        // For IKG or TAR the editable price field is shown and the component's price is cleared to
        // null. Any other validity type shows the read-only label and keeps the current price.
        if (ViopValidityType.IKG.equals(validityType) || ViopValidityType.TAR.equals(validityType)) {
            editText_price.setVisibility(View.VISIBLE);
            tradePresenter.getOrderComponent().setPrice((TradePrice) null);
            textView_price.setVisibility(View.GONE);
        } else {
            editText_price.setVisibility(View.GONE);
            textView_price.setVisibility(View.VISIBLE);
        }
    }

    private void updateDepthView(TradeContractDetail contractDetail) {
        // A null detail sets all eight depth labels to "-".
        if (contractDetail == null) {
            textView_depthBuyAmount.setText("-");
            textView_depthBuyPrice.setText("-");
            textView_depthBuyTime.setText("-");
            textView_depthBuy.setText("-");

            textView_depthSell.setText("-");
            textView_depthSellAmount.setText("-");
            textView_depthSellPrice.setText("-");
            textView_depthSellTime.setText("-");

        } else {
            // The first-depth row is used only when both its buy and sell values are present and
            // not "-". Otherwise only the buy and sell price labels are refreshed from the trade
            // prices, and the other six labels keep their previous text.
            if (contractDetail.getFirstDepth() != null && contractDetail.getFirstDepth().getValueBuy() != null && !contractDetail.getFirstDepth().getValueBuy().equals("-") && contractDetail.getFirstDepth().getValueSell() != null && !contractDetail.getFirstDepth().getValueSell().equals("-")) {
                textView_depthBuyAmount.setText(contractDetail.getFirstDepth().getAmountBuy());
                textView_depthBuyPrice.setText(contractDetail.getFirstDepth().getValueBuy());
                textView_depthBuyTime.setText(contractDetail.getFirstDepth().getLastUpdateBuy());
                textView_depthBuy.setText(contractDetail.getFirstDepth().getOrderCountBuy());

                textView_depthSell.setText(contractDetail.getFirstDepth().getOrderCountSell());
                textView_depthSellAmount.setText(contractDetail.getFirstDepth().getAmountSell());
                textView_depthSellPrice.setText(contractDetail.getFirstDepth().getValueSell());
                textView_depthSellTime.setText(contractDetail.getFirstDepth().getLastUpdateSell());
            } else {
                textView_depthBuyPrice.setText(contractDetail.getBuyTradePrice().getDisplay());
                textView_depthSellPrice.setText(contractDetail.getSellTradePrice().getDisplay());
            }
        }
    }

    /**
     * Shows the component's display map for the action. On approval, BUY calls buy and any other
     * action calls sell, so the order is placed only from this dialog.
     */
    private void showOrderConfirmation(OrderAction orderType) {
        dialog().map().title(R.string.Islem_Onayi)
                .addItems(tradePresenter.getOrderComponent().toDisplayMap(orderType))
                .positive(R.string.Onayla, dialog -> {
                    if (orderType == OrderAction.BUY) {
                        tradePresenter.buy();
                    } else {
                        tradePresenter.sell();
                    }
                })
                .negative(R.string.Vazgec)
                .show();
    }
}
