package app.client.shared.core.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Date operations in the GMT+3 time zone. It does not change the device's date/time/locale
 * settings.
 */
public class DateUtils {

    /** @return current milliseconds since epoch. */
    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /** Create a {@link CalendarDate} object from millis since epoch. */
    public static CalendarDate fromMillis(long millis) {
        return CalendarDate.ofMillisIn(millis, CalendarDate.utcPlus3Zone);
    }

    /** Create a {@link CalendarDate} object with Today's date. */
    public static CalendarDate today() {
        return CalendarDate.nowIn(CalendarDate.utcPlus3Zone);
    }

    /** Create a {@link CalendarDate} from the current time, moved by {@link CalendarDate#getStartOfDay()}. */
    public static CalendarDate tomorrow() {
        return CalendarDate.nowIn(CalendarDate.utcPlus3Zone).getStartOfDay();
    }

    /** Parse given string into a {@link CalendarDate} object using given date format. */
    public static CalendarDate parse(String value, String format) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(toParsePattern(format), CalendarDate.rootLocale);
        simpleDateFormat.setTimeZone(CalendarDate.utcPlus3Zone);

        Date d = simpleDateFormat.parse(value);
        return DateUtils.fromMillis(d.getTime());
    }

    /**
     * Parse given string into a {@link CalendarDate} object using given date format. In case of an error, return null
     */
    public static CalendarDate parseOrNull(String value, String format) {
        return parseOr(value, format, null);
    }

    /** Parse given string into a {@link CalendarDate} object, falling back to today. */
    public static CalendarDate parseDefault(String value) {
        if (value != null && value.length() == 8) {
            return parseOr(value, "yyyyMMdd", today());
        } else {
            return parseOr(value, "dd.MM.yyyy", today());
        }
    }

    /** Date parameter of the data and cloud server requests, e.g. 2024-06-28. */
    public static String formatStandard(CalendarDate date) {
        return date.format("YYYY-MM-DD");
    }

    /** Compact date of order form values and JSON, e.g. 20240628; parseDefault reads it back. */
    public static String formatBasic(CalendarDate calendarDate) {
        return calendarDate.format("YYYYMMDD");
    }

    public static String formatSimple(CalendarDate calendarDate) {
        return calendarDate.format("");
    }

    /** Date and time, e.g. 2024-06-28 14:05:00. */
    public static String formatPlain(CalendarDate beginDate) {
        return beginDate.format("YYYY-MM-DD hh:mm:ss");
    }

    public static CalendarDate now() {
        return today();
    }

    public static String format(CalendarDate date) {
        return formatStandard(date);
    }

    public static String formatDate(CalendarDate date) {
        return formatStandard(date);
    }

    public static String formatDateTime(CalendarDate date) {
        return formatPlain(date);
    }

    public static String toDateString(CalendarDate date) {
        return formatBasic(date);
    }

    public static String toDefaultString(CalendarDate date) {
        return formatBasic(date);
    }

    public static String toJsonString(CalendarDate date) {
        return date == null ? "" : formatBasic(date);
    }

    /** Format with a date pattern such as "DD.MM.YYYY"; "" for a missing date. */
    public static String format(CalendarDate date, String format) {
        return formatLocalizedOrEmpty(date, format);
    }

    public static String formatDate(CalendarDate date, String format) {
        return formatLocalizedOrEmpty(date, format);
    }

    public static String formatForDisplay(CalendarDate date, String format) {
        return formatLocalizedOrEmpty(date, format);
    }

    public static long secondsBetween(long t1, long t2) {
        return Math.abs((t1 - t2) / 1000);
    }

    /** Format with the localized names, or return "" for a missing or zero date. */
    public static String formatLocalizedOrEmpty(CalendarDate client, String format) {
        if ((client != null) && (client.toMillisIn(CalendarDate.utcPlus3Zone) != 0L)) {
            return formatLocalized(client, format);
        } else {
            return "";
        }
    }

    public static String formatLocalized(CalendarDate calendarDate, String format) {
        String[] monthNames = CalendarDate.monthNames;
        String[] dayNames = CalendarDate.weekdayNames;
        String[] weekNames = CalendarDate.extraNames;
        return calendarDate.formatWithNames(
                format,
                Arrays.asList(monthNames),
                Arrays.asList(dayNames),
                Arrays.asList(weekNames));
    }

    /**
     * Parse given string using given date format. Return defaultValue on an error or when the
     * string is empty or shorter than the format.
     */
    public static CalendarDate parseOr(String value, String format, CalendarDate defaultValue) {
        if (value != null
                && value.length() > 0
                && value.length() >= format.length()) {
            try {
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat(toParsePattern(format), CalendarDate.rootLocale);
                simpleDateFormat.setTimeZone(CalendarDate.utcPlus3Zone);

                Date d = simpleDateFormat.parse(value);
                return DateUtils.fromMillis(d.getTime());
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Callers give the parsers either SimpleDateFormat patterns ("yyyyMMdd") or the CalendarDate
     * format patterns ("DD.MM.YYYY"); the latter's year and day letters are turned into the former's.
     */
    private static String toParsePattern(String format) {
        return format.replace("YYYY", "yyyy").replace("DD", "dd");
    }
}
