/*
 * Models a VIOP order entry form on top of the Form base class. It declares fourteen named
 * elements that hold string values, then registers disable, hide, validation and value-update
 * rules that tie those elements together. Typed setters write both a cached object field
 * (contract, price, condition contract, condition price, end date) and the matching element
 * string, and value-update actions clear or refill those fields when other selections change. The
 * resolve methods pick starting values from stored form defaults and from the last selected
 * trader's lists. buildRequest and toDisplayMap read the final element values and fields to
 * produce the outgoing request and a labelled summary.
 */
package app.trade.order.viop;

import com.mirovel.android.core.configuration.model.ContractKind;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractDetail;
import com.mirovel.android.core.configuration.model.TradeStockDetail;
import com.mirovel.android.core.configuration.trademodel.feature.TradeModelType;
import com.mirovel.android.core.configuration.trademodel.feature.TradeTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.PriceType;
import com.mirovel.android.core.modulestrade.model.TradableInstrument;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.Form;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.FormValues;
import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.NumberUtilities;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViopOrderForm2 extends Form {

    /**
     * The selected main contract, kept in step with ELEMENT_CONTRACT and ELEMENT_CONTRACT_TYPE by
     * setContract. resolveTradePrice reads it to pick a starting price, and toDisplayMap reads its
     * code.
     */
    protected TradeContractDetail contract;

    /**
     * Price object behind ELEMENT_PRICE. It is set by setPrice or by the price auto-fill supplier,
     * and the PYS, EIF and PYL clearing actions set it to null. getPrice, toDisplayMap and
     * isPriceMatching read it, while buildRequest sends the element string instead.
     */
    protected TradePrice price;

    /**
     * Condition price object behind ELEMENT_CONDITION_PRICE. It is set by setConditionPrice or by
     * the supplier that fills it from computePrice, and it is set to null when the order type is
     * not SAR.
     */
    protected TradePrice conditionPrice;

    /**
     * Condition instrument, which may be a TradeContract or another TradableInstrument.
     * setConditionContract derives the condition code, serial code and contract type elements from
     * it, and computePrice reads its quotes.
     */
    protected TradableInstrument conditionContract;

    /**
     * Date behind ELEMENT_END_DATE, which holds it as a JSON date string. It is cleared whenever
     * the validity type is not TAR.
     */
    protected CalendarDate endDate;

    /**
     * Captured once at construction from the last selected trader, so later trader changes do not
     * add or remove the after-hours hide rule.
     */
    private boolean afterHoursEnabled;

    /**
     * Order matters here: afterHoursEnabled must be set before addAfterHoursElement reads it, and
     * addElements must run before any rule names an element. Because these protected hooks run
     * inside the constructor, a subclass override executes before that subclass's own field
     * initialisers, so it must not depend on them. A null last selected trader leaves after-hours
     * disabled.
     */
    protected ViopOrderForm2(TradeDefinitions context, TradeSession session) {
        super(context, session);
        this.afterHoursEnabled = session.getLastSelectedTrader() != null && session.getLastSelectedTrader().isAfterHoursSession();
        addElements();
        addAfterHoursElement();
        addPriceRules();
        addOnChangeActions();
        addValidationRules();
    }

    /**
     * Static factory that passes both arguments to the protected constructor; code outside the
     * package and its subclasses creates forms through this.
     */
    public static ViopOrderForm2 create(TradeDefinitions dataSource, TradeSession context) {
        return new ViopOrderForm2(dataSource, context);
    }

    /**
     * Returns the cached object rather than parsing ELEMENT_PRICE, so it reflects the last
     * setPrice call, auto-fill or clearing action.
     */
    public TradePrice getPrice() {
        return price;
    }

    /**
     * Looks up the current ELEMENT_PRICE_TYPE key in the data source's price type list on every
     * call; nothing is cached.
     */
    public ViopPriceType getPriceType() {
        return getPriceType(getElementValue("ELEMENT_PRICE_TYPE"));
    }

    /**
     * Same lookup as getPriceType, against the validity type list. toDisplayMap calls it twice and
     * reads its name without a null check.
     */
    public ViopValidityType getValidityType() {
        return getValidityType(getElementValue("ELEMENT_VALIDITY_TYPE"));
    }

    /**
     * Disable rules tie which inputs stay editable to the current selections. Price is locked for
     * PYS, EIF and PYL, matching the value-update actions that clear it and the validation rules
     * that require it to be zero or empty. Validity is locked for the four EIF/PYS with GIE/KIE
     * pairs, where on-change actions force it to GUN. End date is editable only under TAR, and the
     * three condition inputs only under SAR.
     */
    protected void addPriceRules() {
// PYS
        newDisableRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .withKey("ELEMENT_PRICE")
                .apply();
//eifPrice
        newDisableRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()))
                .withKey("ELEMENT_PRICE")
                .apply();
