/*
 * Registers the order form's field checks by overriding addValidationRules of the VIOP form base
 * class. Each block gets a builder from newValidationRuleBuilder, adds one or more conditions on
 * form element keys, optionally a fallback condition on another element, sets a name and calls
 * apply(). The first five rules test a single required field, while the rest test the selected
 * price, validity or order type keys and place the requirement on price, condition price, end
 * date, order type or validity in the fallback. Instances are made through create(), which
 * OrderValidationRulesFactory calls.
 */
package com.mirovel.android.vakifbank.order.validation;

import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.ValidationRule.ValidationRuleBuilder;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.ViopOrderForm2;

public class OrderValidationRules extends ViopOrderForm2 {

    protected OrderValidationRules(TradeDefinitions definitions, TradeSession session) {
        super(definitions, session);
    }

    public static OrderValidationRules create(TradeDefinitions definitions, TradeSession session) {

        return new OrderValidationRules(definitions, session);

    }

    /**
     * Each block asks for its own builder instead of sharing one, so conditions added in one block
     * stay with that block's rule.
     */
    @Override
    protected void addValidationRules() {

        // Sembol boş geçilemez.
        {
            // The first five rules carry only a condition and no fallback, each one naming in its
            // rule name the field its condition tests.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_CONTRACT", Conditions.isEmpty());
            validationRuleBuilder.setName("SYMBOL_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        // Miktar, 0 ve boş gönderilemez.
        {
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // isZeroOrEmpty catches both a blank amount and an amount of 0, unlike the isEmpty
            // checks on the other required fields.
            validationRuleBuilder.addCondition("ELEMENT_AMOUNT", Conditions.isZeroOrEmpty());
            validationRuleBuilder.setName("AMOUNT_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        // Geçerlilik süresi seçilmemişse emir gönderilemez.
        {
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.isEmpty());
            validationRuleBuilder.setName("VALIDITY_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        // Emir tipi seçilmediyse emir gönderilemiyor.
        {
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.isEmpty());
            validationRuleBuilder.setName("ORDER_TYPE_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        // Fiyat tipi seçilmediyse emir gönderilemiyor.
        {
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.isEmpty());
            validationRuleBuilder.setName("PRICE_TYPE_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        // Fiyat tipi PYS, EİF ve PYL dışında ve geçerlilik süresi TAR ve IKG dışında ise fiyat zorunludur.
        {
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // All five conditions name excluded values, so this rule covers a price type outside
            // PYS, EIF and PYL only while the validity is neither TAR nor IKG; the two blocks
            // after it cover TAR and IKG separately with the same positive price requirement.
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.TAR.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.notContains(ViopValidityType.IKG.getKey()));

            validationRuleBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
            validationRuleBuilder.setName("PRICE_TYPE_NOT_PYS_AND_PRICE_TYPE_EIF_PRICE_MUST_NOT_NULL");
            validationRuleBuilder.apply();
        }

        // Fiyat tipi PYS, EİF ve PYL dışında ve geçerlilik süresi TAR ise fiyat zorunludur.
        {
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()));
            // Worked case: a price type outside PYS, EIF and PYL with validity TAR fails the
            // previous rule's notContains TAR test, so only this rule asks for a positive price;
            // with IKG the next rule does the same, and together the three rules reach every
            // validity for those price types.
            validationRuleBuilder.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.TAR.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
            validationRuleBuilder.setName("VALIDITY_TAR_PRICE_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        // Fiyat tipi PYS, EİF ve PYL dışında ve geçerlilik süresi IKG ise fiyat zorunludur.
        {
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYS.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.EIF.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.notContains(ViopPriceType.PYL.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.IKG.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
            validationRuleBuilder.setName("VALIDITY_IKG_PRICE_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        {// SAR emrinde koşul fiyatı 0 olamaz.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // Only the order type is tested, so the positive condition price applies to a SAR
            // order whatever its price type or validity.
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_CONDITION_PRICE", Conditions.isPositiveNumber());
            validationRuleBuilder.setName("ORDER_TYPE_SAR_PRICE_CANNOT_BE_ZERO");
            validationRuleBuilder.apply();
        }

        {// Geçerlilik Süresi TARihe kadar olduğunda tarih sahası boş geçilemez.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // Whatever the price type, a TAR validity needs a non-empty end date, while the TAR
            // price rule above applies only outside PYS, EIF and PYL.
            validationRuleBuilder.addCondition("ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.TAR.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_END_DATE", Conditions.isNotEmpty());
            validationRuleBuilder.setName("VALIDITY_TAR_DATE_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        {// Fiyat tipi PYS seçilmişse fiyat boş geçilir.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // The positive-price rules exclude PYS, EIF and PYL through notContains, so a PYS or
            // EIF order meets only this zero-or-empty rule or its EIF twin and the two price
            // demands never apply together; a PYL order gets no price rule in this method.
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty());
            validationRuleBuilder.setName("PRICE_TYPE_PYS_PRICE_MUST_NULL");
            validationRuleBuilder.apply();
        }

        {// Fiyat tipi EİF seçilmişse fiyat boş geçilir.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));

            validationRuleBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty());
            validationRuleBuilder.setName("PRICE_TYPE_EIF_PRICE_MUST_NULL");
            validationRuleBuilder.apply();
        }

        {// Fiyat tipi “EİF” seçilmiş ve Emir Tipi GİE seçilmişse Geçerlilik Süresi GÜN olmalıdır.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // Four blocks cover each pairing of price type EIF or PYS with order type GIE or KIE,
            // every one requiring GUN validity; each pairing gets its own block since, as the
            // block comments read them, all conditions of one rule must hold together.
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
            validationRuleBuilder.addFallbackCondition(
                    "ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            validationRuleBuilder.setName("PRICE_TYPE_EIF_ORDER_TYPE_GIE_VALIDITY_MUST_GUN");
            validationRuleBuilder.apply();
        }

        {// Fiyat tipi PYS seçilmiş ve Emir Tipi GİE seçilmişse Geçerlilik Süresi GÜN olmalıdır.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.GIE.getKey()));
            validationRuleBuilder.addFallbackCondition(
                    "ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            validationRuleBuilder.setName("PRICE_TYPE_PYS_ORDER_TYPE_GIE_VALIDITY_MUST_GUN");
            validationRuleBuilder.apply();
        }

        {// Fiyat tipi “EİF” seçilmiş ve Emir Tipi KIE seçilmişse Geçerlilik Süresi GÜN olmalıdır.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.EIF.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
            validationRuleBuilder.addFallbackCondition(
                    "ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            validationRuleBuilder.setName("PRICE_TYPE_EIF_ORDER_TYPE_KIE_VALIDITY_MUST_GUN");
            validationRuleBuilder.apply();
        }

        {// Fiyat tipi PYS seçilmiş ve Emir Tipi KIE seçilmişse Geçerlilik Süresi GÜN olmalıdır.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.KIE.getKey()));
            validationRuleBuilder.addFallbackCondition(
                    "ELEMENT_VALIDITY_TYPE", Conditions.contains(ViopValidityType.GUN.getKey()));
            validationRuleBuilder.setName("PRICE_TYPE_PYS_ORDER_TYPE_KIE_VALIDITY_MUST_GUN");
            validationRuleBuilder.apply();
        }

        {// Fiyat tipi PYS seçilmiş ise Emir Tipi KPY seçilemez.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // This rule has no order type condition, so a PYS price type alone is enough to put
            // the KPY exclusion on the order type field.
            validationRuleBuilder.addCondition("ELEMENT_PRICE_TYPE", Conditions.contains(ViopPriceType.PYS.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_ORDER_TYPE", Conditions.notContains(ViopOrderType.KPY.getKey()));
            validationRuleBuilder.setName("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE");
            validationRuleBuilder.apply();
        }

        {// SAR emrinde koşul fiyatı 0 olamaz.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_CONDITION_PRICE", Conditions.isPositiveNumber());
            validationRuleBuilder.setName("ORDER_TYPE_SAR_PRICE_CANNOT_BE_ZERO");
            validationRuleBuilder.apply();
        }

        {// SAR emrinde koşul fiyatı 0 olamaz.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_CONDITION_PRICE", Conditions.isPositiveNumber());
            validationRuleBuilder.setName("ORDER_TYPE_SAR_PRICE_CANNOT_BE_ZERO");
            validationRuleBuilder.apply();
        }

        {// SAR emrinde koşul sözleşmesi boş geçilemez.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            // Unlike the condition price, which must be a positive number, the condition contract
            // here and the condition type below only need to be non-empty for a SAR order.
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_CONDITION_CONTRACT", Conditions.isNotEmpty());
            validationRuleBuilder.setName("ORDER_TYPE_SAR_CONDITION_CONTRACT_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

        {// SAR emrinde koşul tipi boş geçilemez.
            ValidationRuleBuilder validationRuleBuilder = newValidationRuleBuilder();
            validationRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(ViopOrderType.SAR.getKey()));
            validationRuleBuilder.addFallbackCondition("ELEMENT_CONDITION_TYPE", Conditions.isNotEmpty());
            validationRuleBuilder.setName("ORDER_TYPE_SAR_CONDITION_TYPE_CANNOT_BE_NULL");
            validationRuleBuilder.apply();
        }

    }

}
