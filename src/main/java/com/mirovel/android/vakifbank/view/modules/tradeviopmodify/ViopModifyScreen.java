/*
 * Shows an existing daily order, passed in through the Bundle, and lets the user either change or
 * cancel it. The constructor unwraps the order and its ModifyAction, builds a form presenter and a
 * contract presenter, and then setupViews fills every row from the shared ViopOrderForm returned
 * by getForm. Input handlers write the user's choices straight into that form. The presenter
 * reports back through modifyListener, which relabels rows when an element's value changes and
 * enables or hides rows when its state changes. Submission starts at onEditClicked and continues
 * through listener callbacks: showOrderTypes, then showConfirmDialog, then buy, and finally
 * showOrderSuccess, showOrderError or showOrderResult.
 */
package com.mirovel.android.vakifbank.view.modules.tradeviopmodify;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContractDetail;
import com.mirovel.android.core.configuration.trademodel.feature.TradeModelType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.ValueUpdate;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyAction;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ValidationMessages;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.DailyOrdersScreen;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cv.FontCheckBox;
import cv.TouchableLinearLayout;
import cv.TouchableRelativeLayout;

import app.mirovel.core.MirovelCore;
import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import app.http.request.ErrorCode;
import e.a.a.a.a0.number.NumberUtilities;
import app.logging.LogFacade;
import app.trade.order.viop.ViopOrderForm;
import app.trade.di.StockTradeListener;
import app.trade.di.ViopOrderPresenter;
import app.trade.inject.TradePresenter;
import app.trade.inject.TradeView;

import java.util.Calendar;
import java.util.List;

import org.parceler.Parcels;

/**
 * Every handler that reaches formPresenter assumes the Bundle carried both order keys, because
 * only then does the constructor create it; contractController is always created.
 */
public class ViopModifyScreen extends BaseTradeScreenView
{
    /**
     * ButterKnife injects these views when setContentAndBind runs in the constructor, so every
     * bound view is null until that call has finished.
     */
    @BindView(R.id.screenViopModify_akbankToolbar) MirovelToolbar akbankToolbar;
    @BindView(R.id.screenViopModify_stateLayout) MirovelStateLayout akbankStateLayout;

    @BindView(R.id.screenViopModify_touchableLinearLayout_contract) TouchableLinearLayout touchableLinearLayout_contract;
    @BindView(R.id.screenViopModify_textView_contract) TextView textView_contract;
    @BindView(R.id.screenViopModify_touchableLinearLayout_orderType) TouchableLinearLayout touchableLinearLayout_orderType;
    @BindView(R.id.screenViopModify_textView_orderType) TextView textView_orderType;
    @BindView(R.id.screenViopModify_touchableLinearLayout_orderValidity) TouchableLinearLayout touchableLinearLayout_orderValidity;
    @BindView(R.id.screenViopModify_textView_orderValidity) TextView textView_orderValidity;
    @BindView(R.id.screenViopModify_touchableLinearLayout_price) TouchableLinearLayout touchableLinearLayout_price;
    @BindView(R.id.screenViopModify_textView_price) TextView textView_price;
    @BindView(R.id.screenViopModify_editText_price) EditText editText_price;
    @BindView(R.id.screenViopModify_touchableLinearLayout_priceType) TouchableLinearLayout touchableLinearLayout_priceType;
    @BindView(R.id.screenViopModify_textView_priceType) TextView textView_priceType;
    @BindView(R.id.screenViopModify_touchableLinearLayout_amount) TouchableLinearLayout touchableLinearLayout_amount;
    @BindView(R.id.screenViopModify_editText_amount) EditText editText_amount;
    @BindView(R.id.screenViopModify_touchableLinearLayout_date) TouchableLinearLayout touchableLinearLayout_date;
    @BindView(R.id.screenViopModify_textView_date) TextView textView_date;

