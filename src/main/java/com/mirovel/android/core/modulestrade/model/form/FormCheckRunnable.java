/*
 * Evaluates a Form's rules against its element values and reports to a FormListener. In CHECK mode
 * it derives each element's visibility from its hide and disable rules and its value from matching
 * value updates, writes both back, notifies the listener per changed element, and repeats while
 * any value changed. Otherwise it evaluates the validation rules for the current order action and
 * reports their names as errors or warnings. Form, listener, mode and action type are set through
 * chained setters before run; with no form set, run does nothing.
 */
package com.mirovel.android.core.modulestrade.model.form;

import app.logging.LogFacade;

import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.Visibility;

import e.a.a.a.a0.type.ClassDefaults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormCheckRunnable implements Runnable {

    public enum Mode {
        CHECK,
        VALIDATE
    }

    /**
     * Defaults to OrderAction.OTHER; rules typed OTHER apply under every action, other rules only
     * when their type equals this.
     */
    private OrderAction actionType;

    /**
     * A mode other than CHECK, including null, takes the validation path.
     */
    private Mode mode;

    private Form form;

    private FormListener listener;

    private FormCheckRunnable() {
        actionType = OrderAction.OTHER;
    }

    /**
     * States and values are both computed from the values as they were before this pass, then
     * applied together. Only a value change triggers another pass: if a value update clears
     * element A and B has a hide rule testing A for emptiness, the second pass hides B and, with
     * no further value change, stops.
     */
    private void updateElements() {
        boolean runOnceMore = false;

        Map<String, Visibility> states = computeElementStates();
        Map<String, String> values = computeValues();

        //Apply the computed states and values and notify the listener of changes
        for (Map.Entry<String, FormElement> entry : form.getElements().entrySet()) {
            String key = entry.getKey();
            FormElement element = entry.getValue();
            Visibility state = states.get(key);
            String value = values.get(key);

            boolean valueHasChanged = !ClassDefaults.equalsNullSafe(element.getValue(), value);
            boolean stateHasChanged = !ClassDefaults.equalsNullSafe(element.getState(), state);

            runOnceMore = runOnceMore || valueHasChanged;

            // The listener is called only for elements whose value or state actually differs,
            // compared null-safely.
            element.setValue(value);
            element.setState(state);

            if (stateHasChanged || valueHasChanged) {
                listener.onElementChanged(element, valueHasChanged, stateHasChanged);
            }
        }

        // if we changed a value, run again immediately to re-evaluate conditions
        if (runOnceMore) {
            updateElements();
        }
    }

    /**
     * Hide rules come first, and a hidden element gets GONE without its disable rules being read;
     * otherwise the first disable rule that holds gives DISABLED, else ENABLED. A negated rule
     * hides or disables without checking its conditions.
     */
    private Map<String, Visibility> computeElementStates() {
        Map<String, Visibility> map = new HashMap<>();

        for (Map.Entry<String, FormElement> entry : form.getElements().entrySet()) {
            String key = entry.getKey();
            List<DisableRule> disableRules = form.getDisableRules().get(key);
            List<HideRule> hideRules = form.getHideRules().get(key);

            boolean isHidden = false;

            if (hideRules != null) {
                for (int i = 0; i < hideRules.size(); i++) {
                    HideRule rule = hideRules.get(i);
                    if (rule.isNegated()) {
                        isHidden = true;
                    } else {
                        isHidden = isGroupSatisfied(rule.getConditions());
                    }
                    if (isHidden) {
                        break;
                    }
                }
            }

            boolean isDisabled = false;
            if (!isHidden && disableRules != null) {
                for (int i = 0; i < disableRules.size(); i++) {
                    DisableRule rule = disableRules.get(i);
                    if (rule.isNegated()) {
                        isDisabled = true;
                    } else {
                        isDisabled = isGroupSatisfied(rule.getConditions());
                    }
                    if (isDisabled) {
                        break;
                    }
                }
            }

            Visibility state;
            if (isHidden) {
                state = Visibility.GONE;
            } else if (isDisabled) {
                state = Visibility.DISABLED;
            } else {
                state = Visibility.ENABLED;
            }

            map.put(key, state);
        }

        return map;
    }

    /**
     * Each element starts at its current value; each of its updates whose type applies and whose
     * conditions all hold then overwrites it, so the last match decides. Conditions read the
     * elements' stored values, so within one pass no update sees another's result.
     */
    private Map<String, String> computeValues() {
        Map<String, String> map = new HashMap<>();

        for (Map.Entry<String, FormElement> entry : form.getElements().entrySet()) {
            FormElement element = entry.getValue();
            String key = entry.getKey();

            List<ValueUpdate> valueUpdates = form.getValueUpdates().get(key);

            if (!map.containsKey(key)) {
                map.put(key, element.getValue());
            }

            // list might be null
            if (valueUpdates != null) {
                for (int i = 0; i < valueUpdates.size(); i++) {
                    if ((OrderAction.OTHER.equals(valueUpdates.get(i).getType())
                            || actionType.equals(valueUpdates.get(i).getType()))
                            && isGroupSatisfied(valueUpdates.get(i).getConditions())) {
                        // take the value of the matching update
                        map.put(key, valueUpdates.get(i).getValueSupplier().getValue());
                        // The action runs during computation, before any value is written back,
                        // and again on every later pass in which the update still matches.
                        if (valueUpdates.get(i).getAction() != null) {
                            valueUpdates.get(i).getAction().run();
                        }
                    }
                }
            }
          }

        return map;
    }

    public static FormCheckRunnable create() {
        return new FormCheckRunnable();
    }


    public FormCheckRunnable setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void run() {
        if (form == null) {
            return;
        }

        if (mode == Mode.CHECK) {
            updateElements();
        } else {
            notifyListener();
        }
    }

    public FormCheckRunnable setActionType(OrderAction orderAction) {
        this.actionType = orderAction;
        return this;
    }

    public FormCheckRunnable setForm(Form form) {
        this.form = form;
        return this;
    }

    public FormCheckRunnable setListener(FormListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A rule applies when its type is OTHER or equals actionType, and is flagged when its
     * conditions hold and it either has no fallbacks or its fallback group fails. Flagged inverted
     * rules go to errors and others to warnings; an inverted name already in errors falls through
     * to warnings, and neither list holds a name twice. Example: conditions hold, fallback fails,
     * not inverted, so the name becomes a warning and onResultWithWarnings gets an empty error
     * list.
     */
    public void notifyListener() {
        final List<String> errors = new ArrayList<>();
        final List<String> warnings = new ArrayList<>();

        // check all validation rules
        for (int i = 0; i < form.getValidationRules().size(); i++) {
            ValidationRule rule = form.getValidationRules().get(i);
            if ((OrderAction.OTHER.equals(rule.getType())
                    || actionType.equals(rule.getType()))) {
                // does the condition match ?
                boolean satisfied = isGroupSatisfied(rule.getConditions());
                String errorMessage = null;

                if (satisfied && rule.isUnconditional()) {
                    errorMessage = rule.getName();
                } else if (satisfied && !isGroupSatisfied(rule.getFallbackConditions())) {
                    errorMessage = rule.getName();
                }
                if (errorMessage != null && rule.isInverted() && !errors.contains(rule.getName())) {
                    errors.add(rule.getName());
                } else if (errorMessage != null && !warnings.contains(rule.getName())) {
                    warnings.add(rule.getName());
                }
            }
        }

        // onResult is used only when there are no warnings and receives the error list, which is
        // empty when nothing was flagged.
        if (warnings.size() > 0) {
            listener.onResultWithWarnings(actionType, errors, warnings);
        } else {
            listener.onResult(actionType, errors);
        }
    }

    /**
     * All conditions must hold, and an empty group is satisfied. Every condition is evaluated with
     * no early exit, so every element a condition names must exist or getElement throws.
     */
    private boolean isGroupSatisfied(List<ConditionEntry> conditionGroup) {
        List<Boolean> result = new ArrayList<>();
        for (int i = 0; i < conditionGroup.size(); i++) {
            result.add(isConditionSatisfied(conditionGroup.get(i)));
        }

        boolean isSatisfied = !result.contains(false);
        LogFacade.error("FormCheckRunnable", (Object) ("CheckConditionGroup: " +
                "conditionGroup. result: " + conditionGroup + " " + isSatisfied));
        return isSatisfied;
    }

    private boolean isConditionSatisfied(ConditionEntry condition) {
        FormElement element = form.getElement(condition.getKey());
        String elementValue = element.getValue();
        boolean isSatisfied = condition.getCondition().test(elementValue);
        LogFacade.warn("FormCheckRunnable","CheckCondition: " + condition + " - " + isSatisfied);
        return isSatisfied;
    }

}