//PYl
        newDisableRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYL.getKey()))
                .withKey("ELEMENT_PRICE")
                .apply();

        //eif ve gie
        newDisableRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()))
                .withKey("ELEMENT_VALIDITY_TYPE")
                .apply();
        // pys ve gie
        newDisableRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()))
                .withKey("ELEMENT_VALIDITY_TYPE")
                .apply();
        //eif ve kie
        newDisableRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()))
                .withKey("ELEMENT_VALIDITY_TYPE")
                .apply();
        // pys ve kie
        newDisableRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()))
                .withKey("ELEMENT_VALIDITY_TYPE")
                .apply();
        //TAR degil ise End Date Duzenlenemez Editlenemez
        newDisableRuleBuilder()
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()))
                .withKey("ELEMENT_END_DATE")
                .apply();
        //ORDER TYPE != SAR ise akt fiyat, condition contract ve  condition type editlenemez
        newDisableRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.SAR.getKey()))
                .withKey("ELEMENT_CONDITION_PRICE")
                .apply();
        // This lock pairs with the on-change action that sets both this element and
        // conditionContract to null when the order type is not SAR.
        newDisableRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.SAR.getKey()))
                .withKey("ELEMENT_CONDITION_CONTRACT")
                .apply();
        // A validation rule also requires condition type under SAR, so the input is editable
        // exactly when it must be filled.
        newDisableRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.SAR.getKey()))
                .withKey("ELEMENT_CONDITION_TYPE")
                .apply();


    }

    /**
     * Registers the fourteen elements by key; every element that the rules, getters and
     * buildRequest name is registered here. ELEMENT_CONDITION_SERIAL_CODE is written only by
     * setConditionContract.
     */
    protected void addElements() {
        addElement(FormElement.create("ELEMENT_CONTRACT"));
        addElement(FormElement.create("ELEMENT_CONTRACT_TYPE"));
        addElement(FormElement.create("ELEMENT_PRICE"));
        addElement(FormElement.create("ELEMENT_AMOUNT"));
        addElement(FormElement.create("ELEMENT_ORDER_TYPE"));
        addElement(FormElement.create("ELEMENT_VALIDITY_TYPE"));
        addElement(FormElement.create("ELEMENT_END_DATE"));
        addElement(FormElement.create("ELEMENT_PRICE_TYPE"));
        addElement(FormElement.create("ELEMENT_CONDITION_PRICE"));
        addElement(FormElement.create("ELEMENT_CONDITION_TYPE"));
        addElement(FormElement.create("ELEMENT_CONDITION_CONTRACT"));
        addElement(FormElement.create("ELEMENT_CONDITION_CONTRACT_TYPE"));
        addElement(FormElement.create("ELEMENT_CONDITION_SERIAL_CODE"));
        addElement(FormElement.create("ELEMENT_AFTER_HOURS_SESSION"));
    }

    /**
     * When the last selected trader has no after-hours session, a hide rule keyed on the
     * after-hours element is registered. Otherwise no rule is added. isAfterHoursSession reads the
     * element in both cases.
     */
    protected void addAfterHoursElement() {
        if (!afterHoursEnabled) {
            newHideRuleBuilder().withNegatedKey("ELEMENT_AFTER_HOURS_SESSION")
                    .apply();
        }
    }

    /**
     * Each validation rule is named by its message key and pairs selecting conditions with an
     * optional fallback check on a target element. The three price rules together cover validity
     * other than TAR and IKG, TAR alone and IKG alone. For example, price type LMT with validity
     * GUN or TAR both require ELEMENT_PRICE to be a positive number, while PYS or EIF require it
     * to be zero or empty. Validity must be GUN for the four EIF/PYS and GIE/KIE pairs, matching
     * the forced value in addOnChangeActions.
     */
    protected void addValidationRules() {

        // The first five rules have no fallback: they fire when the element itself is empty or,
        // for amount, zero or empty. An amount of "0" therefore fails just as a blank one does.
        newValidationRuleBuilder().addCondition("ELEMENT_CONTRACT", Conditions.isEmpty())
                .setName("SYMBOL_CANNOT_BE_NULL")
                .apply();

        //Amount cannot be null
        newValidationRuleBuilder().addCondition("ELEMENT_AMOUNT", Conditions.isZeroOrEmpty())
                .setName("AMOUNT_CANNOT_BE_NULL").apply();

        //Validity cannot be Empty
        newValidationRuleBuilder().addCondition("ELEMENT_VALIDITY_TYPE", Conditions.isEmpty())
                .setName("VALIDITY_CANNOT_BE_NULL").apply();

        //OrderType cannot be Empty
        newValidationRuleBuilder().addCondition("ELEMENT_ORDER_TYPE", Conditions.isEmpty())
                .setName("ORDER_TYPE_CANNOT_BE_NULL").apply();

        //PriceType Cannot be Empty
        newValidationRuleBuilder().addCondition("ELEMENT_PRICE_TYPE", Conditions.isEmpty())
                .setName("PRICE_TYPE_CANNOT_BE_NULL").apply();

        // PriceType PYS, EIF, PYL degilse ve Validity TAR, IKG degilse Fiyat Bos olamaz
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()))
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()))
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()))
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.IKG.getKey()))
                .addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber())
                .setName("PRICE_TYPE_NOT_PYS_AND_PRICE_TYPE_EIF_PRICE_MUST_NOT_NULL")
                .apply();

        // Validity Tar Olursa Price Bos Olamaz
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()))
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()))
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.TAR.getKey()))
                .addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber())
                .setName("VALIDITY_TAR_PRICE_CANNOT_BE_NULL")
                .apply();
        // Validity Ikg Olursa Price Bos Olamaz
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()))
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()))
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.IKG.getKey()))
                .addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber())
                .setName("VALIDITY_IKG_PRICE_CANNOT_BE_NULL")
                .apply();
        // SAR sec ise Condition Price bos Olamaz
        newValidationRuleBuilder().addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()))
                .addFallbackCondition("ELEMENT_CONDITION_PRICE",Conditions.isPositiveNumber())
                .setName("ORDER_TYPE_SAR_PRICE_CANNOT_BE_ZERO")
                .apply();

        // Validity Degeri TAR ise EndDate Doldurulmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.TAR.getKey()))
                .addFallbackCondition("ELEMENT_END_DATE", Conditions.isNotEmpty())
                .setName("VALIDITY_TAR_DATE_CANNOT_BE_NULL")
                .apply();

        // PriceType Piyasa Seviyesi(PYS) seciliyse fiyat bos olmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addFallbackCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty())
                .setName("PRICE_TYPE_PYS_PRICE_MUST_NULL")
                .apply();
        // PriceType  Eif Seviyesi Olarak Duzenlendiyse fiyat bos olmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()))
                .addFallbackCondition("ELEMENT_PRICE",Conditions.isZeroOrEmpty())
                .setName("PRICE_TYPE_EIF_PRICE_MUST_NULL")
                .apply();

        // PriceType Eif Seviyesi Olarak Duzenlendiyse ve Order Type GİE seciliyse Valdity Mutlaka Gun Olmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()))
                .addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains((ViopValidityType.GUN.getKey())))
                .setName("PRICE_TYPE_EIF_ORDER_TYPE_GIE_VALIDITY_MUST_GUN")
                .apply();

        // PriceType Piyasa seviyesi seciliyse ve Order Type GIE seciliyse Valdity Mutlaka Gun olmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()))
                .addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains((ViopValidityType.GUN.getKey())))
                .setName("PRICE_TYPE_PYS_ORDER_TYPE_GIE_VALIDITY_MUST_GUN")
                .apply();
        // PriceType Eif seviyesi seciliyse ve orderType Kie seciliyse Valdity Mutlaka Gun olmak zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()))
                .addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains((ViopValidityType.GUN.getKey())))
                .setName("PRICE_TYPE_EIF_ORDER_TYPE_KIE_VALIDITY_MUST_GUN")
                .apply();
        // PriceType Piyasa seviyesi seciliyse ve OrderType Kie pys seciliyse Valdity Mutlaka Gun olmak zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()))
                .addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains((ViopValidityType.GUN.getKey())))
                .setName("PRICE_TYPE_PYS_ORDER_TYPE_KIE_VALIDITY_MUST_GUN")
                .apply();

        //PriceType  Piyasa seviyesi(PYS)  seciliyse Validity type Kie ya da Gie Olmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains((ViopValidityType.TAR.getKey())))
                .setName("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE")
                .apply();
        //PriceType  Piyasa seviyesi(PYS)  seciliyse Validity type Kie ya da Gie Olmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.GIE.getKey()))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.KIE.getKey()))
                .addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains((ViopValidityType.GUN.getKey())))
                .setName("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE")
                .apply();
        //PriceType  Piyasa seviyesi(PYS)  seciliyse Validity type Kie ya da Gie Olmak Zorunda
        newValidationRuleBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()))
                .addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains((ViopValidityType.IKG.getKey())))
                .setName("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE")
                .apply();