    @BindView(R.id.screenViopModify_linearLayout_conditionContractContainer)
    TouchableLinearLayout linearLayout_conditionContractContainer;
    @BindView(R.id.screenViopModify_textView_conditionContract) TextView textView_conditionContract;
    @BindView(R.id.screenViopModify_linearLayout_conditionTypeContainer)
    TouchableLinearLayout linearLayout_conditionTypeContainer;
    @BindView(R.id.screenViopModify_textView_conditionType) TextView textView_conditionType;
    @BindView(R.id.screenViopModify_editText_conditionPrice) EditText editText_conditionPrice;
    @BindView(R.id.screenViopModify_linearLayout_conditionPriceContainer)
    TouchableLinearLayout linearLayout_conditionPriceContainer;
    /**
     * The checkbox row appears only in MOD_MODIFY mode for an order whose after-hour-session flag
     * is set; there it is pre-checked and made non-clickable, so it only displays the order's
     * session.
     */
    @BindView(R.id.screenViopModify_checkBox_aks) FontCheckBox checkBoxAks;
    @BindView(R.id.screenViopModify__relativeLayout_aksContainer) TouchableRelativeLayout relativeLayoutAksContainer;

    @BindView(R.id.screenViopModify_textView_edit) TextView textView_edit;

    /**
     * The date picker reports a zero-based month, so one is added before building the
     * CalendarDate, with all time fields set to zero; picking the third month arrives as
     * monthOfYear 2 and is stored as month 3. Both the label and the form's end date are updated,
     * so what is shown and what is sent stay in step.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = (datePickerDialog, year, monthOfYear, dayOfMonth) -> {
        CalendarDate date = new CalendarDate(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0);
        textView_date.setText(DateUtils.format(date, "DD.MM.YYYY"));
        this.formPresenter.getOrderModel().setEndDate(date);
    };

    /**
     * Receives contract-loading events from contractController; loading is started by
     * modifyListener.showSymbol once the presenter knows the order's symbol.
     */
    private TradeView contractListener = new TradeView()
    {
        @Override public void showPlaceholder()
        {
            akbankStateLayout.showLoading();
        }

        @Override public void showContract(TradeContractDetail tradeContractDetail)
        {
            // The contract detail stored here is where onPriceClick later reads its list of
            // selectable prices.
            getForm().setContractDetail(tradeContractDetail);
            akbankStateLayout.showContent();
        }

        @Override public void showDepth(ErrorCode errorCode)
        {
            // When depth cannot be fetched, the screen switches back to content and shows an
            // alert; dismissing that alert pops this screen through history().back(), so the user
            // cannot carry on without price data.
            akbankStateLayout.showContent();
            dialog().alert()
                    .content("Fiyat bilgisi al\u0131namad\u0131")
                    .positive(R.string.Kapat)
                    .onDismiss(di -> history().back().commit())
                    .show();
        }

        @Override public void updateContract(TradeContractDetail tradeContractDetail)
        {

        }
    };

