/*
 * Lists five ways an alarm setting can be incomplete or have a non-numeric value.
 */
package alarm.model;

public enum AlarmCaseType {
  SYMBOL_NOT_SET, VALUE_NOT_SET, VALUE_NOT_NUMBER, OPERATOR_NOT_SET, ALARM_ITEM_NOT_SET
}
