/*
 * Alarm kinds; JSON stores them as newsAlert and patternAlert flags, with both false meaning
 * PRICE.
 */
package app.alarm.model;

public enum AlarmType {
    PRICE,
    NEWS,
    SIGNAL
}
