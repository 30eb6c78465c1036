/*
 * Pairs a form element id with a condition; rule evaluation looks up that element's current value
 * and passes it to the condition's test.
 */
package com.mirovel.android.core.modulestrade.model.form;

public class ConditionEntry {

    private String key;
    private Conditions.Condition condition;

    protected ConditionEntry(String key, Conditions.Condition condition) {
        this.key = key;
        this.condition = condition;
    }

    /**
     * Used by the rule builders' addCondition methods.
     */
    public static ConditionEntry of(String key, Conditions.Condition condition) {
        return new ConditionEntry(key, condition);
    }

    public Conditions.Condition getCondition() {
        return condition;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "";
    }
}
