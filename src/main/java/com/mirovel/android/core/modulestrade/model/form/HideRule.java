/*
 * Describes when a form element is hidden: all listed conditions must hold, or, if built with
 * withNegatedKey, the element is hidden without any check. apply stores the rule on the form under
 * the target element id; FormCheckRunnable checks hide rules before disable rules, and a hidden
 * element is never marked disabled.
 */
package com.mirovel.android.core.modulestrade.model.form;

import java.util.ArrayList;
import java.util.List;

public class HideRule {

    private List<ConditionEntry> conditions;
    private boolean negated;

    public List<ConditionEntry> getConditions() {
        return conditions;
    }

    public boolean isNegated() {
        return negated;
    }

    private HideRule(HideRuleBuilder builder) {
        String label = builder.label;
        String key = builder.key;
        this.conditions = builder.conditions;
        this.negated = builder.negated;
    }

    public static class HideRuleBuilder {

        private String key;

        private String label;

        private boolean negated;

        private Form form;

        private List<ConditionEntry> conditions;

        public HideRuleBuilder(Form form) {
            this.form = form;
            this.conditions = new ArrayList<>();
        }

        /**
         * Conditions form an AND group; a rule with none hides its element whenever it is
         * evaluated.
         */
        public HideRuleBuilder addCondition(String key, Conditions.Condition condition) {
            this.conditions.add(ConditionEntry.of(key, condition));
            return this;
        }

        public HideRuleBuilder withKey(String key) {
            this.key = key;
            return this;
        }

        public HideRuleBuilder withNegatedKey(String key) {
            this.negated = true;
            this.key = key;
            return this;
        }

        /**
         * Call after withKey or withNegatedKey so the rule lands under the intended id.
         */
        public void apply() {
            form.addHideRule(key, build());
        }

        public HideRule build() {
            return new HideRule(this);
        }
    }
}
