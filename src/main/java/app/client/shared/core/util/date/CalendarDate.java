/*
 * Wraps a date4j DateTime and exposes field getters, formatting and date arithmetic, with each
 * arithmetic method returning a new CalendarDate around the DateTime the library gives back.
 * Conversions between millisecond instants and fields use the fixed GMT+3 zone in utcPlus3Zone
 * unless a zone is passed, and DateUtils relies on the same zone. Ordering, equality and hashing
 * all delegate to the wrapped DateTime. As a Parcelable it sends only the instant, which the
 * Parcel constructor turns back into fields in the same zone.
 */
package app.client.shared.core.util.date;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarDate implements Comparable<CalendarDate>, Parcelable {

  /**
   * convertPolicy maps each constant to the same-named DateTime.DayOverflow, which decides the
   * result when arithmetic lands past a month's end, such as January 31 plus one month.
   */
  public enum OverflowPolicy {
    LastDay,
    FirstDay,
    Spillover,
    Abort
  }

  /**
   * Every millisecond conversion without a zone argument goes through this zone, the parcel code
   * included.
   */
  public static TimeZone utcPlus3Zone = TimeZone.getTimeZone("GMT+3");

  /**
   * Read once when the class loads.
   */
  public static final TimeZone systemZone = TimeZone.getDefault();

  static {
    // result unused; the call is made for its side effects only
    nowIn(systemZone);
  }

  /**
   * Empty language and country; DateUtils parses with it so month or day text does not follow the
   * device locale.
   */
  public static final Locale rootLocale = new Locale("", "");

  public static CalendarDate nowIn(TimeZone zone) {
    return new CalendarDate(hirondelle.date4j.DateTime.now(zone));
  }

  public static CalendarDate ofMillis(long millis) {
    return new CalendarDate(hirondelle.date4j.DateTime.forInstant(millis, utcPlus3Zone));
  }

  /**
   * Treats 0 as no date and returns null, whereas ofMillis(0) gives the epoch as seen in GMT+3.
   */
  public static CalendarDate ofMillisOrNull(long millis) {
    return millis == 0 ? null : new CalendarDate(hirondelle.date4j.DateTime.forInstant(millis, utcPlus3Zone));
  }

  public static CalendarDate ofMillisIn(long millis, TimeZone zone) {
    return new CalendarDate(hirondelle.date4j.DateTime.forInstant(millis, zone));
  }

  private hirondelle.date4j.DateTime calendar;

  public CalendarDate(Integer year, Integer month, Integer day, Integer hour, Integer min, Integer sec, Integer m) {
    this.calendar = new hirondelle.date4j.DateTime(year, month, day, hour, min, sec, m);
  }

  public CalendarDate(hirondelle.date4j.DateTime calendar) {
    this.calendar = calendar;
  }

  public long toMillisIn(TimeZone zone) {
    return calendar.getMilliseconds(zone);
  }

  public long toMillis() {
    return calendar.getMilliseconds(utcPlus3Zone);
  }

  public Integer getWeekDay() {
    return calendar.getWeekDay();
  }

  public Integer getMonth() {
    return calendar.getMonth();
  }

  public Integer getDayOfMonth() {
    return calendar.getDay();
  }

  public Integer getHour() {
    return calendar.getHour();
  }

  public Integer getYear() {
    return calendar.getYear();
  }

  /**
   * True only when this date is strictly earlier than date; equal dates give false.
   */
  public boolean checkAgainst(CalendarDate date) {
    return calendar.lt(date.calendar);
  }

  public String formatWithNames(
      String format, List<String> monthNames, List<String> dayNames, List<String> extra) {
    return calendar.format(format, monthNames, dayNames, extra);
  }

  public String format(String format) {
    return calendar.format(format);
  }

  public CalendarDate plusDays(Integer n) {
    hirondelle.date4j.DateTime l = calendar.plusDays(n);

    return new CalendarDate(l);
  }

  /**
   * Adds each amount to the current fields through calendar.plus rather than setting them; plus
   * delegates here, and a null policy reaches date4j as null.
   */
  public CalendarDate withValues(
          Integer year,
          Integer month,
          Integer day,
          Integer hour,
          Integer min,
          Integer sec,
          Integer m,
          OverflowPolicy overflowPolicy) {
    hirondelle.date4j.DateTime l = calendar.plus(year, month, day, hour, min, sec, m, convertPolicy(overflowPolicy));

    return new CalendarDate(l);
  }

  public CalendarDate plus(
          Integer year,
          Integer month,
          Integer day,
          Integer hour,
          Integer min,
          Integer sec,
          Integer m,
          OverflowPolicy overflowPolicy) {
    return withValues(year, month, day, hour, min, sec, m, overflowPolicy);
  }

  /**
   * Adds i days rather than setting the day of month; every other amount is zero.
   */
  public CalendarDate withDay(int i) {
    Integer min = 0;
    hirondelle.date4j.DateTime l =
            calendar.plus(
                    min,
                    min,
                    i,
                    min,
                    min,
                    min,
                    min,
                    hirondelle.date4j.DateTime.DayOverflow.FirstDay);

    return new CalendarDate(l);
  }

  public CalendarDate minusDays(int i) {
    Integer min = 0;
    hirondelle.date4j.DateTime l =
            calendar.minus(
                    min,
                    min,
                    i,
                    min,
                    min,
                    min,
                    min,
                    hirondelle.date4j.DateTime.DayOverflow.LastDay);

    return new CalendarDate(l);
  }

  public CalendarDate plusHours(int i) {
    Integer min = 0;
    hirondelle.date4j.DateTime l =
            calendar.plus(
                    min,
                    min,
                    min,
                    i,
                    min,
                    min,
                    min,
                    hirondelle.date4j.DateTime.DayOverflow.FirstDay);

    return new CalendarDate(l);
  }

  /**
   * LastDay clamps to the month's end, so March 31 minus one month gives the last day of February
   * instead of spilling into March.
   */
  public CalendarDate minusMonths(int i) {
    Integer min = 0;
    hirondelle.date4j.DateTime l =
            calendar.minus(
                    min,
                    i,
                    min,
                    min,
                    min,
                    min,
                    min,
                    hirondelle.date4j.DateTime.DayOverflow.LastDay);

    return new CalendarDate(l);
  }

  public CalendarDate getStartOfDay() {
    hirondelle.date4j.DateTime l = calendar.getStartOfDay();

    return new CalendarDate(l);
  }

  public CalendarDate getEndOfDay() {
    hirondelle.date4j.DateTime l = calendar.getEndOfDay();

    return new CalendarDate(l);
  }

  /**
   * A null policy, or one not listed, maps to null.
   */
  private hirondelle.date4j.DateTime.DayOverflow convertPolicy(OverflowPolicy policy) {
    if (policy == null) {
      return null;
    }

    switch (policy) {
      case Abort:
        return hirondelle.date4j.DateTime.DayOverflow.Abort;
      case FirstDay:
        return hirondelle.date4j.DateTime.DayOverflow.FirstDay;
      case LastDay:
        return hirondelle.date4j.DateTime.DayOverflow.LastDay;
      case Spillover:
        return hirondelle.date4j.DateTime.DayOverflow.Spillover;
      default:
        return null;
    }
  }

  @Override
  public int compareTo(CalendarDate o) {
    return calendar.compareTo(o.calendar);
  }

  /**
   * Other types fall back to Object identity; hashCode uses the same wrapped DateTime, so it
   * agrees with this.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof CalendarDate) {

      CalendarDate other = (CalendarDate) o;
      return calendar.equals(other.calendar);
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return calendar.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Twelve month names, seven weekday names and two half-day markers, which
   * DateUtils.formatLocalized hands to formatWithNames as lists.
   */
  public static final String[] monthNames = {
    "Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran",
    "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"
  };

  public static final String[] weekdayNames = {
    "Pazar", "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi"
  };

  public static final String[] extraNames = {
    "ÖÖ", "ÖS"
  };

  @Override
  public String toString() {
    // calendar is null only when the DateTime constructor was given null.
    return calendar == null ? "null" : calendar.toString();
  }

  public hirondelle.date4j.DateTime getCalendar() {
    return calendar;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Only the instant is written, so the reader rebuilds every field from it in the same zone and
    // any part below a millisecond is lost.
    out.writeLong(calendar.getMilliseconds(utcPlus3Zone));
  }

  protected CalendarDate(Parcel in) {
    this.calendar = hirondelle.date4j.DateTime.forInstant(in.readLong(), utcPlus3Zone);
  }

  public static final Parcelable.Creator<CalendarDate> CREATOR =
      new Parcelable.Creator<CalendarDate>() {
        public CalendarDate createFromParcel(Parcel in) {
          return new CalendarDate(in);
        }

        public CalendarDate[] newArray(int size) {
          return new CalendarDate[size];
        }
      };
}