    /**
     * Receives form, validation and order-result callbacks from formPresenter, which is created
     * with this listener in the constructor.
     */
    private StockTradeListener modifyListener = new StockTradeListener()
    {
        @Override public void showSymbol(Symbol symbol)
        {
            // The symbol must be set before start() so that the contract presenter loads the
            // correct contract.
            contractController.setSymbol(symbol);
            contractController.start();
        }

        @Override public void showProgress()
        {
            akbankStateLayout.showContent();
            showSessionExpired();
        }

        @Override public void hideProgress()
        {
            akbankStateLayout.showContent();
            showSessionExpired();
        }

        @Override public void clearForm()
        {
            // Clearing the form puts the state layout into loading; a later callback such as
            // showContract or an order result switches it back to content.
            akbankStateLayout.showLoading();
        }

        // Runs two independent passes for the same element: the value pass refreshes labels, and
        // the state pass enables, disables or hides rows. An element that changed both value and
        // state goes through both switches in turn, and any id not listed in a switch is ignored
        // by that pass.
        @Override public void showOrderDialog(FormElement element, boolean isValueChanged, boolean isStateChanged)
        {
            LogFacade.info("ViopBuySellScreen", element.getId() + ": [(valueChanged=" + isValueChanged + ")" + element.getValue()
                           + " - (isStateChanged=" + isStateChanged + ")" + element.getState());
            if (isValueChanged) {
                switch (element.getId()) {
                    case "ELEMENT_PRICE":
                        // The form price can be null after onPriceChanged receives empty text; in
                        // that case the label is cleared rather than showing a display string.
                        textView_price.setText(formPresenter.getOrderModel().getPrice() != null
                                              ? formPresenter.getOrderModel().getPrice().getDisplay()
                                              : "");
                        break;
                    case "ELEMENT_PRICE_TYPE":
                        textView_priceType.setText(formPresenter.getPriceType(element.getValue()).getName());
                        break;
                    case "ELEMENT_ORDER_TYPE":
                        textView_orderType.setText(formPresenter.getOrderType(element.getValue()).getName());
                        break;
                    case "ELEMENT_VALIDITY_TYPE":
                        textView_orderValidity.setText(formPresenter
                                .getValidityType(element.getValue())
                                .getName());
                        break;
                    case "ELEMENT_END_DATE":
                        // The element holds its date in the default string form, so it is parsed
                        // first and then reformatted with the "DD.MM.YYYY" pattern.
                        textView_date.setText(DateUtils.formatForDisplay(DateUtils.parseDefault(element.getValue()), "DD.MM.YYYY"));
                        break;
                    case "ELEMENT_CONDITION_TYPE":
                        // For SAR orders the condition rows stay visible and only their content is
                        // toggled; for every other order type setGroupEnabled also hides the row
                        // when the state is not ENABLED.
                        if (getForm().getDailyOrder().getOrderType().equals(ViopOrderType.SAR)) {
                            linearLayout_conditionTypeContainer.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        } else {
                            setGroupEnabled(linearLayout_conditionTypeContainer, element.getState());
                        }
                        break;
                    case "ELEMENT_CONDITION_CONTRACT":
                        if (getForm().getDailyOrder().getOrderType().equals(ViopOrderType.SAR)) {
                            linearLayout_conditionContractContainer.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        } else {
                            setGroupEnabled(linearLayout_conditionContractContainer, element.getState());
                        }
                        break;
                    case "ELEMENT_CONDITION_PRICE":
                        if (getForm().getDailyOrder().getOrderType().equals(ViopOrderType.SAR)) {
                            linearLayout_conditionPriceContainer.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        } else {
                            setGroupEnabled(linearLayout_conditionPriceContainer, element.getState());
                        }
                        break;
                }
            }
            if (isStateChanged) {
                switch (element.getId()) {
                    case "ELEMENT_CONTRACT":
                        touchableLinearLayout_contract.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        break;
                    case "ELEMENT_ORDER_TYPE":
                        touchableLinearLayout_orderType.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        break;
                    case "ELEMENT_VALIDITY_TYPE":
                        touchableLinearLayout_orderValidity.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        break;
                    case "ELEMENT_PRICE":
                        touchableLinearLayout_price.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        break;
                    case "ELEMENT_PRICE_TYPE":
                        touchableLinearLayout_priceType.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        break;
                    case "ELEMENT_AMOUNT":
                        touchableLinearLayout_amount.setContentEnabled(com.mirovel.android.core.modulestrade.model.Visibility.ENABLED == element.getState());
                        break;
                    case "ELEMENT_END_DATE":
                        // The end-date row goes through setGroupEnabled, so it disappears entirely
                        // instead of only being greyed out when it is not ENABLED.
                        setGroupEnabled(touchableLinearLayout_date, element.getState());
                        break;
                    case "ELEMENT_CONDITION_CONTRACT":
                        setGroupEnabled(linearLayout_conditionContractContainer, element.getState());
                        break;
                    case "ELEMENT_CONDITION_TYPE":
                        setGroupEnabled(linearLayout_conditionTypeContainer, element.getState());
                        break;
                    case "ELEMENT_CONDITION_PRICE":
                        setGroupEnabled(linearLayout_conditionPriceContainer, element.getState());
                        break;
                }
            }
        }

        // Builds one line for each value, translated through ValidationMessages and prefixed with
        // "- ", with a newline between lines but none after the last. For example, two values give
        // "- first\n- second", which is then shown as a single alert.
        @Override public void showOrderTypesWithValidity(List<String> keys, List<String> values)
        {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                stringBuilder.append("- ");
                stringBuilder.append(ValidationMessages.getMessage(getContext(), values.get(i)));
                if (i != values.size() - 1) {
                    stringBuilder.append("\n");
                }
            }
            showAlertMessage(stringBuilder.toString());
        }

