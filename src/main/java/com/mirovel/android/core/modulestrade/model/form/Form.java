/*
 * Holds a form's elements by id together with its rules: validation rules in one list, and
 * disable, hide and value-update rules grouped per target element id. Builders obtained from the
 * new...Builder methods register finished rules back through the protected add methods.
 * FormCheckRunnable reads the elements and rule maps to compute states, values and validation
 * results. The trade definitions and session passed at construction are only stored and returned.
 */
package com.mirovel.android.core.modulestrade.model.form;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form Nesne Modeli
 */
public class Form {

    private TradeDefinitions dataSource;

    private TradeSession context;

    /**
     * Keyed by element id; the rule maps below use the same ids as keys.
     */
    private Map<String, FormElement> elements;

    private List<ValidationRule> validationRules;

    private Map<String, List<DisableRule>> disableRules;

    private Map<String, List<HideRule>> hideRules;

    private Map<String, List<ValueUpdate>> valueUpdates;

    protected Form(TradeDefinitions dataSource, TradeSession context) {
        this.dataSource = dataSource;
        this.context = context;
        this.elements = new HashMap<>();
        this.validationRules = new ArrayList<>();
        this.disableRules = new HashMap<>();
        this.hideRules = new HashMap<>();
        this.valueUpdates = new HashMap<>();
    }

    /**
     * Throws IllegalStateException for an unknown code, so a rule condition that names a missing
     * element aborts the check run.
     */
    public FormElement getElement(String elementCode) {
        FormElement formElement = elements.get(elementCode);
        if (formElement == null) {
            throw new IllegalStateException("Form element <" + elementCode + "> not found on the form");
        }
        return formElement;
    }

    /**
     * A missing element throws, while a present element with no value returns null.
     */
    public String getElementValue(String elementCode) {
        FormElement formElement = elements.get(elementCode);
        if (formElement == null) {
            throw new IllegalStateException("Form element <" + elementCode + "> not found on the form");
        }
        return formElement.getValue();
    }

    public ValidationRule.ValidationRuleBuilder newValidationRuleBuilder() {
        return new ValidationRule.ValidationRuleBuilder(this);
    }

    public ValueUpdate.ValueUpdateBuilder newValueUpdateBuilder() {
        return new ValueUpdate.ValueUpdateBuilder(this);
    }

    public Map<String, List<DisableRule>> getDisableRules() {
        return disableRules;
    }

    public Map<String, FormElement> getElements() {
        return elements;
    }

    public Map<String, List<HideRule>> getHideRules() {
        return hideRules;
    }

    public TradeDefinitions getDataSource() {
        return dataSource;
    }

    public TradeSession getContext() {
        return context;
    }

    public List<ValidationRule> getValidationRules() {
        return validationRules;
    }

    public Map<String, List<ValueUpdate>> getValueUpdates() {
        return valueUpdates;
    }

    /**
     * Only stores the value; dependent states and values change only when a FormCheckRunnable runs
     * in CHECK mode.
     */
    public void setElementValue(String elementCode, String value) {
        FormElement formElement = getElement(elementCode);
        formElement.setValue(value);
    }

    /**
     * An element whose id is already present replaces the earlier one.
     */
    public void addElement(FormElement formElement) {
        elements.put(formElement.getId(), formElement);
    }

    public HideRule.HideRuleBuilder newHideRuleBuilder() {
        return new HideRule.HideRuleBuilder(this);
    }

    /**
     * Rules accumulate per key in insertion order; computeElementStates stops at the first rule
     * that disables the element.
     */
    protected void addDisableRule(String key, DisableRule disableRule) {
        List<DisableRule> rule = disableRules.get(key);
        if (rule == null) {
            rule = new ArrayList<>();
        }

        rule.add(disableRule);
        disableRules.put(key, rule);
    }


    protected void addHideRule(String key, HideRule hideRule) {
        List<HideRule> rule = hideRules.get(key);
        if (rule == null) {
            rule = new ArrayList<>();
        }

        rule.add(hideRule);
        hideRules.put(key, rule);
    }

    /**
     * Several updates may target one element; in a check run each matching update is applied in
     * this order, so the last match sets the value.
     */
    protected void addValueUpdate(String key, ValueUpdate valueUpdate) {
        List<ValueUpdate> update = valueUpdates.get(key);
        if (update == null) {
            update = new ArrayList<>();
        }

        update.add(valueUpdate);
        valueUpdates.put(key, update);
    }

    /**
     * Validation rules are not keyed; they are evaluated in insertion order and a name is reported
     * at most once per result list.
     */
    protected void addValidationRule(ValidationRule validationRule) {
        validationRules.add(validationRule);
    }

    public DisableRule.DisableRuleBuilder newDisableRuleBuilder() {
        return new DisableRule.DisableRuleBuilder(this);
    }

}