// ORDER TYPE SAR IKEN COND CONTRACT BOS OLAMAZ
        newValidationRuleBuilder().addCondition("ELEMENT_ORDER_TYPE",Conditions.contains(ViopOrderType.SAR.getKey()))
                .addFallbackCondition("ELEMENT_CONDITION_CONTRACT",Conditions.isNotEmpty())
                .setName("ORDER_TYPE_SAR_CONDITION_CONTRACT_CANNOT_BE_NULL")
                .apply();

// ORDER TYPE SAR IKEN COND TYPE BOS OLAMAZ
        newValidationRuleBuilder().addCondition("ELEMENT_ORDER_TYPE",Conditions.contains(ViopOrderType.SAR.getKey()))
                .addFallbackCondition("ELEMENT_CONDITION_TYPE",Conditions.isNotEmpty())
                .setName("ORDER_TYPE_SAR_CONDITION_TYPE_CANNOT_BE_NULL")
                .apply();

    }

    /**
     * Value-update rules keep dependent elements and cached fields consistent after a change.
     * Constant-value rules write a fixed string, often null, and their withAction lambda sets the
     * matching field to null so that object and element agree. Value-supplier rules compute the
     * string and may set a field as a side effect. Forcing validity to GUN for the EIF/PYS and
     * GIE/KIE pairs mirrors the locked validity input and the GUN validation rules.
     */
    protected void addOnChangeActions() {
//CONDITION_PRICE
        newValueUpdateBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.SAR.getKey()))
                .withConstantValue("ELEMENT_CONDITION_PRICE", (String) null)
                .withAction(
                        () -> conditionPrice = null
                )
                .apply();
