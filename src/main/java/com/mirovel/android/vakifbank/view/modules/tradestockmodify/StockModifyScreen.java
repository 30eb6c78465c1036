/*
 * Screen for changing the price, amount or validity of an existing daily stock order, or for
 * cancelling it. The constructor reads the order and modify type from its arguments. It builds a
 * StockOrderPresenter2 whose order model serves as the form, and a StockDetailPresenter that loads
 * detail for the order's symbol. Presenter results arrive through symbolListener and stock detail
 * through orderListener. Form element states from the presenter enable or disable the input
 * containers. Submitting runs validateOrder, then any messages, a summary confirmation and
 * submitOrder, and the showPriceMessage reply leads back to DailyOrdersScreen.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockmodify;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;
import app.trade.di.StockOrderPresenter2;
import app.trade.di.StockOrderView;
import app.trade.inject.StockDetailPresenter;
import app.trade.inject.StockDetailView;
import e.a.a.a.a0.number.NumberUtilities;
import app.http.request.ErrorCode;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeStockDetail;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.configuration.trademodel.feature.TradeModelType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ValidationMessages;
import com.mirovel.android.vakifbank.order.validation.StockOrderSummary;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.DailyOrdersScreen;

import cv.TouchableLinearLayout;

import org.parceler.Parcels;

import java.util.List;

public class StockModifyScreen extends BaseTradeScreenView {

    /**
     * Switches between content and a progress overlay during loading and submission.
     */
    @BindView(R.id.screenStockModify_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;

    @BindView(R.id.screenStockModify_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenStockModify_textView_stockCode)
    TextView textView_stockCode;

    @BindView(R.id.screenStockModify_textView_stockGroup)
    TextView textView_stockGroup;

    /**
     * Each touchable container wraps one form element; setGroupState toggles it from the state the
     * presenter reports.
     */
    @BindView(R.id.screenStockModify_linearLayout_stockContainer)
    TouchableLinearLayout linearLayout_stockContainer;

    @BindView(R.id.screenStockModify_textView_price)
    TextView textView_price;

    @BindView(R.id.screenStockModify_linearLayout_priceContainer)
    TouchableLinearLayout linearLayout_priceContainer;

    /**
     * Edits here reach the form through onAmountChanged.
     */
    @BindView(R.id.screenStockModify_editText_amount)
    EditText editText_amount;

    @BindView(R.id.screenStockModify_linearLayout_amountContainer)
    TouchableLinearLayout linearLayout_amountContainer;

    @BindView(R.id.screenStockModify_textView_orderType)
    TextView textView_orderType;

    @BindView(R.id.screenStockModify_linearLayout_orderTypeContainer)
    TouchableLinearLayout linearLayout_orderTypeContainer;

    @BindView(R.id.screenStockModify_textView_validityType)
    TextView textView_validityType;

    @BindView(R.id.screenStockModify_linearLayout_validityTypeContainer)
    TouchableLinearLayout linearLayout_validityTypeContainer;

    /**
     * Submit button; in cancel mode its text and background switch to the cancel style.
     */
    @BindView(R.id.screenStockModify_textView_edit)
    TextView textView_edit;

    /**
     * Created in the constructor only when both extras are present, and null otherwise.
     */
    private StockDetailPresenter helper;
    /**
     * Also null without both extras; getForm and the click handlers dereference it.
     */
    private StockOrderPresenter2 presenter;

    /**
     * Receives stock detail results from helper.
     */
    private StockDetailView orderListener = new StockDetailView() {
        @Override
        public void onLoadingStarted() {
            mirovelStateLayout.showProgressOverContent();
        }

        @Override
        public void onStockDetailLoaded(TradeStockDetail detail) {

        }

        // Hands the new detail to the form, whose price list then backs the price picker. The
        // form's price is then moved with applyNextPrice for BUY orders and applyPreviousPrice for
        // any other action. The price label shows the result, and the code label is rebuilt as
        // code, a dot and serial code.
        @Override
        public void onStockDetailUpdated(TradeStockDetail detail) {
            mirovelStateLayout.showContent();
            textView_stockCode.setText(detail.getCode() + "." + detail.getSerialCode());
            textView_stockGroup.setText(detail.getStockGroupType());
            getForm().setStockDetail(detail);

            if (presenter.getOrderModel().getOrder().getBuySellType() == OrderAction.BUY) {
                presenter.getOrderModel().applyNextPrice();
            } else {
                presenter.getOrderModel().applyPreviousPrice();
            }

            textView_price.setText(presenter.getOrderModel().getPrice().getDisplay());
        }

        @Override
        public void onErrorReceived(ErrorCode errorCode) {
            // On error the overlay is dropped and the fields keep their values.
            mirovelStateLayout.showContent();
        }
    };

    /**
     * Receives order presenter callbacks: symbol lookup, element states, validation messages and
     * order results.
     */
    private StockOrderView symbolListener = new StockOrderView() {
        @Override
        public void onSymbolNotFound() {

        }

        // Starts detail loading for the order's symbol and resumes depth updates; helper must
        // already be assigned.
        @Override
        public void showSymbol(Symbol symbol) {
            helper.loadSymbol(symbol);
            helper.resumeDepth();
        }

        // Both progress callbacks show the content and then the session-expired prompt.
        @Override
        public void hideProgress() {
            mirovelStateLayout.showContent();
            showSessionExpired();
        }

        @Override
        public void showProgress() {
            mirovelStateLayout.showContent();
            showSessionExpired();
        }

        // Covers the content with the progress overlay.
        @Override
        public void clearForm() {
            mirovelStateLayout.showProgressOverContent();
        }

        @Override
        public void showOrderDialog(FormElement formElement, boolean isRequired, boolean isChanged) {

            // Only changed elements are applied. An id other than the five listed leaves every
            // container untouched.
            if (isChanged) {
                switch (formElement.getId()) {
                    case "ELEMENT_STOCK":
                        setGroupState(linearLayout_stockContainer, formElement.getState());
                        break;
                    case "ELEMENT_PRICE":
                        setGroupState(linearLayout_priceContainer, formElement.getState());
                        break;
                    case "ELEMENT_AMOUNT":
                        setGroupState(linearLayout_amountContainer, formElement.getState());
                        break;
                    case "ELEMENT_ORDER_TYPE":
                        setGroupState(linearLayout_orderTypeContainer, formElement.getState());
                        break;
                    case "ELEMENT_VALIDITY":
                        setGroupState(linearLayout_validityTypeContainer, formElement.getState());
                        break;
                }
            }

        }

        @Override
        public void showBuyAndSellTypes(List<String> listTypes, List<String> parameters) {
            // Each parameter becomes a line with a "- " prefix, and the lines are joined without a
            // trailing newline. For example, two codes give "- first" and "- second" on separate
            // lines. An empty list shows an empty alert.
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < parameters.size(); ++i) {
                stringBuilder.append("- ").append(ValidationMessages.getMessage(getContext(), parameters.get(i)));

                if (i != parameters.size() - 1) {
                    stringBuilder.append("\n");
                }
            }


            showAlertMessage(stringBuilder.toString());
        }

        @Override
        public void showBuyTypes(List<String> listTypes) {
            // When there are messages they are shown first, and the summary confirmation follows
            // only on Onayla. When there are none, the confirmation opens at once.
            if (listTypes.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();

                for (int i = 0; i < listTypes.size(); ++i) {
                    stringBuilder.append(ValidationMessages.getMessage(getContext(), listTypes.get(i)));

                    if (i != listTypes.size() - 1) {
                        stringBuilder.append("\n");
                    }
                }

                dialog().alert().content(stringBuilder.toString())
                        .positive("Onayla", dialogInterface -> {
                            logoutAndResetHistory();
                        })
                        .negative(R.string.Vazgec).show();
            } else {
                logoutAndResetHistory();
            }
        }

        @Override
        public void showPriceMessage(ModifyOrderRequest modifyOrderRequest, String message) {
            // Once the message is dismissed, navigation goes to DailyOrdersScreen with
            // FORCE_REFRESH set to true.
            mirovelStateLayout.showContent();

            dialog().alert()
                    .title(R.string.VakifBank)
                    .content(message)
                    .positive(R.string.Tamam)
                    .onDismiss(dialog -> {
                        history().goTo(DailyOrdersScreen.class).withExtraBoolean("FORCE_REFRESH", true).fromStack().remove().commit();
                    }).show();

        }

        @Override
        public void showPriceRangeMessage(ModifyOrderRequest modifyOrderRequest, String errorCode, String message) {
            // Range errors go to the shared service-error handling with the server's code and
            // message.
            mirovelStateLayout.showContent();
            handleServiceError(errorCode, message);
        }

        @Override
        public void showOrderResult(ErrorCode errorCode) {
            // Order failures drop the overlay and show the failure dialog for the given code.
            mirovelStateLayout.showContent();
            showFailureDialog(errorCode);
        }
    };


    public StockModifyScreen(ScreenProperties properties, Bundle arguments) {
        super(properties, arguments);

        // Binding must happen before the toolbar setup and the container calls, because they use
        // the bound views.
        setContentAndBind(R.layout.screen_stock_modify);
        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        mirovelStateLayout.showContent();

        // All inputs start disabled; showOrderDialog enables those the presenter does not mark as
        // DISABLED.
        linearLayout_stockContainer.setContentEnabled(false);
        linearLayout_amountContainer.setContentEnabled(false);
        linearLayout_priceContainer.setContentEnabled(false);
        linearLayout_orderTypeContainer.setContentEnabled(false);
        linearLayout_validityTypeContainer.setContentEnabled(false);


        // Both extras are required. Without them the screen shows a disabled, empty form and no
        // presenter is created.
        if (arguments != null &&
                arguments.containsKey("EXTRAS_STOCK_DAILY_ORDER") &&
                arguments.containsKey("EXTRAS_STOCK_ORDER_MODIFY_TYPE")) {

            StockDailyOrder dailyOrder = Parcels.unwrap(arguments.getParcelable("EXTRAS_STOCK_DAILY_ORDER"));
            ModifyType modifyType = (ModifyType) arguments.getSerializable("EXTRAS_STOCK_ORDER_MODIFY_TYPE");

            // Any modify type other than price, amount or validity is treated as cancellation,
            // which also restyles the submit button.
            if (modifyType == ModifyType.MOD_PRICE) {
                mirovelToolbar.setTitle(R.string.Fiyat_Duzelt);
            } else if (modifyType == ModifyType.MOD_AMOUNT) {
                mirovelToolbar.setTitle(R.string.Adet_Duzelt);
            } else if (modifyType == ModifyType.MOD_VALIDITY) {
                mirovelToolbar.setTitle(R.string.Gecerlilik_Duzelt);
            } else {
                mirovelToolbar.setTitle(R.string.Emir_Iptal);
                textView_edit.setText(R.string.Iptal);
                textView_edit.setBackgroundResource(R.drawable.shaoe_red_gradient);
            }

            // The presenter must exist before getForm is called, because getForm reads its order
            // model.
            presenter = StockOrderPresenter2.create(com.mirovel.android.vakifbank.order.validation.DailyOrderSummaryFactory.create(symbolListener, dailyOrder, modifyType));

            // The form is filled from the order before the first checkOrder, so element states
            // reflect the existing values.
            getForm().fillFromOrder(dailyOrder);

            presenter.checkOrder();

            textView_stockCode.setText(getForm().getStockDetail().getDisplay());
            // The group text is a blank placeholder until onStockDetailUpdated fills it.
            textView_stockGroup.setText(" ");
            textView_stockGroup.setVisibility(View.VISIBLE);

            textView_orderType.setText(dailyOrder.getStockOrderType().getName());
            textView_price.setText(getForm().getPrice().getDisplay());
            textView_validityType.setText(dailyOrder.getValidityType().getName());
            // The field starts at the order's remaining amount. Setting the text fires
            // onAmountChanged, which writes the amount into the form.
            editText_amount.setText(String.valueOf(dailyOrder.getRemainingAmount()));

            // helper is assigned before selectSymbol so that showSymbol, which dereferences it,
            // can run whenever the presenter calls it.
            helper = StockDetailPresenter.create(this, orderListener);
            presenter.selectSymbol(dailyOrder);

        }

    }


    /**
     * Shows the form's order details; only the positive button calls submitOrder.
     */
    private void logoutAndResetHistory() {
        dialog().map().title(R.string.Islem_Onayi)
                .addItems(getForm().buildDetails())
                .positive(R.string.Onayla, (dialogInterface) -> {
                    presenter.submitOrder();
                })
                .negative(R.string.Vazgec).show();
    }


    /**
     * The cast relies on the presenter's order model being a StockOrderSummary, and presenter must
     * be set.
     */
    protected StockOrderSummary getForm() {
        return (StockOrderSummary) presenter.getOrderModel();
    }

    // region Controls

    @OnTextChanged(R.id.screenStockModify_editText_amount)
    public void onAmountChanged(CharSequence charSequence) {
        // A null sequence is parsed as "0"; every text change updates the form's amount.
        getForm().setAmount(NumberUtilities.parseInt(charSequence != null ? charSequence.toString() : "0"));
    }

    @OnFocusChange(R.id.screenStockModify_editText_amount)
    public void onAmountFocusChanges(boolean hasFocus) {
        // Gaining focus clears the field, which fires onAmountChanged with empty text, so the user
        // starts from a blank amount.
        if (hasFocus) {
            editText_amount.setText(null);
        }
    }

    @OnClick(R.id.screenStockModify_textView_edit)
    public void onEditButtonClick() {
        presenter.validateOrder();
    }

    @OnClick(R.id.screenStockModify_linearLayout_priceContainer)
    public void onPriceClick() {

        // The price dialog opens only after stock detail has supplied a non-empty price list;
        // until then, taps do nothing.
        if (getForm().getStockDetail() != null && getForm().getStockDetail().getPriceList().size() > 0) {
            dialog().list(TradePrice.class)
                    .title(R.string.Fiyat_Seciniz)
                    .items(getForm().getStockDetail().getPriceList(), TradePrice::getDisplay, getForm()::isPriceSelected)
                    .onItemClick((dialogInterface, tradePrice, i) -> {
                        // setPrice comes before checkOrder so the check sees the chosen price.
                        getForm().setPrice(tradePrice);

                        presenter.checkOrder();

                        LogFacade.info("StockModifyScreen", "Price: " + tradePrice.getValue());
                        textView_price.setText(tradePrice.getDisplay());
                    })
                    .positive(R.string.Vazgec).show();
        }
    }

    @OnClick(R.id.screenStockModify_linearLayout_validityTypeContainer)
    public void onValidityTypeClick() {
        // Choices come from the presenter. The chosen type is written to the form and label before
        // checkOrder re-evaluates the order.
        dialog().list(StockValidityType.class)
                .title(R.string.Gecerlilik_Seciniz)
                .items(presenter.getValidityTypes(), TradeModelType::getName)
                .onItemClick((dialogInterface, tradeModelType, i) -> {
                    getForm().setValidityType(tradeModelType);
                    textView_validityType.setText(tradeModelType.getName());
                    presenter.checkOrder();
                })
                .positive(R.string.Vazgec).show();
    }



    // endregion

    private void setGroupState(TouchableGroup touchableGroup, com.mirovel.android.core.modulestrade.model.Visibility visibility) {
        // Any visibility other than DISABLED enables the group, including null.
        if (visibility == com.mirovel.android.core.modulestrade.model.Visibility.DISABLED) {
            touchableGroup.setContentEnabled(false);
        } else {
            touchableGroup.setContentEnabled(true);
        }
    }
}
