/*
 * Models a form for modifying or deleting an existing order as a set of keyed string elements, and
 * adds to it hide, disable, validation and value-update rules chosen by the modify mode. The
 * constructor registers every element before any rule that names it, and then the rules.
 * setDailyOrder fills the elements and the typed fields from an existing order. The getters turn
 * element strings back into type objects through the data source. buildRequest and
 * getDisplayFields read both the elements and the daily order, so setDailyOrder must run before
 * either is called.
 */
package app.trade.order.viop;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContractDetail;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.DisableRule;
import com.mirovel.android.core.modulestrade.model.form.Form;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.HideRule;
import com.mirovel.android.core.modulestrade.model.form.ValidationRule;
import com.mirovel.android.core.modulestrade.model.form.ValueUpdate;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyAction;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.NumberUtilities;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps typed objects (price, condition price, condition symbol, end date, contract) next to their
 * string elements; setters and update-rule actions keep the two in step, and getters for those
 * objects return the cached field, not a parse of the element.
 */
public class ViopOrderForm extends Form {

    /**
     * Set only by setDailyOrder; buildRequest and getDisplayFields dereference it, so it must be
     * set before they run.
     */
    protected ViopDailyOrder dailyOrder;
    protected TradeContractDetail contractDetail;
    protected Symbol symbol;
    /**
     * Typed mirror of ELEMENT_PRICE, cleared by the PYS/EIF update actions and filled from the
     * last trade price by the LMT update rule.
     */
    protected TradePrice price;
    /**
     * Typed mirror of ELEMENT_CONDITION_PRICE; getDisplayFields shows the condition rows only
     * while this is non-null, and it is nulled when the order type stops being SAR.
     */
    protected TradePrice conditionPrice;
    /**
     * Cached end date, kept apart from the ELEMENT_END_DATE string; the non-TAR update rule nulls
     * both.
     */
    protected CalendarDate endDate;
    /**
     * Chooses which rule sets the constructor registers; must not be null, since addModeFields
     * switches on it and a switch on a null enum throws NullPointerException.
     */
    protected ModifyAction mode;
    /**
     * Captured once at construction and used only to decide whether the after-hours element is
     * hidden; the element's own "1"/"0" value, read by isAfterHoursSession, is separate state.
     */
    private boolean afterHoursSession;

    /**
     * The order of steps matters: mode and afterHoursSession must be assigned before the add
     * methods read them, and the elements must be registered before any rule refers to their keys.
     */
    protected ViopOrderForm(TradeDefinitions tradeDefinitions, TradeSession tradeSession, ModifyAction mode) {
        super(tradeDefinitions, tradeSession);


        this.mode = mode;
        // With no selected trader the session is treated as a regular one, so the after-hours
        // element gets hidden.
        this.afterHoursSession = tradeSession.getLastSelectedTrader() != null && tradeSession.getLastSelectedTrader().isAfterHoursSession();

        addDefaultElements();
        addAfterHoursDefault();
        addModeFields();
        addModifyUpdateRules();

        addModifyValidationRules();


    }


    /**
     * Plain factory that runs the full constructor, so the returned form already carries every
     * rule for the given mode.
     */
    public static ViopOrderForm create(TradeDefinitions tradeDefinitions, TradeSession tradeSession, ModifyAction mode) {
        return new ViopOrderForm(tradeDefinitions, tradeSession, mode);
    }

    /**
     * Each parse method maps an element's stored key string back to a type object by looking it up
     * in the data source's list for that type.
     */
    private ViopConditionType parseConditionType(String type) {
        return getDataSource().getViopConditionTypes().findByKey(type);
    }

    private ViopOrderType parseOrderType(String type) {
        return getDataSource().getViopOrderTypes().findByKey(type);
    }

    private ViopPriceType parsePriceType(String type) {
        return getDataSource().getViopPriceTypes().findByKey(type);
    }

    private ViopValidityType parseValidityType(String type) {
        return getDataSource().getViopValidityTypes().findByKey(type);
    }

    /**
     * Registers the 21 element keys that every rule, getter and buildRequest looks up by name; a
     * key dropped here breaks every lookup of it elsewhere in the class. The OLD_ and _2/_3
     * elements only hold snapshots of the original order that setDailyOrder writes.
     */
    protected void addDefaultElements() {
        addElement(FormElement.create("ELEMENT_CONTRACT"));
        addElement(FormElement.create("ELEMENT_REF_NO"));
        addElement(FormElement.create("ELEMENT_ORDER_NO"));
        addElement(FormElement.create("ELEMENT_BUY_SELL_TYPE"));
        addElement(FormElement.create("ELEMENT_ORDER_DATE"));
        addElement(FormElement.create("ELEMENT_PRICE"));
        addElement(FormElement.create("ELEMENT_AMOUNT"));
        addElement(FormElement.create("ELEMENT_PRICE_TYPE"));
        addElement(FormElement.create("ELEMENT_CONDITION_PRICE"));
        addElement(FormElement.create("ELEMENT_ORDER_TYPE"));
        addElement(FormElement.create("ELEMENT_VALIDITY_TYPE"));
        addElement(FormElement.create("ELEMENT_END_DATE"));
        addElement(FormElement.create("ELEMENT_CONDITION_TYPE"));
        addElement(FormElement.create("ELEMENT_CONDITION_CONTRACT"));
        addElement(FormElement.create("ELEMENT_CONDITION_SERIAL_CODE"));
        addElement(FormElement.create("ELEMENT_OLD_PRICE"));
        addElement(FormElement.create("ELEMENT_OLD_AMOUNT"));
        addElement(FormElement.create("ELEMENT_OLD_VALIDITY"));
        addElement(FormElement.create("ELEMENT_AMOUNT_2"));
        addElement(FormElement.create("ELEMENT_AMOUNT_3"));
        addElement(FormElement.create("ELEMENT_AFTER_HOURS_SESSION"));
    }