// CONDITION_CONTRACT
        newValueUpdateBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.SAR.getKey()))
                .withConstantValue("ELEMENT_CONDITION_CONTRACT", (String) null)
                .withAction(
                        () -> conditionContract = null
                )
                .apply();
        //END DATE
        newValueUpdateBuilder()
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()))
                .withConstantValue("ELEMENT_END_DATE", (String) null)
                .withAction(
                        () -> {
                            // Setting endDate to null keeps getEndDate and toDisplayMap from
                            // reporting a date once validity is no longer TAR, matching the
                            // cleared element.
                            this.endDate = null;
                        }
                )
                .apply();
        //FIYAT TEMIZLE
        //PYS
        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains((ViopPriceType.PYS.getKey())))
                .withConstantValue("ELEMENT_PRICE", (String) null)
                .withAction(
                        () -> {
                            // Price is set to null here for PYS, and below for EIF and PYL, so
                            // getPrice returns null and toDisplayMap omits the price row for those
                            // price types.
                            this.price = null;
                        }
                )
                .apply();
        //EIF
        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains((ViopPriceType.EIF.getKey())))
                .withConstantValue("ELEMENT_PRICE", (String) null)
                .withAction(
                        () -> {
                            this.price = null;
                        }
                )
                .apply();
        //PYL
        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains((ViopPriceType.PYL.getKey())))
                .withConstantValue("ELEMENT_PRICE", (String) null)
                .withAction(
                        () -> {
                            // PYL is the third price type that locks, clears and requires an empty
                            // price; the three stay aligned across the disable, validation and
                            // update rules.
                            this.price = null;
                        }
                )
                .apply();



        // PriceType EIF ve OrderType GIE ise Validity Tipi GUN
        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains((ViopPriceType.EIF.getKey())))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains((ViopOrderType.GIE.getKey())))
                .withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey())
                .apply();
        // PriceType PYS seviyesi ve OrderType GIE ise Validity Tipi GUN
        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains((ViopPriceType.PYS.getKey())))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains((ViopOrderType.GIE.getKey())))
                .withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey())
                .apply();
        // PriceType EIF ve OrderType KIE ise Validity Tipi GUN
        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains((ViopPriceType.EIF.getKey())))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains((ViopOrderType.KIE.getKey())))
                .withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey())
                .apply();
        // PriceType PYS seviyesi ve OrderType KIE ise Validity Tipi GUN
        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains((ViopPriceType.PYS.getKey())))
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains((ViopOrderType.KIE.getKey())))
                .withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey())
                .apply();
