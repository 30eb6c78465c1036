package com.mirovel.android.core.modulestrade.model.form;

import e.a.a.a.a0.number.NumberUtilities;
import e.a.a.a.a0.type.ClassDefaults;

/**
 * Factories for the predicates that rules evaluate against a single form element's current string
 * value.
 */
@SuppressWarnings("UnnecessaryLambda")
public class Conditions {

    public interface Condition {
        boolean test(String value);
    }

    /**
     * Checks if a string is numerically equals to another string.
     * Strings are parsed as Numbers and then compared.
     *
     * @return Condition that checks the equality
     */
    public static Condition numberEquals(String equals) {
        // Both sides are parsed with a scale of 5 before comparing, so values that differ only
        // past that scale compare equal.
        return new Conditions.ArgumentCondition(equals) {
            @Override
            public boolean test(String value) {
                return NumberUtilities.parseDoubleScaled(value, 5) ==
                        NumberUtilities.parseDoubleScaled(argument, 5);
            }
        };
    }

    /**
     * Checks if a string is equal to another string
     *
     * @return Condition that checks the equality
     */
    public static Condition contains(String equals) {
        // Despite its name, this tests whole-string equality with null handling, not substring
        // containment.
        return new Conditions.ArgumentCondition(equals) {
            @Override
            public boolean test(String value) {
                return ClassDefaults.equalsNullSafe(value, argument);
            }
        };
    }

    /**
     * Checks if a string is not equal to another string
     *
     * @return Condition that checks the equality
     */
    public static Condition notContains(String isNotEqual) {
        // Despite its name, this is true whenever the value is not equal to the argument,
        // including when exactly one side is null.
        return new Conditions.ArgumentCondition(isNotEqual) {
            @Override
            public boolean test(String value) {
                return !ClassDefaults.equalsNullSafe(value, argument);
            }
        };
    }

    /**
     * Checks if a string is null
     *
     * @return true if string is null
     */
    public static Condition isNull() {
        return v -> v == null;
    }

    /**
     * Checks if a string is null, empty or zero. The value is automatically
     * converted to a number and the method checks if the number is zero
     *
     * @return true if value is null, empty or the value is zero
     */
    public static Condition isZeroOrEmpty() {
        // The null and empty checks come first so that parsing only ever sees a non-empty string.
        return v -> v == null ||
                    v.length() == 0 ||
                    (NumberUtilities.parseDoubleScaled(v, 5) == 0);
    }

    /**
     * Checks if a string is non-null, non-empty and a positive number
     *
     * @return true if value is non-null, non-empty and greater than zero
     */
    public static Condition isPositiveNumber() {
        // A null or empty value is never positive, whatever the parser would return for it.
        return v -> v != null &&
                    v.length() != 0 &&
                    (NumberUtilities.parseDoubleScaled(v, 5) > 0);
    }

    /**
     * Checks if a string is null or empty
     *
     * @return true if value is null or empty
     */
    public static Condition isEmpty() {
        return v -> v == null || v.length() == 0;
    }

    /**
     * Checks if a string is non-null and non-empty
     *
     * @return true if value is non-null and non-empty
     */
    public static Condition isNotEmpty() {
        return v -> v != null && v.length() > 0;
    }

    /**
     * Checks if a string is a valid number
     *
     * @return true if value can be parsed as a valid number
     */
    public static Condition isNumber() {
        // Validity comes entirely from the result of NumberUtilities.parseBoolean, so the rules
        // for null and empty input are whatever it applies.
        return NumberUtilities::parseBoolean;
    }

    /**
     * Checks if a string is not a valid number
     *
     * @return true if value can't be parsed as a valid number
     */
    public static Condition isNotNumber() {
        return v -> !NumberUtilities.parseBoolean(v);
    }

    /**
     * Base class for conditions that compare against a fixed argument captured when the condition
     * is built.
     */
    public abstract static class ArgumentCondition implements Condition {
        protected String argument;
        public ArgumentCondition(String equals) {
            this.argument = equals;
        }
    }

}