    /**
     * Registers a hide rule with no conditions on the after-hours element, only when the session
     * was not an after-hours one at construction time.
     */
    protected void addAfterHoursDefault() {
        if (!this.afterHoursSession) {
            HideRule.HideRuleBuilder afterHoursRule = newHideRuleBuilder();
            afterHoursRule.withNegatedKey("ELEMENT_AFTER_HOURS_SESSION");
            afterHoursRule.apply();
        }
    }

    /**
     * Registers validation rules only in modify mode. Read with their names and the Turkish notes,
     * rules with conditions alone describe an error state, such as an empty contract. Rules with a
     * fallback use their conditions as the trigger, and the fallback states what the fallback
     * field must satisfy once triggered. Several rules share one name, so they report the same
     * message.
     */
    public void addModifyValidationRules() {

        //Sembol alanı boş olamaz
        if (ModifyAction.MOD_MODIFY.equals(mode)) {

            ValidationRule.ValidationRuleBuilder symbolRequired = newValidationRuleBuilder();
            symbolRequired.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
            symbolRequired.setName("SYMBOL_CANNOT_BE_NULL");
            symbolRequired.apply();

            //Emir miktarı sıfır olamaz.
            ValidationRule.ValidationRuleBuilder amountRequired = newValidationRuleBuilder();
            amountRequired.addCondition("ELEMENT_AMOUNT", Conditions.isZeroOrEmpty());
            amountRequired.setName("AMOUNT_CANNOT_BE_NULL");
            amountRequired.apply();

            //Geçerlilik emir değiştir için boş olamaz
            ValidationRule.ValidationRuleBuilder validityTypeRequired = newValidationRuleBuilder();
            validityTypeRequired.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.isEmpty());
            validityTypeRequired.setName("VALIDITY_CANNOT_BE_NULL");
            validityTypeRequired.apply();

            //Emir Tipi emir değiştir için boş olamaz
            ValidationRule.ValidationRuleBuilder orderTypeRequired = newValidationRuleBuilder();
            orderTypeRequired.addCondition("ELEMENT_ORDER_TYPE", Conditions.isEmpty());
            orderTypeRequired.setName("ORDER_TYPE_CANNOT_BE_NULL");
            orderTypeRequired.apply();


            //Fiyat Tipi emir değiştir için boş olamaz
            ValidationRule.ValidationRuleBuilder priceTypeRequired = newValidationRuleBuilder();
            priceTypeRequired.addCondition("ELEMENT_PRICE_TYPE", Conditions.isEmpty());
            priceTypeRequired.setName("PRICE_TYPE_CANNOT_BE_NULL");
            priceTypeRequired.apply();

            //Fiyat Tipi PYS, EIF ve PYL olmadığı, geçerlilik tipi TAR ve IKG olmadığı durumlarda fiyat sıfır olamaz.
            ValidationRule.ValidationRuleBuilder priceInputRequired = newValidationRuleBuilder();
            // This rule and the TAR and IKG rules below share the same three price-type exclusions
            // and differ only by validity, so together they cover every validity. Any price type
            // other than PYS, EIF or PYL needs a positive price: LMT with GUN hits this rule, LMT
            // with TAR hits the next one, and a price of 0 fails either way.
            priceInputRequired.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()));
            priceInputRequired.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()));
            priceInputRequired.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()));

            priceInputRequired.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()));
            priceInputRequired.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.IKG.getKey()));
            priceInputRequired.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
            priceInputRequired.setName("PRICE_TYPE_NOT_PYS_AND_PRICE_TYPE_EIF_PRICE_MUST_NOT_NULL");
            priceInputRequired.apply();


            //VALIDITY_TYPE == TAR ise fiyata bakılmalı
            ValidationRule.ValidationRuleBuilder priceInputRequiredValTar = newValidationRuleBuilder();
            priceInputRequiredValTar.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()));
            priceInputRequiredValTar.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()));
            priceInputRequiredValTar.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()));


            priceInputRequiredValTar.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.TAR.getKey()));
            priceInputRequiredValTar.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
            priceInputRequiredValTar.setName("VALIDITY_TAR_PRICE_CANNOT_BE_NULL");
            priceInputRequiredValTar.apply();

            //VALIDITY_TYPE == IKG ise fiyata bakılmalı
            ValidationRule.ValidationRuleBuilder priceInputRequiredValIkg = newValidationRuleBuilder();
            priceInputRequiredValIkg.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()));
            priceInputRequiredValIkg.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()));
            priceInputRequiredValIkg.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()));


            priceInputRequiredValIkg.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.IKG.getKey()));
            priceInputRequiredValIkg.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
            priceInputRequiredValIkg.setName("VALIDITY_IKG_PRICE_CANNOT_BE_NULL");
            priceInputRequiredValIkg.apply();

            //Emir tipi SAR ise şart fiyatı 0 olamaz
            ValidationRule.ValidationRuleBuilder priceInputRequiredOrTypSar = newValidationRuleBuilder();
            // A SAR order needs a positive condition price; the update rules clear that price
            // whenever the order type is not SAR, so the rule only ever sees it for SAR.
            priceInputRequiredOrTypSar.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()));
            priceInputRequiredOrTypSar.addFallbackCondition("ELEMENT_CONDITION_PRICE", Conditions.isPositiveNumber());
            priceInputRequiredOrTypSar.setName("ORDER_TYPE_SAR_PRICE_CANNOT_BE_ZERO");
            priceInputRequiredOrTypSar.apply();

            //Geçerlilik Tipi TAR ise geçerlilik sonu boş olamaz
            ValidationRule.ValidationRuleBuilder endDateRequired = newValidationRuleBuilder();
            // A TAR validity needs an end date; for every other validity the update rule empties
            // the date instead.
            endDateRequired.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.TAR.getKey()));
            endDateRequired.addFallbackCondition("ELEMENT_END_DATE", Conditions.isNotEmpty());
            endDateRequired.setName("VALIDITY_TAR_DATE_CANNOT_BE_NULL");
            endDateRequired.apply();

            //Fiyat Tipi PYS ise fiyat sıfır veya boş olmalı
            ValidationRule.ValidationRuleBuilder pricePysFallback = newValidationRuleBuilder();
            // Together with the EIF rule below, this requires the price to be zero or empty for
            // PYS and EIF price types. The matching update rules empty the price for those types,
            // so these rules normally pass.
            pricePysFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pricePysFallback.addFallbackCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty());
            pricePysFallback.setName("PRICE_TYPE_PYS_PRICE_MUST_NULL");
            pricePysFallback.apply();

            //Fiyat Tipi EIF ise fiyat sıfır veya boş olmalı
            ValidationRule.ValidationRuleBuilder priceEifFallback = newValidationRuleBuilder();
            priceEifFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            priceEifFallback.addFallbackCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty());
            priceEifFallback.setName("PRICE_TYPE_EIF_PRICE_MUST_NULL");
            priceEifFallback.apply();

            //Fiyat Tipi EIF, Emir Tipi GIE ise geçerlilik tipi GUN olmalı
            ValidationRule.ValidationRuleBuilder eifGieFallback = newValidationRuleBuilder();
            // The four rules for EIF/PYS crossed with GIE/KIE all require GUN validity. The update
            // rules force GUN for the same combinations, and the disable rules in addModeFields
            // lock the validity element for them.
            eifGieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            eifGieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
            eifGieFallback.addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            eifGieFallback.setName("PRICE_TYPE_EIF_ORDER_TYPE_GIE_VALIDITY_MUST_GUN");
            eifGieFallback.apply();

            //Fiyat Tipi PYS, Emir Tipi GIE ise geçerlilik tipi GUN olmalı
            ValidationRule.ValidationRuleBuilder pysGieFallback = newValidationRuleBuilder();
            pysGieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pysGieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
            pysGieFallback.addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            pysGieFallback.setName("PRICE_TYPE_PYS_ORDER_TYPE_GIE_VALIDITY_MUST_GUN");
            pysGieFallback.apply();

            //Fiyat Tipi EIF, Emir Tipi KIE ise geçerlilik tipi GUN olmalı
            ValidationRule.ValidationRuleBuilder eifKieFallback = newValidationRuleBuilder();
            eifKieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            eifKieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
            eifKieFallback.addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            eifKieFallback.setName("PRICE_TYPE_EIF_ORDER_TYPE_KIE_VALIDITY_MUST_GUN");
            eifKieFallback.apply();

            //Fiyat Tipi PYS, Emir Tipi KIE ise geçerlilik tipi GUN olmalı
            ValidationRule.ValidationRuleBuilder pysKieFallback = newValidationRuleBuilder();
            pysKieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pysKieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
            pysKieFallback.addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            pysKieFallback.setName("PRICE_TYPE_PYS_ORDER_TYPE_KIE_VALIDITY_MUST_GUN");
            pysKieFallback.apply();

            //Fiyat Tipi PYS, Geçerlilik tipi KIE veya GIE olmalı
            ValidationRule.ValidationRuleBuilder pysKieGieFallbackForTar = newValidationRuleBuilder();
            // The next three rules share one name and keep a PYS price type away from TAR, IKG
            // and, except under GIE or KIE order types, GUN. Tracing: PYS+GIE+GUN skips the GUN
            // rule because of the order-type exclusion and passes the GIE rule above, while PYS
            // with another order type and GUN validity fails.
            pysKieGieFallbackForTar.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pysKieGieFallbackForTar.addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()));
            pysKieGieFallbackForTar.setName("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE");
            pysKieGieFallbackForTar.apply();

            //Fiyat Tipi PYS, Geçerlilik tipi KIE veya GIE olmalı
            ValidationRule.ValidationRuleBuilder pysKieGieFallbackForGun = newValidationRuleBuilder();
            pysKieGieFallbackForGun.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pysKieGieFallbackForGun.addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.GIE.getKey()));
            pysKieGieFallbackForGun.addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.KIE.getKey()));
            pysKieGieFallbackForGun.addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.GUN.getKey()));
            pysKieGieFallbackForGun.setName("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE");
            pysKieGieFallbackForGun.apply();

            //Fiyat Tipi PYS, Geçerlilik tipi KIE veya GIE olmalı
            ValidationRule.ValidationRuleBuilder pysKieGieFallbackForIkg = newValidationRuleBuilder();
            pysKieGieFallbackForIkg.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pysKieGieFallbackForIkg.addFallbackCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.IKG.getKey()));
            pysKieGieFallbackForIkg.setName("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE");
            pysKieGieFallbackForIkg.apply();

            //Eski geçerlilik tipi GUN ise KIE veya GIE'ye değiştirilemez
            ValidationRule.ValidationRuleBuilder validityTypeGunChange = newValidationRuleBuilder();
            // ELEMENT_OLD_VALIDITY holds the original order's validity, written by setDailyOrder.
            // Changing a GUN order to KIE here, or to GIE in the next rule, fails.
            validityTypeGunChange.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.KIE.getKey()));
            validityTypeGunChange.addFallbackCondition("ELEMENT_OLD_VALIDITY", Conditions.notContains(ViopValidityType.GUN.getKey()));
            validityTypeGunChange.setName("VALIDITY_GUN_CANNOT_BE_CHANGED_TO_KIE_OR_GIE");
            validityTypeGunChange.apply();


            ValidationRule.ValidationRuleBuilder validityTypeGieChange = newValidationRuleBuilder();
            validityTypeGieChange.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GIE.getKey()));
            validityTypeGieChange.addFallbackCondition("ELEMENT_OLD_VALIDITY", Conditions.notContains(ViopValidityType.GUN.getKey()));
            validityTypeGieChange.setName("VALIDITY_GUN_CANNOT_BE_CHANGED_TO_KIE_OR_GIE");
            validityTypeGieChange.apply();

        }
    }

    /**
     * Registers value-update rules only in modify mode. Where an action is attached, it nulls or
     * refills the matching typed field, so getters and getDisplayFields agree with the element
     * strings after an automatic change.
     */
    public void addModifyUpdateRules() {
        if (ModifyAction.MOD_MODIFY.equals(mode)) {

            ValueUpdate.ValueUpdateBuilder clearPrice2 = newValueUpdateBuilder();
            // Leaving SAR clears both the condition price and the condition contract, with their
            // typed fields, so buildRequest sends no leftover condition data for a non-SAR order.
            clearPrice2.addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.SAR.getKey()));
            clearPrice2.withConstantValue("ELEMENT_CONDITION_PRICE", null);
            clearPrice2.withAction(() -> conditionPrice = null);
            clearPrice2.apply();


            ValueUpdate.ValueUpdateBuilder clearConditionalSymbol = newValueUpdateBuilder();
            clearConditionalSymbol.addCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.SAR.getKey()));
            clearConditionalSymbol.withConstantValue("ELEMENT_CONDITION_CONTRACT", null);
            clearConditionalSymbol.withAction(() -> symbol = null);
            clearConditionalSymbol.apply();

            ValueUpdate.ValueUpdateBuilder conditionalOrderCondition = newValueUpdateBuilder();
            // Switching to SAR with no condition type chosen defaults the condition type to the
            // NORMAL key; an existing choice is left alone because of the isEmpty condition.
            conditionalOrderCondition.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()));
            conditionalOrderCondition.addCondition("ELEMENT_CONDITION_TYPE", Conditions.isEmpty());
            conditionalOrderCondition.withConstantValue("ELEMENT_CONDITION_TYPE", ViopConditionType.NORMAL.getKey());
            conditionalOrderCondition.apply();

            ValueUpdate.ValueUpdateBuilder clearEndDate = newValueUpdateBuilder();
            // Any validity other than TAR empties the end date and its cached field, which keeps
            // the TAR end-date validation and the date row in getDisplayFields consistent.
            clearEndDate.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()));
            clearEndDate.withEmptyValue("ELEMENT_END_DATE");
            clearEndDate.withAction(() -> endDate = null);
            clearEndDate.apply();


            // PYS, and EIF in the next rule, empty the price and null the cached price, so
            // getDisplayFields drops the price row for them.
            ValueUpdate.ValueUpdateBuilder priceEmptyPrice = newValueUpdateBuilder();
            priceEmptyPrice.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            priceEmptyPrice.withEmptyValue("ELEMENT_PRICE");
            priceEmptyPrice.withAction(() -> price = null);
            priceEmptyPrice.apply();

            ValueUpdate.ValueUpdateBuilder priceEiFEmptyPrice = newValueUpdateBuilder();
            priceEiFEmptyPrice.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            priceEiFEmptyPrice.withEmptyValue("ELEMENT_PRICE");
            priceEiFEmptyPrice.withAction(() -> price = null);
            priceEiFEmptyPrice.apply();

            // These four rules set validity to GUN for the EIF/PYS with GIE/KIE combinations,
            // which the validation rules then require.
            ValueUpdate.ValueUpdateBuilder eifGieFallback = newValueUpdateBuilder();
            eifGieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            eifGieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
            eifGieFallback.withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey());
            eifGieFallback.apply();


            ValueUpdate.ValueUpdateBuilder pysGieFallback = newValueUpdateBuilder();
            pysGieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pysGieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
            pysGieFallback.withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey());
            pysGieFallback.apply();


            ValueUpdate.ValueUpdateBuilder eifKieFallback = newValueUpdateBuilder();
            eifKieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            eifKieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
            eifKieFallback.withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey());
            eifKieFallback.apply();


            ValueUpdate.ValueUpdateBuilder pysKieFallback = newValueUpdateBuilder();
            pysKieFallback.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            pysKieFallback.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
            pysKieFallback.withConstantValue("ELEMENT_VALIDITY_TYPE", ViopValidityType.GUN.getKey());
            pysKieFallback.apply();

            // For an LMT price type with a zero or empty price, the price is filled from the
            // contract's last trade price, and that price is also cached in the price field.
            // Example: with a last trade price of value 12.5 the element becomes
            // String.valueOf(12.5). Without a contract detail or a last trade price, the supplier
            // returns null and the cached price stays as it was.
            ValueUpdate.ValueUpdateBuilder lmtPriceChange = newValueUpdateBuilder();
            lmtPriceChange.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.LMT.getKey()));
            lmtPriceChange.addCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty());
            lmtPriceChange.withValueSupplier("ELEMENT_PRICE", () -> {
                TradePrice tp = contractDetail != null && contractDetail.getLastTradePrice() != null ? contractDetail.getLastTradePrice() : null;
                if (tp != null) {
                    price = tp;
                }
                return tp != null ? String.valueOf(tp.getValue()) : null;
            });
            lmtPriceChange.apply();

        }
    }

    /**
     * True only when the element holds exactly "1"; null, "0" or anything else gives false. This
     * reflects the value set through setAfterHoursSession or setDailyOrder, not the session flag
     * from construction.
     */
    public Boolean isAfterHoursSession() {
        String value = getElement("ELEMENT_AFTER_HOURS_SESSION").getValue();
        return value != null && value.equals("1");

    }

    /**
     * Keeps the cached price and ELEMENT_PRICE in step; null clears both.
     */
    public void setPrice(TradePrice price) {
        this.price = price;
        setElementValue("ELEMENT_PRICE", price == null ? null : String.valueOf(price.getValue()));
    }

    /**
     * Builds labelled rows for showing the order, in a LinkedHashMap so the rows keep this
     * insertion order. It needs contractDetail and dailyOrder to be set. Optional rows are added
     * only when their data is present: price when non-null, the three condition rows for SAR with
     * a condition price, the date for TAR with an end date, and the after-hours row when the
     * element is "1".
     */
    public Map<String, String> getDisplayFields() {
        Map<String, String> map = new LinkedHashMap<>();
        //Form alanlarını toplulaştır dön.
        map.put("Sözleşme", getContractDetail().getCode());
        map.put("Emir", this.dailyOrder.getBuySellType().getCode());
        if (getPrice() != null) {
            map.put("Fiyat", getPrice().getDisplay());
        }
        map.put("Adet", String.valueOf(getAmount()));
        map.put("Emir Tipi", getOrderType().getName());
        // getOrderType and getValidityType parse on every call, so these checks see the current
        // element values, including changes made by update rules.
        if (getOrderType() == ViopOrderType.SAR && getConditionPrice() != null) {
            map.put("Akt. Sözleşmesi", getSymbol().getCode());
            map.put("Akt. Şartı", getConditionType().getName());
            map.put("Akt. Fiyatı", getConditionPrice().getDisplay());
        }
        map.put("Geçerlilik", getValidityType().getName());
        map.put("Fiyat Tipi", getPriceType().getName());

        if (getValidityType() == ViopValidityType.TAR && getEndDate() != null) {
            map.put("Tarih", DateUtils.format(this.getEndDate(), "DD.MM.YYYY"));
        }

        if (isAfterHoursSession()) {
            map.put("Akşam Seansı", "Evet");
        }

        return map;
    }

    /**
     * Parses the amount string on each call, so it reflects edits to ELEMENT_AMOUNT made through
     * setAmount or the form.
     */
    public Integer getAmount() {
        return NumberUtilities.parseInt(getElementValue("ELEMENT_AMOUNT"));
    }

    /**
     * Returns the condition symbol that setDailyOrder takes from the order, not the main contract;
     * it is nulled when the order type leaves SAR.
     */
    public Symbol getSymbol() {
        return symbol;
    }

    public TradePrice getConditionPrice() {
        return conditionPrice;
    }

    /**
     * Like the other type getters below, this looks up the current element key in the data source
     * on every call instead of caching the result.
     */
    public ViopConditionType getConditionType() {
        return parseConditionType(getElementValue("ELEMENT_CONDITION_TYPE"));
    }

    public TradeContractDetail getContractDetail() {
        return contractDetail;
    }

    /**
     * Returns the cached date that setEndDate, setDailyOrder and the non-TAR update action
     * maintain, not a parse of ELEMENT_END_DATE.
     */
    public CalendarDate getEndDate() {
        return endDate;
    }

    public ViopOrderType getOrderType() {
        return parseOrderType(getElementValue("ELEMENT_ORDER_TYPE"));
    }

    public TradePrice getPrice() {
        return price;
    }

    public ViopPriceType getPriceType() {
        return parsePriceType(getElementValue("ELEMENT_PRICE_TYPE"));
    }

    public ViopValidityType getValidityType() {
        return parseValidityType(getElementValue("ELEMENT_VALIDITY_TYPE"));
    }

    public ViopDailyOrder getDailyOrder() {
        return dailyOrder;
    }

    public ModifyAction getMode() {
        return mode;
    }

    /**
     * Copies the raw element strings, including any values the update rules rewrote, into the
     * request, then fills dealer, execution and channel data from the daily order. It registers no
     * validation itself, and getDailyOrder must be non-null. The condition price goes to price2,
     * the order type to vobOrderType and the validity to vobSession.
     */
    public ViopOrderModifyRequest buildRequest() {
        ViopOrderModifyRequest viopOrderModifyRequest = new ViopOrderModifyRequest();
        viopOrderModifyRequest.setModifyType(mode);
        viopOrderModifyRequest.setStock(getElement("ELEMENT_CONTRACT").getValue());
        viopOrderModifyRequest.setRefNo(getElement("ELEMENT_REF_NO").getValue());
        viopOrderModifyRequest.setOrderNo(getElement("ELEMENT_ORDER_NO").getValue());
        viopOrderModifyRequest.setBuySell(getElement("ELEMENT_BUY_SELL_TYPE").getValue());
        viopOrderModifyRequest.setAmount(getElement("ELEMENT_AMOUNT").getValue());
        viopOrderModifyRequest.setPrice(getElement("ELEMENT_PRICE").getValue());
        viopOrderModifyRequest.setPrice2(getElement("ELEMENT_CONDITION_PRICE").getValue());
        viopOrderModifyRequest.setConditionStock(getElement("ELEMENT_CONDITION_CONTRACT").getValue());
        viopOrderModifyRequest.setConditionType(getElement("ELEMENT_CONDITION_TYPE").getValue());
        viopOrderModifyRequest.setConditionSerialCode(getElement("ELEMENT_CONDITION_SERIAL_CODE").getValue());
        viopOrderModifyRequest.setPriceType(getElement("ELEMENT_PRICE_TYPE").getValue());
        viopOrderModifyRequest.setVobOrderType(getElement("ELEMENT_ORDER_TYPE").getValue());
        viopOrderModifyRequest.setVobSession(getElement("ELEMENT_VALIDITY_TYPE").getValue());
        viopOrderModifyRequest.setOrderDate(getElement("ELEMENT_ORDER_DATE").getValue());
        viopOrderModifyRequest.setEndDate(getElement("ELEMENT_END_DATE").getValue());
        viopOrderModifyRequest.setOldAmount(getElement("ELEMENT_OLD_AMOUNT").getValue());
        viopOrderModifyRequest.setOldPrice(getElement("ELEMENT_OLD_PRICE").getValue());
        viopOrderModifyRequest.setAmount2(getElement("ELEMENT_AMOUNT_2").getValue());
        viopOrderModifyRequest.setAmount3(getElement("ELEMENT_AMOUNT_3").getValue());

        viopOrderModifyRequest.setDealerCode(getDailyOrder().getDealerCode());
        viopOrderModifyRequest.setInvestmentUnitNumber(getDailyOrder().getInvestmentUnitNumber());
        viopOrderModifyRequest.setExecutedPrice(getDailyOrder().getExecutedPrice());
        viopOrderModifyRequest.setExecutedAmount(getDailyOrder().getExecutedAmount() + "");
        viopOrderModifyRequest.setExecutedCommissionAmount(getDailyOrder().getExecutedCommissionAmount());
        viopOrderModifyRequest.setOrderAccountNo(getDailyOrder().getOrderAccountNo());
        viopOrderModifyRequest.setStatusCode(getDailyOrder().getBrokerStatusCode());
        viopOrderModifyRequest.setOwnerChannelCode(getDailyOrder().getOwnerChannelCode());
        viopOrderModifyRequest.setLastProcessDate(getDailyOrder().getLastProcessDate());
        viopOrderModifyRequest.setChannelCode(getDailyOrder().getChannelCode());
        viopOrderModifyRequest.setRefText(getDailyOrder().getRefText());
        viopOrderModifyRequest.setFocRefText(getDailyOrder().getFocRefText());
        viopOrderModifyRequest.setUnitNumber(getDailyOrder().getUnitNumber());
        viopOrderModifyRequest.setAfterHoursSessionType(getElement("ELEMENT_AFTER_HOURS_SESSION").getValue());

        return viopOrderModifyRequest;
    }


    /**
     * First registers disable rules, with no conditions, on seven elements for every mode, so
     * contract, order and price type, condition fields and after-hours cannot be edited. The
     * switch then adds rules for each mode. Delete locks the remaining value fields. Modify locks
     * the price for PYS/EIF/PYL, the validity for the combinations the update rules force to GUN,
     * and the end date outside TAR. Any other mode adds nothing further.
     */
    protected void addModeFields() {

        DisableRule.DisableRuleBuilder orderDirectionEnabler = newDisableRuleBuilder();
        orderDirectionEnabler.withNegatedKey("ELEMENT_CONTRACT");
        orderDirectionEnabler.apply();

        DisableRule.DisableRuleBuilder orderTypeEnabler = newDisableRuleBuilder();
        orderTypeEnabler.withNegatedKey("ELEMENT_ORDER_TYPE");
        orderTypeEnabler.apply();

        DisableRule.DisableRuleBuilder priceTypeEnabler = newDisableRuleBuilder();
        priceTypeEnabler.withNegatedKey("ELEMENT_PRICE_TYPE");
        priceTypeEnabler.apply();

        DisableRule.DisableRuleBuilder conditionalContract = newDisableRuleBuilder();
        conditionalContract.withNegatedKey("ELEMENT_CONDITION_CONTRACT");
        conditionalContract.apply();

        DisableRule.DisableRuleBuilder conditionalType = newDisableRuleBuilder();
        conditionalType.withNegatedKey("ELEMENT_CONDITION_TYPE");
        conditionalType.apply();

        DisableRule.DisableRuleBuilder price2Enabler = newDisableRuleBuilder();
        price2Enabler.withNegatedKey("ELEMENT_CONDITION_PRICE");
        price2Enabler.apply();

        DisableRule.DisableRuleBuilder afterHoursEnabler = newDisableRuleBuilder();
        afterHoursEnabler.withNegatedKey("ELEMENT_AFTER_HOURS_SESSION");
        afterHoursEnabler.apply();

        switch (mode) {
            case MOD_DELETE: {

                DisableRule.DisableRuleBuilder priceEnabler = newDisableRuleBuilder();
                priceEnabler.withNegatedKey("ELEMENT_PRICE");
                priceEnabler.apply();

                DisableRule.DisableRuleBuilder amountEnabler = newDisableRuleBuilder();
                amountEnabler.withNegatedKey("ELEMENT_AMOUNT");
                amountEnabler.apply();

                DisableRule.DisableRuleBuilder vobSessionEnabler = newDisableRuleBuilder();
                vobSessionEnabler.withNegatedKey("ELEMENT_VALIDITY_TYPE");
                vobSessionEnabler.apply();

                DisableRule.DisableRuleBuilder asHourEnabler = newDisableRuleBuilder();
                asHourEnabler.withNegatedKey("ELEMENT_AFTER_HOURS_SESSION");
                asHourEnabler.apply();

                DisableRule.DisableRuleBuilder tarDateEnabler = newDisableRuleBuilder();
                tarDateEnabler.withNegatedKey("ELEMENT_END_DATE");
                tarDateEnabler.apply();

                break;
            }

            // These conditional locks match the modify update rules: a field the rules set
            // automatically is also made read-only under the same conditions.
            case MOD_MODIFY: {

                DisableRule.DisableRuleBuilder priceDisablePys = newDisableRuleBuilder();
                priceDisablePys.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
                priceDisablePys.withKey("ELEMENT_PRICE");
                priceDisablePys.apply();

                DisableRule.DisableRuleBuilder priceDisableEif = newDisableRuleBuilder();
                priceDisableEif.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
                priceDisableEif.withKey("ELEMENT_PRICE");
                priceDisableEif.apply();

                DisableRule.DisableRuleBuilder pricePyl = newDisableRuleBuilder();
                pricePyl.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYL.getKey()));
                pricePyl.withKey("ELEMENT_PRICE");
                pricePyl.apply();

                DisableRule.DisableRuleBuilder vobSessionEnablerForEIF = newDisableRuleBuilder();
                vobSessionEnablerForEIF.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
                vobSessionEnablerForEIF.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
                vobSessionEnablerForEIF.withKey("ELEMENT_VALIDITY_TYPE");
                vobSessionEnablerForEIF.apply();

                DisableRule.DisableRuleBuilder vobSessionGieEnabler = newDisableRuleBuilder();
                vobSessionGieEnabler.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
                vobSessionGieEnabler.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
                vobSessionGieEnabler.withKey("ELEMENT_VALIDITY_TYPE");
                vobSessionGieEnabler.apply();

                DisableRule.DisableRuleBuilder vobSessionKieEifEnabler = newDisableRuleBuilder();
                vobSessionKieEifEnabler.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
                vobSessionKieEifEnabler.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
                vobSessionKieEifEnabler.withKey("ELEMENT_VALIDITY_TYPE");
                vobSessionKieEifEnabler.apply();

                DisableRule.DisableRuleBuilder vobSessionKiePysEnabler = newDisableRuleBuilder();
                vobSessionKiePysEnabler.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
                vobSessionKiePysEnabler.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
                vobSessionKiePysEnabler.withKey("ELEMENT_VALIDITY_TYPE");
                vobSessionKiePysEnabler.apply();

                DisableRule.DisableRuleBuilder tarDateNotTarDisabler = newDisableRuleBuilder();
                tarDateNotTarDisabler.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()));
                tarDateNotTarDisabler.withKey("ELEMENT_END_DATE");
                tarDateNotTarDisabler.apply();


                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the contract and writes its code into ELEMENT_CONTRACT; null clears both.
     */
    public void setContractDetail(TradeContractDetail contractDetail) {
        this.contractDetail = contractDetail;
        setElementValue("ELEMENT_CONTRACT", contractDetail == null ? null : contractDetail.getCode());
    }

    /**
     * The type setters below write only the element key, since the getters parse it back on
     * demand; null clears the element.
     */
    public void setAmount(Integer amount) {
        setElementValue("ELEMENT_AMOUNT", amount == null ? null : amount.toString());
    }

    public void setPriceType(ViopPriceType priceType) {
        setElementValue("ELEMENT_PRICE_TYPE", priceType == null ? null : priceType.getKey());
    }

    public void setOrderType(ViopOrderType orderType) {
        setElementValue("ELEMENT_ORDER_TYPE", orderType == null ? null : orderType.getKey());
    }

    public void setValidityType(ViopValidityType validityType) {
        setElementValue("ELEMENT_VALIDITY_TYPE", validityType == null ? null : validityType.getKey());
    }

    /**
     * Caches the date and writes its date-string form into ELEMENT_END_DATE; null clears both.
     */
    public void setEndDate(CalendarDate endDate) {
        this.endDate = endDate;
        setElementValue("ELEMENT_END_DATE", endDate == null ? null : DateUtils.toDateString(endDate));
    }

    /**
     * Writes "1" or "0", which isAfterHoursSession and buildRequest read back. It does not touch
     * the afterHoursSession field, so the hide rule registered at construction stays as it is.
     * Returns this so calls can be chained.
     */
    public ViopOrderForm setAfterHoursSession(boolean afterHoursSession) {
        if (afterHoursSession) {
            setElementValue("ELEMENT_AFTER_HOURS_SESSION", "1");
        } else {
            setElementValue("ELEMENT_AFTER_HOURS_SESSION", "0");
        }
        return this;
    }


    /**
     * Loads an existing order into the form: the typed fields first, then every element, the
     * after-hours flag and finally the cached end date. The order's price, condition price,
     * condition type, price type, order type and validity type are all dereferenced, so each must
     * be non-null.
     */
    public void setDailyOrder(ViopDailyOrder dailyOrder) {
        this.dailyOrder = dailyOrder;
        this.contractDetail = TradeContractDetail.createFromSymbol(dailyOrder.getSymbol());
        this.symbol = dailyOrder.getConditionSymbol();
        this.price = dailyOrder.getPrice();
        this.conditionPrice = dailyOrder.getConditionPrice();

        getElement("ELEMENT_CONTRACT").setValue(dailyOrder.getCode());
        getElement("ELEMENT_REF_NO").setValue(dailyOrder.getRefNo());
        getElement("ELEMENT_ORDER_NO").setValue(dailyOrder.getOrderNo());
        getElement("ELEMENT_BUY_SELL_TYPE").setValue(dailyOrder.getBuySellTypeKey());
        // Shows the remaining amount unless it is zero, when the full amount is shown instead.
        // Example: amount 10 with 4 remaining shows 4, and with 0 remaining shows 10.
        getElement("ELEMENT_AMOUNT").setValue(dailyOrder.getRemainingAmount() == 0 ? dailyOrder.getAmount() : dailyOrder.getRemainingAmount());
        getElement("ELEMENT_PRICE").setValue(dailyOrder.getPrice().getValue());
        getElement("ELEMENT_CONDITION_PRICE").setValue(dailyOrder.getConditionPrice().getValue());
        getElement("ELEMENT_CONDITION_CONTRACT").setValue(dailyOrder.getConditionContract());
        getElement("ELEMENT_CONDITION_TYPE").setValue(dailyOrder.getConditionType().getKey());
        getElement("ELEMENT_CONDITION_SERIAL_CODE").setValue(dailyOrder.getConditionContractSerialCode());
        getElement("ELEMENT_PRICE_TYPE").setValue(dailyOrder.getPriceType().getKey());
        getElement("ELEMENT_ORDER_TYPE").setValue(dailyOrder.getOrderType().getKey());
        getElement("ELEMENT_VALIDITY_TYPE").setValue(dailyOrder.getValidityType().getKey());
        getElement("ELEMENT_ORDER_DATE").setValue(DateUtils.toDateString(dailyOrder.getOrderTransactionDate()));
        getElement("ELEMENT_END_DATE").setValue(DateUtils.toDateString(dailyOrder.getTransactionEndDate()));
        // Snapshots of the original order: the old amount and price go into the request, and old
        // validity drives the GUN-to-KIE/GIE validation.
        getElement("ELEMENT_OLD_AMOUNT").setValue(dailyOrder.getRemainingAmount());
        getElement("ELEMENT_OLD_PRICE").setValue(dailyOrder.getPrice().getValue());
        getElement("ELEMENT_OLD_VALIDITY").setValue(dailyOrder.getValidityType().getKey());
        getElement("ELEMENT_AMOUNT_2").setValue(dailyOrder.getRemainingAmount());
        getElement("ELEMENT_AMOUNT_3").setValue(dailyOrder.getAmount());

        setAfterHoursSession(dailyOrder.getIsAfterHourSession());
        // Overrides the cached end date with the order's own date, matching the string written
        // into ELEMENT_END_DATE above.
        this.endDate = dailyOrder.getTransactionEndDate();

    }

    /**
     * Compares an outside price to the cached price when there is one, and otherwise to the
     * contract's last trade price. externalPrice must be non-null. With no cached price and no
     * last trade price the result is false, and with no cached price contractDetail must be set.
     */
    public boolean isPriceMatching(TradePrice externalPrice) {
        TradePrice cachedPrice = getPrice();
        if (cachedPrice != null) {
            return cachedPrice.getValue() == externalPrice.getValue();
        } else {
            return getContractDetail().getLastTradePrice() != null
                    && externalPrice.getValue() == getContractDetail().getLastTradePrice().getValue();
        }
    }


}
