/*
 * Price field an alarm watches, with its JSON code; fromValue matches case-sensitively and maps
 * unknown or null codes to NONE.
 */
package app.alarm.model;

public enum AlarmField {
    LAST("last"),
    BID("bid"),
    ASK("ask"),
    NONE("");

    private String value;

    AlarmField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static AlarmField fromValue(String value) {

        for (AlarmField field : values()) {
            if (field.getValue().equals(value)) return field;
        }

        return NONE;
    }
}
