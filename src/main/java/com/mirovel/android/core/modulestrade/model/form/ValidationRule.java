/*
 * Describes a named validation check: a group of conditions that flags the rule, an optional group
 * of fallback conditions that clears the flag, the order action it applies to, and whether a flag
 * counts as an error. The builder registers the rule in the form's validation list, and
 * FormCheckRunnable evaluates it in VALIDATE mode.
 */
package com.mirovel.android.core.modulestrade.model.form;

import com.mirovel.android.core.modulestrade.model.OrderAction;

import java.util.ArrayList;
import java.util.List;

public class ValidationRule {

    private List<ConditionEntry> conditions;
    private List<ConditionEntry> fallbackConditions;

    private OrderAction type;
    private String name;
    private boolean inverted;
    /**
     * True until a fallback condition is added; while true, satisfying the conditions alone flags
     * the rule.
     */
    private boolean unconditional;

    public OrderAction getType() {
        return type;
    }

    public List<ConditionEntry> getConditions() {
        return conditions;
    }

    public String getName() {
        return name;
    }

    public List<ConditionEntry> getFallbackConditions() {
        return fallbackConditions;
    }

    public boolean isUnconditional() {
        return unconditional;
    }

    public boolean isInverted() {
        return inverted;
    }

    private ValidationRule(ValidationRuleBuilder builder) {
        String name = builder.name;
        this.conditions = builder.conditions;
        this.fallbackConditions = builder.fallbackConditions;
        this.type = builder.type;
        // The reported name comes from label, which setName fills together with name; without
        // setName it is null.
        this.name = builder.label;
        this.inverted = builder.inverted;
        this.unconditional = builder.unconditional;
    }

    public static class ValidationRuleBuilder {

        private String name;

        private String label;

        private boolean inverted;

        private boolean unconditional;

        private Form form;

        private List<ConditionEntry> conditions;
        private List<ConditionEntry> fallbackConditions;

        private OrderAction type;

        public ValidationRuleBuilder(Form form) {
            // Starts unconditional and typed OTHER, so a rule without fallbacks or a type applies
            // to every action and is flagged whenever its conditions hold.
            this.unconditional = true;
            this.form = form;
            this.conditions = new ArrayList<>();
            this.fallbackConditions = new ArrayList<>();

            this.type = OrderAction.OTHER;
        }

        /**
         * Any fallback makes the rule conditional: once the main conditions hold, it is flagged
         * only if some fallback condition fails.
         */
        public ValidationRuleBuilder addFallbackCondition(String key, Conditions.Condition condition) {
            this.fallbackConditions.add(ConditionEntry.of(key, condition));
            this.unconditional = false;
            return this;
        }

        public ValidationRuleBuilder addCondition(String key, Conditions.Condition condition) {
            this.conditions.add(ConditionEntry.of(key, condition));
            return this;
        }

        /**
         * Inverted rules are reported as errors, all others as warnings.
         */
        public ValidationRuleBuilder invert() {
            this.inverted = true;
            return this;
        }

        public void apply() {
            form.addValidationRule(build());
        }

        public ValidationRuleBuilder setType(OrderAction type) {
            this.type = type;
            return this;
        }

        public ValidationRuleBuilder setName(String value) {
            this.name = value;
            this.label = value;
            return this;
        }

        public ValidationRule build() {
            return new ValidationRule(this);
        }
    }
}
