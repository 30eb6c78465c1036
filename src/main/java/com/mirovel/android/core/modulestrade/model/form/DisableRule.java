/*
 * Describes when a form element is disabled: either every listed element condition must hold, or,
 * when built through withNegatedKey, the element is disabled without any check. The builder
 * collects conditions, then apply registers the rule on the owning form under the target element
 * id, where FormCheckRunnable evaluates it.
 */
package com.mirovel.android.core.modulestrade.model.form;

import java.util.ArrayList;
import java.util.List;

public class DisableRule {

    private List<ConditionEntry> conditions;
    private boolean negated;

    public List<ConditionEntry> getConditions() {
        return conditions;
    }

    public boolean isNegated() {
        return negated;
    }

    private DisableRule(DisableRuleBuilder builder) {
        String label = builder.label;
        String key = builder.key;
        this.conditions = builder.conditions;
        this.negated = builder.negated;
    }

    public static class DisableRuleBuilder {

        private String key;

        private String label;

        private boolean negated;

        private Form form;

        private List<ConditionEntry> conditions;

        public DisableRuleBuilder(Form form) {
            this.form = form;
            this.conditions = new ArrayList<>();
        }

        /**
         * Conditions accumulate in order; an empty list counts as satisfied because the group
         * check fails only on a false result.
         */
        public DisableRuleBuilder addCondition(String key, Conditions.Condition condition) {
            this.conditions.add(ConditionEntry.of(key, condition));
            return this;
        }

        public DisableRuleBuilder withKey(String key) {
            this.key = key;
            return this;
        }

        public DisableRuleBuilder withNegatedKey(String key) {
            this.negated = true;
            this.key = key;
            return this;
        }

        /**
         * Must follow withKey or withNegatedKey; otherwise the rule is stored under a null key.
         */
        public void apply() {
            form.addDisableRule(key, build());
        }

        public DisableRule build() {
            return new DisableRule(this);
        }
    }
}