        @Override public void showOrderTypes(List<String> keys)
        {
            // A non-empty key list shows the translated labels, one per line, before confirmation;
            // approving that dialog opens the confirmation dialog, and cancelling it ends the
            // submission. An empty list goes straight to confirmation.
            if (keys.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < keys.size(); i++) {
                    stringBuilder.append(MirovelCore.getLabelData().getLabels().translateDefault(keys.get(i)));
                    if (i != keys.size() - 1) { stringBuilder.append("\n"); }
                }
                dialog().alert()
                        .content(stringBuilder.toString())
                        .positive("Onayla", dialog -> showConfirmDialog())
                        .negative(R.string.Vazgec)
                        .show();
            } else {
                showConfirmDialog();
            }
        }

        @Override public void showOrderSuccess(ViopOrderModifyRequest order, String message)
        {
            akbankStateLayout.showContent();
            // Dismissing the success alert navigates to DailyOrdersScreen through the history
            // builder and passes FORCE_REFRESH as true.
            dialog().alert()
                    .content(message)
                    .positive("Kapat")
                    .onDismiss(di ->
                                       history().goTo(DailyOrdersScreen.class)
                                                .withExtraBoolean("FORCE_REFRESH", true)
                                                .fromStack()
                                                .remove()
                                                .commit())
                    .show();
        }

        @Override public void showOrderError(ViopOrderModifyRequest order, String messageCode, String message)
        {
            akbankStateLayout.showContent();
            // A service error carries both a message code and a text, and handleServiceError
            // receives both to decide what to show.
            handleServiceError(messageCode, message);
        }

        @Override public void showOrderResult(ErrorCode errorCode)
        {
            akbankStateLayout.showContent();
            // Transport or request failures arrive as an ErrorCode without any message text, so
            // they go through the generic failure dialog.
            showFailureDialog(errorCode);
        }

        @Override public void onReconnected()
        {

        }
    };

    /**
     * Owns the ViopOrderForm behind getForm; it stays null when the Bundle lacked either order
     * key, and every handler that touches it depends on it being set.
     */
    private ViopOrderPresenter formPresenter;

    /**
     * Loads contract details for the order's symbol and reports them to contractListener.
     */
    private TradePresenter contractController;

    public ViopModifyScreen(ScreenProperties screenProperties, Bundle bundle)
    {
        super(screenProperties, bundle);

        // Binding has to happen before any view field is touched, including the toolbar setup on
        // the next line.
        setContentAndBind(R.layout.screen_viop_modify);
        setupToolbar(akbankToolbar);

        restoreBackNavigation();
        akbankStateLayout.showContent();

        // Created before formPresenter so that it already exists by the time
        // modifyListener.showSymbol can call it.
        contractController = TradePresenter.create(this,contractListener);


        // Both keys are required; if either one is missing, no form presenter is built and the
        // screen keeps its empty, bound layout.
        if (bundle != null && bundle.containsKey("BUNDLE_ORDER_MODIFY_TYPE") && bundle.containsKey("BUNDLE_VIOP_DAILY_ORDER")) {
            //noinspection ConstantConditions
            ModifyAction modifyAction = (ModifyAction) bundle.getSerializable("BUNDLE_ORDER_MODIFY_TYPE");
            //noinspection ConstantConditions
            ViopDailyOrder order = Parcels.unwrap(bundle.getParcelable("BUNDLE_VIOP_DAILY_ORDER"));
            formPresenter = ViopOrderPresenter.create(modifyListener, modifyAction);
            // Registers a rule on the form: when the validity element contains the TAR key and the
            // end date is empty, the end date gets today's date as a default string. For example,
            // switching validity to TAR with no date fills in today, so onDateClick always has a
            // date to parse.
            ValueUpdate.ValueUpdateBuilder valueUpdateBuilder = formPresenter.getOrderModel().newValueUpdateBuilder();

            valueUpdateBuilder.addCondition("ELEMENT_VALIDITY_TYPE",
                                            Conditions.contains(ViopValidityType.TAR.getKey()));
            valueUpdateBuilder.addCondition("ELEMENT_END_DATE", Conditions.isEmpty());
            valueUpdateBuilder.withConstantValue("ELEMENT_END_DATE", DateUtils.toDefaultString(DateUtils.now()));
            valueUpdateBuilder.apply();

            // The unwrapped order may be null, and then the form keeps no daily order and
            // setupViews is not called.
            if (order != null) {
                formPresenter.getOrderModel().setDailyOrder(order);

                if (modifyAction == ModifyAction.MOD_MODIFY) {
                    if (order.getIsAfterHourSession()) {
                        checkBoxAks.setChecked(true);
                        checkBoxAks.setClickable(false);
                        relativeLayoutAksContainer.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutAksContainer.setVisibility(View.GONE);
                    }
                } else {
                    relativeLayoutAksContainer.setVisibility(View.GONE);
                }
                // Must run after setDailyOrder, because setupViews reads the daily order and every
                // value derived from it.
                setupViews();
            }
        }
    }

    /**
     * Starts with every top-level row disabled and the date row hidden, so only the presenter's
     * later state callbacks or the TAR branch below can re-enable them. The title and the action
     * button depend on the mode, and delete mode uses a red background for the button.
     */
    private void setupViews()
    {
        touchableLinearLayout_contract.setContentEnabled(false);
        touchableLinearLayout_orderType.setContentEnabled(false);
        touchableLinearLayout_orderValidity.setContentEnabled(false);
        touchableLinearLayout_priceType.setContentEnabled(false);
        touchableLinearLayout_price.setContentEnabled(false);
        touchableLinearLayout_amount.setContentEnabled(false);
        touchableLinearLayout_date.setVisibility(View.GONE);

        if (ModifyAction.MOD_DELETE.equals(getForm().getMode())) {
            setTitleAndLogout(R.string.Emir_Iptal);
            textView_edit.setText(R.string.Iptal);
            textView_edit.setBackgroundResource(R.drawable.shaoe_red_gradient);
        } else {
            setTitleAndLogout(R.string.Emir_Duzenle);
            textView_edit.setText(R.string.Duzelt);
        }

        if (getForm().getDailyOrder() != null) {
            textView_contract.setText(getForm().getContractDetail().getCode());
            textView_orderType.setText(getForm().getOrderType().getName());
            textView_orderValidity.setText(getForm().getValidityType().getName());
            textView_price.setText(getForm().getPrice().getDisplay());
            editText_price.setText(getForm().getPrice().getDisplay());
            editText_amount.setText(String.valueOf(getForm().getAmount()));
            textView_priceType.setText(getForm().getPriceType().getName());
            textView_date.setText(getForm().getEndDate().format("DD.MM.YYYY"));

            textView_conditionContract.setText(getForm().getSymbol().getCode());
            textView_conditionType.setText(getForm().getConditionType().getName());
            editText_conditionPrice.setText(getForm().getConditionPrice().getDisplay());

            // Only IKG and TAR validity keep the price as free-text input; any other validity
            // shows the read-only label, which opens the price list on tap. onValidityTypeClick
            // applies the same rule after the user changes validity.
            if (!ViopValidityType.IKG.equals(getForm().getDailyOrder().getValidityType()) &&
                !ViopValidityType.TAR.equals(getForm().getDailyOrder().getValidityType())) {
                editText_price.setVisibility(View.GONE);
                textView_price.setVisibility(View.VISIBLE);
            } else {
                editText_price.setVisibility(View.VISIBLE);
                textView_price.setVisibility(View.GONE);
            }

            // SAR orders show the condition rows disabled; every other order type hides them
            // entirely.
            if (getForm().getDailyOrder().getOrderType().equals(ViopOrderType.SAR)) {
                linearLayout_conditionContractContainer.setContentEnabled(false);
                linearLayout_conditionPriceContainer.setContentEnabled(false);
                linearLayout_conditionTypeContainer.setContentEnabled(false);
            } else {
                linearLayout_conditionContractContainer.setVisibility(View.GONE);
                linearLayout_conditionPriceContainer.setVisibility(View.GONE);
                linearLayout_conditionTypeContainer.setVisibility(View.GONE);
            }

            // For TAR orders the date row follows the state of ELEMENT_VALIDITY_TYPE, not the
            // end-date element, so it is shown only while the validity element is ENABLED.
            if (ViopValidityType.TAR.equals(getForm().getDailyOrder().getValidityType())) {
                setGroupEnabled(touchableLinearLayout_date,
                                getForm().getElements().get("ELEMENT_VALIDITY_TYPE").getState());
            }

            // Validation runs before setOrder, and setOrder is skipped in delete mode, so a
            // cancellation sends the order exactly as it was loaded.
            formPresenter.validate();

            if (!ModifyAction.MOD_DELETE.equals(getForm().getMode())) {
                formPresenter.setOrder(getForm().getDailyOrder());
            }
        }
    }

    /**
     * Lists the form's display fields for review; only the positive button calls buy, which is the
     * step that actually submits the request.
     */
    private void showConfirmDialog()
    {
        dialog().map()
                .title(R.string.Islem_Onayi)
                .addItems(getForm().getDisplayFields())
                .positive(R.string.Onayla, dialog -> formPresenter.buy())
                .negative(R.string.Vazgec)
                .show();
    }

    /**
     * Requires formPresenter, which exists only when the Bundle carried both order keys.
     */
    public ViopOrderForm getForm()
    {
        return formPresenter.getOrderModel();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.screenViopModify_textView_edit) public void onEditClicked()
    {
        // Submission does not finish here; send leads to showOrderTypes or
        // showOrderTypesWithValidity on the listener, and those callbacks continue the flow.
        formPresenter.send();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.screenViopModify_textView_price) public void onPriceClick()
    {
        // The tap does nothing until contract details have loaded and contain at least one price.
        // In the list, each item is labelled by getDisplay, and any item that matches the form's
        // current price is preselected.
        if (getForm().getContractDetail() != null && !getForm().getContractDetail().getPriceList().isEmpty()) {
            dialog().list(TradePrice.class)
                    .title(R.string.Fiyat_Seciniz)
                    .items(formPresenter.getOrderModel().getContractDetail().getPriceList(),
                           TradePrice::getDisplay,
                           tradePrice -> getForm().isPriceMatching(tradePrice))
                    .onItemClick((dialog, tradePrice, index) -> {
                        // Picking a price updates the form and the label directly, without calling
                        // validate.
                        formPresenter.getOrderModel().setPrice(tradePrice);
                        textView_price.setText(tradePrice.getDisplay());
                    })
                    .positive(R.string.Vazgec)
                    .show();
        }
    }

    @SuppressWarnings("WeakerAccess")
    @OnTextChanged(R.id.screenViopModify_editText_amount) public void onAmountChanged(CharSequence charSequence)
    {
        try {
            // If parsing fails, the exception is logged and setAmount is not called, so the form
            // keeps its previous amount.
            formPresenter.getOrderModel().setAmount(NumberUtilities.parseInt(charSequence.toString()));
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }
    }

    @SuppressWarnings("WeakerAccess")
    @OnTextChanged(R.id.screenViopModify_editText_price) public void onPriceChanged(CharSequence price)
    {
        // Null or empty input clears the form price to null, which the ELEMENT_PRICE value
        // callback then shows as an empty label.
        if (price != null && price.length() > 0) {
            formPresenter.getOrderModel().setPrice(TradePrice.create(price.toString()));
        } else {
            formPresenter.getOrderModel().setPrice((TradePrice) null);
        }
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.screenViopModify_textView_orderType) public void onOrderTypeClick()
    {
        // Offers only the order types the presenter returns; after a pick, validate lets the
        // presenter recompute element states, which come back through showOrderDialog.
        dialog().list(ViopOrderType.class)
                .title(R.string.Emir_Tipi_Seciniz)
                .items(formPresenter.getOrderTypes(),
                       TradeModelType::getName)
                .showCheckBox(false)
                .onItemClick((dialog, viopOrderType, index) -> {
                    formPresenter.getOrderModel().setOrderType(viopOrderType);
                    textView_orderType.setText(viopOrderType.getName());
                    formPresenter.validate();
                })
                .positive(R.string.Vazgec)
                .show();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.screenViopModify_textView_orderValidity) public void onValidityTypeClick()
    {
        dialog().list(ViopValidityType.class)
                .title(R.string.Gecerlilik_Seciniz)
                .items(formPresenter.getValidityTypes(),
                       TradeModelType::getName)
                .showCheckBox(false)
                .onItemClick((materialDialog, viopValidityType, i) -> {
                    formPresenter.getOrderModel().setValidityType(viopValidityType);
                    textView_orderValidity.setText(viopValidityType.getName());
                    formPresenter.validate();
                    // Switches between free-text and list price input by the same IKG or TAR rule
                    // that setupViews applies when the screen opens.
                    if (ViopValidityType.IKG.equals(viopValidityType) ||
                        ViopValidityType.TAR.equals(viopValidityType)) {
                        editText_price.setVisibility(View.VISIBLE);
                        textView_price.setVisibility(View.GONE);
                    } else {
                        editText_price.setVisibility(View.GONE);
                        textView_price.setVisibility(View.VISIBLE);
                    }
                })
                .positive(R.string.Vazgec)
                .show();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.screenViopModify_textView_priceType) public void onPriceTypeClick()
    {
        dialog().list(ViopPriceType.class)
                .title(R.string.Fiyat_Tipi_Seciniz)
                .items(formPresenter.getPriceTypes(),
                       TradeModelType::getName)
                .showCheckBox(false)
                .onItemClick((dialog, viopPriceType, index) -> {
                    // As with order type, validate follows the change so that dependent element
                    // states are refreshed.
                    getForm().setPriceType(viopPriceType);
                    textView_priceType.setText(viopPriceType.getName());
                    formPresenter.validate();
                })
                .positive(R.string.Vazgec)
                .show();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.screenViopModify_textView_date) public void onDateClick()
    {
        // The starting date comes from the form's end-date element rather than the label, and its
        // one-based month is lowered by one for the picker.
        CalendarDate date = DateUtils.parseDefault(formPresenter
                                                           .getOrderModel()
                                                           .getElement("ELEMENT_END_DATE")
                                                           .getValue());
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener,
                                                                         date.getYear(),
                                                                         date.getMonth() - 1,
                                                                         date.getDayOfMonth());
        // Despite its name, maxDate holds today's date, and tempMax becomes the picker's minimum.
        // When the weekday value is 7 the earliest pick is today plus two days, otherwise today
        // plus one, so today itself can never be selected.
        CalendarDate maxDate = DateUtils.now();
        CalendarDate tempMax;
        // the earliest selectable date skips ahead by two days when today's weekday value is 7
        if (maxDate.getWeekDay() == 7) {
            tempMax = maxDate.plusDays(2);
        } else {
            tempMax = maxDate.plusDays(1);
        }
        Calendar newCalendar = Calendar.getInstance();
        // java.util.Calendar months are zero-based, so the CalendarDate month is lowered by one.
        newCalendar.set(tempMax.getYear(), tempMax.getMonth() - 1, tempMax.getDayOfMonth());
        datePickerDialog.setMinDate(newCalendar);
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatePickerDialog");
    }

    @SuppressWarnings("WeakerAccess")
    @OnFocusChange(R.id.screenViopModify_editText_amount) public void onAmountFocusChanges(boolean hasFocus)
    {
        // Gaining focus empties the amount field, which fires onAmountChanged with empty text
        // before the user types a new value.
        if (hasFocus) { editText_amount.setText(null); }
    }

    /**
     * ENABLED enables and shows the group; any other value, including null, disables it and sets
     * it to GONE, which also frees its layout space.
     */
    private void setGroupEnabled(TouchableGroup touchableGroup, com.mirovel.android.core.modulestrade.model.Visibility visibility)
    {
        if (visibility == com.mirovel.android.core.modulestrade.model.Visibility.ENABLED) {
            touchableGroup.setContentEnabled(true);
            touchableGroup.setVisibility(View.VISIBLE);
        } else {
            touchableGroup.setContentEnabled(false);
            touchableGroup.setVisibility(View.GONE);
        }
    }
}