// Fiyat set et.



        newValueUpdateBuilder()
                .addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.LMT.getKey()))
                .addCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty())
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains((ViopValidityType.TAR.getKey())))
                .addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains((ViopValidityType.IKG.getKey())))
                .withValueSupplier("ELEMENT_PRICE", () -> {
                    // Auto-fill applies only for LMT with an empty price and validity other than
                    // TAR or IKG. resolveTradePrice picks the main contract's buy, sell or last
                    // quote according to the stored ELEMENT_PRICE default.
                    TradePrice tradePrice = resolveTradePrice();
                    if (tradePrice != null) {
                        // Caching the chosen object in price keeps getPrice consistent with the
                        // text written to the element.
                        this.price = tradePrice;
                        // String.valueOf gives the Java text form of the numeric value, e.g. 12.5
                        // becomes "12.5", the same format setPrice writes.
                        return String.valueOf(tradePrice.getValue());
                    }
                    return null;
                })
                .apply();

        //ELEMENT_CONDITION_PRICE
        newValueUpdateBuilder()
                .addCondition("ELEMENT_CONDITION_CONTRACT", Conditions.isNotEmpty())
                .addCondition("ELEMENT_CONDITION_PRICE", Conditions.isZeroOrEmpty())
                .withValueSupplier("ELEMENT_CONDITION_PRICE", () -> {
                    // Fills the condition price from computePrice once a condition contract is
                    // present and no condition price is set. The object is cached in
                    // conditionPrice, which toDisplayMap needs before it shows the condition rows.
                    TradePrice tradePrice = computePrice();
                    if (tradePrice != null) {
                        this.conditionPrice = tradePrice;
                        return String.valueOf(tradePrice.getValue());
                    }
                    return null;
                })
                .apply();
        //ELEMENT_CONDITION_CONTRACT vadeli secimde Opsiyon
        newValueUpdateBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()))
                .addCondition("ELEMENT_CONTRACT_TYPE", Conditions.contains(ContractKind.VADELI.getCode()))
                .addCondition("ELEMENT_CONDITION_CONTRACT_TYPE", Conditions.contains(ContractKind.OPSIYON.getCode()))
                .withValueSupplier("ELEMENT_CONDITION_CONTRACT", () -> {
                    // Under SAR, a VADELI main contract paired with an OPSIYON condition contract
                    // has its condition contract cleared: the supplier returns null for the
                    // element and drops the cached object. The rule below covers the reverse
                    // pairing.
                    this.conditionContract = null;
                    return null;
                })
                .apply();
        //ELEMENT_CONDITION_CONTRACT opsiyon secimde Vadeli secimde
        newValueUpdateBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()))
                .addCondition("ELEMENT_CONTRACT_TYPE", Conditions.contains(ContractKind.OPSIYON.getCode()))
                .addCondition("ELEMENT_CONDITION_CONTRACT_TYPE", Conditions.contains(ContractKind.VADELI.getCode()))
                .withValueSupplier("ELEMENT_CONDITION_CONTRACT", () -> {
                    // Reverse case of the rule above: an OPSIYON main contract paired with a
                    // VADELI condition contract under SAR.
                    this.conditionContract = null;
                    return null;
                })
                .apply();
        //ELEMENT_CONDITION_CONTRACT_TYPE

        newValueUpdateBuilder()
                .addCondition("ELEMENT_CONDITION_CONTRACT", Conditions.isEmpty())
                .withConstantValue("ELEMENT_CONDITION_CONTRACT_TYPE", (String) null)
                .apply();
        //ELEMENT_CONTRACT_TYPE
        newValueUpdateBuilder()
                .addCondition("ELEMENT_CONTRACT", Conditions.isEmpty())
                .withConstantValue("ELEMENT_CONTRACT_TYPE", (String) null)
                .apply();


    }

    /**
     * Returns true only when the element holds exactly "1", the string setAfterHoursSession writes
     * for true. Null, "0" or any other value gives false, so the boxed result is never null.
     */
    public Boolean isAfterHoursSession() {
        FormElement element = getElement("ELEMENT_AFTER_HOURS_SESSION");
        String value = element.getValue();
        return value != null && value.equals("1");
    }

    /**
     * Keeps conditionPrice and ELEMENT_CONDITION_PRICE in step, and null clears both.
     * Double.toString produces the same text that String.valueOf does in setPrice, e.g. 7.25
     * becomes "7.25".
     */
    public ViopOrderForm2 setConditionPrice(TradePrice price) {
        this.conditionPrice = price;
        setElementValue("ELEMENT_CONDITION_PRICE", price == null ? null : Double.toString(price.getValue()));
        return this;
    }

    /**
     * These four lookups use the data source's type lists, whereas resolveConditionType and the
     * other resolve methods use the last selected trader's lists.
     */
    protected ViopConditionType getConditionType(String value) {
        return getDataSource().getViopConditionTypes().findByKey(value);
    }

    protected ViopOrderType getOrderType(String s) {
        return getDataSource().getViopOrderTypes().findByKey(s);
    }

    protected ViopPriceType getPriceType(String elementValue) {
        return getDataSource().getViopPriceTypes().findByKey(elementValue);
    }

    protected ViopValidityType getValidityType(String elementValue) {
        return getDataSource().getViopValidityTypes().findByKey(elementValue);
    }

    /**
     * Parses the amount from the stored form defaults, not from the current element;
     * getStoredAmount reads the element.
     */
    public Integer getDefaultAmount() {
        return NumberUtilities.parseInt(getParams().get("ELEMENT_AMOUNT"));
    }

    /**
     * Source of the stored defaults read by the resolve methods and computePrice. Its
     * ELEMENT_PRICE entry holds a PriceType code that selects which quote to use, not a price.
     */
    public FormValues getParams() {
        return getContext().getViopOrderFormDefaults();
    }

    /**
     * Parses the current ELEMENT_AMOUNT text, which setAmount writes with Integer.toString.
     */
    public Integer getStoredAmount() {
        return NumberUtilities.parseInt(getElementValue("ELEMENT_AMOUNT"));
    }

    public TradableInstrument getConditionContract() {
        return conditionContract;
    }

    /**
     * Returns the cached object; toDisplayMap uses a non-null value here as the gate for the
     * condition rows.
     */
    public TradePrice getConditionPriceValue() {
        return conditionPrice;
    }

    public ViopConditionType getConditionTypeValue() {
        return getConditionType(getElementValue("ELEMENT_CONDITION_TYPE"));
    }

    public TradeContractDetail getContract() {
        return this.contract;
    }

    public CalendarDate getEndDate() {
        return endDate;
    }

    /**
     * Looks up the element key on each call. toDisplayMap compares the result to ViopOrderType.SAR
     * with ==, so a match requires the lookup to return that same instance.
     */
    public ViopOrderType getOrderTypeValue() {
        return getOrderType(getElementValue("ELEMENT_ORDER_TYPE"));
    }

    /**
     * Null clears the field and both elements. Otherwise the contract code goes to
     * ELEMENT_CONTRACT and its future/option type goes to ELEMENT_CONTRACT_TYPE, which the
     * VADELI/OPSIYON clearing rules compare.
     */
    public ViopOrderForm2 setContract(TradeContractDetail contract) {
        this.contract = contract;
        setElementValue("ELEMENT_CONTRACT", contract == null ? null : contract.getCode());
        setElementValue("ELEMENT_CONTRACT_TYPE", contract != null ? contract.getFutureOpsiyonType() : null);
        return this;
    }

    /**
     * Keeps price and ELEMENT_PRICE in step, and null clears both.
     */
    public ViopOrderForm2 setPrice(TradePrice price) {
        this.price = price;
        setElementValue("ELEMENT_PRICE", price == null ? null : String.valueOf(price.getValue()));
        return this;
    }

    /**
     * Built entirely from element strings, not cached objects, so whatever the rules left in each
     * element is what gets sent. The order date is today's date as a JSON string via DateUtils,
     * and the buy/sell field takes the action's display name. The condition price goes to price2
     * and the validity type to the session field.
     */
    public NewViopOrderRequest buildRequest(OrderAction action) {
        return new NewViopOrderRequest()
                .setStock(getElement("ELEMENT_CONTRACT").getValue())
                .setBuySell(action.getDisplayName())
                .setAmount(getElement("ELEMENT_AMOUNT").getValue())
                .setPrice(getElement("ELEMENT_PRICE").getValue())
                .setPrice2(getElement("ELEMENT_CONDITION_PRICE").getValue())
                .setConditionStock(getElement("ELEMENT_CONDITION_CONTRACT").getValue())
                .setConditionType(getElement("ELEMENT_CONDITION_TYPE").getValue())
                .setConditionSerialCode(getElement("ELEMENT_CONDITION_SERIAL_CODE").getValue())
                .setPriceType(getElement("ELEMENT_PRICE_TYPE").getValue())
                .setVobOrderType(getElement("ELEMENT_ORDER_TYPE").getValue())
                .setVobSession(getElement("ELEMENT_VALIDITY_TYPE").getValue())
                .setOrderDate(DateUtils.toJsonString(DateUtils.today()))
                .setEndDate(getElement("ELEMENT_END_DATE").getValue())
                .setAfterHoursSessionType(getElement("ELEMENT_AFTER_HOURS_SESSION").getValue());
    }

    /**
     * Amount lives only in the element; no field caches it.
     */
    public ViopOrderForm2 setAmount(Integer amount) {
        setElementValue("ELEMENT_AMOUNT", amount == null ? null : amount.toString());
        return this;
    }

    /**
     * Price, order and validity types are stored only as keys; the disable, validation and update
     * rules registered in the constructor key off these strings.
     */
    public ViopOrderForm2 setPriceType(ViopPriceType priceType) {
        setElementValue("ELEMENT_PRICE_TYPE", priceType == null ? null : priceType.getKey());
        return this;
    }

    public ViopOrderForm2 setOrderType(ViopOrderType orderType) {
        setElementValue("ELEMENT_ORDER_TYPE", orderType == null ? null : orderType.getKey());
        return this;
    }

    public ViopOrderForm2 setValidityType(ViopValidityType validityType) {
        setElementValue("ELEMENT_VALIDITY_TYPE", validityType == null ? null : validityType.getKey());
        return this;
    }

    /**
     * End date is written as a JSON string via DateUtils, the same format buildRequest uses for
     * the order date.
     */
    public ViopOrderForm2 setEndDate(CalendarDate date) {
        this.endDate = date;
        setElementValue("ELEMENT_END_DATE", date == null ? null : DateUtils.toJsonString(date));
        return this;
    }

    /**
     * Sets the cached field and the condition code, serial code and contract type elements
     * together. A TradeContract supplies its own future/option type. Any other instrument is typed
     * by its code: "F_ABC" gives "F", while "XYZ" gives "O". A null contract or a null code writes
     * null.
     */
    public ViopOrderForm2 setConditionContract(TradableInstrument contract) {
        this.conditionContract = contract;
        setElementValue("ELEMENT_CONDITION_CONTRACT", contract == null ? null : contract.getCode());
        setElementValue("ELEMENT_CONDITION_SERIAL_CODE", contract == null ? null : contract.getSerialCode());
        if (contract != null && contract instanceof TradeContract) {
            setElementValue("ELEMENT_CONDITION_CONTRACT_TYPE", ((TradeContract) contract).getFutureOpsiyonType());
        } else if (contract != null && contract.getCode() != null) {
            setElementValue("ELEMENT_CONDITION_CONTRACT_TYPE", contract.getCode().startsWith("F_") ? "F" : "O");
        } else {
            setElementValue("ELEMENT_CONDITION_CONTRACT_TYPE", (String) null);
        }
        return this;
    }

    /**
     * Precondition: symbol must be non-null, since isViop is called on it. VIOP symbols become a
     * TradeContractDetail and others a TradeStockDetail, and either one becomes the condition
     * contract, not the main contract.
     */
    @Deprecated
    public ViopOrderForm2 setSymbol(Symbol symbol) {
        if (symbol.isViop()) {
            return this.setConditionContract(TradeContractDetail.createFromSymbol(symbol));
        }
        return this.setConditionContract(TradeStockDetail.createFromSymbol(symbol));
    }

    /**
     * A null condition type writes an empty string rather than null, unlike the other setters.
     */
    public ViopOrderForm2 setConditionType(ViopConditionType conditionType) {
        setElementValue("ELEMENT_CONDITION_TYPE", conditionType == null ? "" : conditionType.getKey());
        return this;
    }

    /**
     * Writes "1" or "0", which isAfterHoursSession reads back. buildRequest sends this string as
     * the after-hours session type.
     */
    public ViopOrderForm2 setAfterHoursSession(boolean afterHoursSession) {
        if (afterHoursSession) {
            setElementValue("ELEMENT_AFTER_HOURS_SESSION", "1");
        } else {
            setElementValue("ELEMENT_AFTER_HOURS_SESSION", "0");
        }
        return this;
    }

    /**
     * A LinkedHashMap keeps the labels in insertion order for display. Contract, order type,
     * validity type and price type must be set, because their codes and names are read without
     * null checks. Condition rows appear only for SAR with a cached condition price, and then also
     * need a condition contract and a condition type. The date row appears only for TAR with an
     * end date.
     */
    public Map<String, String> toDisplayMap(OrderAction orderAction) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Sözleşme", getContract().getCode());

        // Any action other than BUY, including null, shows the sell label.
        String oaction = orderAction == OrderAction.BUY ? "AL" : "SAT";
        map.put("Emir", oaction);
        if (getPrice() != null) {
            map.put("Fiyat", getPrice().getDisplay());
        }
        map.put("Adet", String.valueOf(getStoredAmount()));
        map.put("Emir Tipi", getOrderTypeValue().getName());
        if (getOrderTypeValue() == ViopOrderType.SAR && getConditionPriceValue() != null) {
            map.put("Akt. Sözleşmesi", getConditionContract().getCode());
            map.put("Akt. Şartı", getConditionTypeValue().getName());
            map.put("Akt. Fiyatı", getConditionPriceValue().getDisplay());

        }
        map.put("Geçerlilik", getValidityType().getName());
        map.put("Fiyat Tipi", getPriceType().getName());
        if (getValidityType() == ViopValidityType.TAR && getEndDate() != null) {
            map.put("Tarih", DateUtils.format(getEndDate(), "DD.MM.YYYY"));
        }
        if (isAfterHoursSession()) {
            map.put("Akşam Seansı", "Evet");
        }
        return map;
    }

    /**
     * Precondition: price must be non-null. The method compares against the cached price when one
     * exists, otherwise against the price resolveTradePrice would pick now. Values are compared
     * with ==, so only exact equality matches.
     */
    public boolean isPriceMatching(TradePrice price) {
        if (getPrice() != null) {
            return getPrice().getValue() == price.getValue();
        }
        return price.getValue() == resolveTradePrice().getValue();
    }

    /**
     * Chooses a quote for the condition contract. If the stored ELEMENT_PRICE default code is
     * BUY_PRICE it picks the buy quote, SELL_PRICE picks the sell quote, and any other code or a
     * missing chosen quote falls back to the last trade price. For example, SELL_PRICE with no
     * sell quote but a last price gives the last price. With no condition contract or no usable
     * quote, the result stays TradePrice.EMPTY.
     */
    public TradePrice computePrice() {
        TradePrice tradePrice = TradePrice.EMPTY;
        if (getConditionContract() != null) {
            PriceType price_type = PriceType.fromCode(getParams().get("ELEMENT_PRICE"));
            if (price_type == PriceType.BUY_PRICE && getConditionContract().getBuyTradePrice() != null) {
                tradePrice = getConditionContract().getBuyTradePrice();
            } else if (price_type == PriceType.SELL_PRICE && getConditionContract().getSellTradePrice() != null) {
                tradePrice = getConditionContract().getSellTradePrice();
            } else if (getConditionContract().getLastTradePrice() != null) {
                tradePrice = getConditionContract().getLastTradePrice();
            }
        }
        return tradePrice;
    }

    /**
     * Returns the trader's default condition type, or null when there is no last selected trader
     * or no list. Unlike the other resolve methods, it ignores the stored defaults.
     */
    public ViopConditionType resolveConditionType() {

        TradeTypeList<ViopConditionType> viopConditionTypes = getContext().getLastSelectedTrader() != null
                ? getContext().getLastSelectedTrader().getViopConditionTypes() : null;

        if (viopConditionTypes != null) {
            return viopConditionTypes.getDefault();
        }
        return null;
    }

    /**
     * Fallback chain where the first non-empty result wins: the stored default key found in the
     * trader's list, then the trader's default, then the trader's first entry, then KPY. With no
     * last selected trader, every trader step is skipped and the result is KPY.
     */
    public ViopOrderType resolveOrderType() {
        ViopOrderType orderType = ViopOrderType.EMPTY;
        String orderTypeRaw = getParams().get("ELEMENT_ORDER_TYPE");
        if (orderTypeRaw != null && orderTypeRaw.length() > 0 && getContext().getLastSelectedTrader() != null) {
            orderType = getContext().getLastSelectedTrader().getViopOrderTypes().findByKey(orderTypeRaw);
        }
        if (TradeModelType.isEmpty(orderType) && getContext().getLastSelectedTrader() != null) {
            orderType = getContext().getLastSelectedTrader().getViopOrderTypes().getDefault();
        }
        if (TradeModelType.isEmpty(orderType) && getContext().getLastSelectedTrader() != null) {
            orderType = getContext().getLastSelectedTrader().getViopOrderTypes().getFirst();
        }
        if (TradeModelType.isEmpty(orderType)) {
            orderType = ViopOrderType.KPY;
        }
        return orderType;
    }

    /**
     * Same chain for price types, ending at LMT, which is the price type that enables price
     * auto-fill.
     */
    public ViopPriceType resolvePriceType() {
        ViopPriceType priceType = ViopPriceType.EMPTY;
        String pricetyperaw = getParams().get("ELEMENT_PRICE_TYPE");
        if (pricetyperaw != null && pricetyperaw.length() > 0 && getContext().getLastSelectedTrader() != null) {
            priceType = getContext().getLastSelectedTrader().getViopPriceTypes().findByKey(pricetyperaw);
        }
        if (TradeModelType.isEmpty(priceType) && getContext().getLastSelectedTrader() != null) {
            priceType = getContext().getLastSelectedTrader().getViopPriceTypes().getDefault();
        }
        if (TradeModelType.isEmpty(priceType) && getContext().getLastSelectedTrader() != null) {
            priceType = getContext().getLastSelectedTrader().getViopPriceTypes().getFirst();
        }
        if (TradeModelType.isEmpty(priceType)) {
            priceType = ViopPriceType.LMT;
        }
        return priceType;
    }

    /**
     * Same quote selection as computePrice, applied to the main contract. Used by the price
     * auto-fill supplier and by isPriceMatching when no price is cached.
     */
    public TradePrice resolveTradePrice() {
        TradePrice tradeprice = TradePrice.EMPTY;
        if (getContract() != null) {
            PriceType price_type = PriceType.fromCode(getParams().get("ELEMENT_PRICE"));
            if (price_type == PriceType.BUY_PRICE && getContract().getBuyTradePrice() != null) {
                tradeprice = getContract().getBuyTradePrice();
            } else if (price_type == PriceType.SELL_PRICE && getContract().getSellTradePrice() != null) {
                tradeprice = getContract().getSellTradePrice();
            } else if (getContract().getLastTradePrice() != null) {
                tradeprice = getContract().getLastTradePrice();
            }
        }
        return tradeprice;

    }

    /**
     * Same chain for validity types, ending at GUN, which is also the validity forced for the
     * EIF/PYS and GIE/KIE pairs.
     */
    public ViopValidityType resolveValidityType() {
        ViopValidityType vopValidityType = ViopValidityType.EMPTY;
        String validitytyperaw = getParams().get("ELEMENT_VALIDITY_TYPE");
        if (validitytyperaw != null && validitytyperaw.length() > 0 && getContext().getLastSelectedTrader() != null) {

            vopValidityType = getContext().getLastSelectedTrader().getViopValidityTypes().findByKey(validitytyperaw);
        }
        if (TradeModelType.isEmpty(vopValidityType) && getContext().getLastSelectedTrader() != null) {
            vopValidityType = getContext().getLastSelectedTrader().getViopValidityTypes().getDefault();
        }
        if (TradeModelType.isEmpty(vopValidityType) && getContext().getLastSelectedTrader() != null) {
            vopValidityType = getContext().getLastSelectedTrader().getViopValidityTypes().getFirst();
        }
        if (TradeModelType.isEmpty(vopValidityType)) {
            vopValidityType = ViopValidityType.GUN;
        }
        return vopValidityType;
    }

}
