/*
 * Describes a value assignment for a target element: when all conditions hold and the type matches
 * the current order action, the supplier's value replaces the element's value and the optional
 * action runs. The builder picks the target through one of its with...Value methods, and apply
 * registers the update on the form under that target.
 */
package com.mirovel.android.core.modulestrade.model.form;

import com.mirovel.android.core.modulestrade.model.OrderAction;

import java.util.ArrayList;
import java.util.List;

public class ValueUpdate {

    private List<ConditionEntry> conditions;
    /**
     * Called on every check pass in which the update matches, so a supplier whose result differs
     * between calls causes another pass to follow.
     */
    private ValueSupplier valueSupplier;
    private Runnable action;
    private OrderAction type;

    public interface ValueSupplier {
        String getValue();
    }

    public OrderAction getType() {
        return type;
    }

    public List<ConditionEntry> getConditions() {
        return conditions;
    }

    public Runnable getAction() {
        return action;
    }

    public ValueSupplier getValueSupplier() {
        return valueSupplier;
    }

    private ValueUpdate(ValueUpdateBuilder builder) {
        String caption = builder.caption;
        String target = builder.target;
        this.conditions = builder.conditions;
        this.valueSupplier = builder.valueSupplier;
        this.action = builder.action;
        this.type = builder.type;
    }

    public static class ValueUpdateBuilder {

        private String target;

        private String caption;

        private ValueSupplier valueSupplier;

        private Runnable action;

        private Form form;

        private List<ConditionEntry> conditions;

        private OrderAction type;

        public ValueUpdateBuilder(Form form) {
            this.form = form;
            this.conditions = new ArrayList<>();

            // Defaults to OTHER, which matches every action type; this builder has no type setter,
            // so its updates apply under any action once their conditions hold.
            this.type = OrderAction.OTHER;
        }

        public ValueUpdateBuilder addCondition(String key, Conditions.Condition condition) {
            this.conditions.add(ConditionEntry.of(key, condition));
            return this;
        }

        public void apply() {
            form.addValueUpdate(target, build());
        }

        public ValueUpdateBuilder withEmptyValue(String target) {
            this.target = target;
            // Yields null, so a matching update clears the element's value rather than setting an
            // empty string.
            this.valueSupplier = () -> null;
            return this;
        }

        public ValueUpdateBuilder withConstantValue(String target, String value) {
            this.target = target;
            this.valueSupplier = new FixedValueSupplier(value);
            return this;
        }

        public ValueUpdateBuilder withValueSupplier(String target, ValueSupplier supplier) {
            this.target = target;
            this.valueSupplier = supplier;
            return this;
        }

        public ValueUpdateBuilder withAction(Runnable action) {
            this.action = action;
            return this;
        }

        public ValueUpdate build() {
            return new ValueUpdate(this);
        }
    }
}
