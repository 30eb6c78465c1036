/*
 * How an alarm's result is returned, with its JSON code; fromValue matches exactly and falls back
 * to NONE, so "dataAndNotification" gives DATA_AND_NOTIFICATION.
 */
package app.alarm.model;

public enum ReturnDataType {
    DATA("data"),
    NOTIFICATION("notification"),
    DATA_AND_NOTIFICATION("dataAndNotification"),
    NONE("");

    private String value;

    ReturnDataType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static ReturnDataType fromValue(String value) {
        for (ReturnDataType field : values()) {
            if (field.getValue().equals(value)) return field;
        }
        return NONE;
    }
}
