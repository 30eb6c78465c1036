/*
 * Comparison an alarm applies, with its wire code; fromValue matches exactly, so "GTE" gives
 * GREATER_OR_EQUAL while "gte", null or any unknown code gives NONE.
 */
package app.alarm.model;

public enum AlertCondition {

    GREATER_OR_EQUAL("GTE"),
    LOWER_OR_EQUAL("LTE"),
    EQUAL("E"),
    GREATER("GT"),
    LOWER("LT"),
    NONE("");

    private String value;

    AlertCondition(final String value) {
        this.value = value;
    }

    public static AlertCondition fromValue(String value) {

        for (AlertCondition condition : values()) {
            if (condition.getValue().equals(value)) return condition;
        }

        return NONE;
    }

    public String getValue() {
        return value;
    }
}
