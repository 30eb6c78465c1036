package app.client.shared.core.util.date;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarDate implements Comparable<CalendarDate>, Parcelable {

  public enum OverflowPolicy {
    LastDay,
    FirstDay,
    Spillover,
    Abort
  }

  public static TimeZone utcPlus3Zone = TimeZone.getTimeZone("GMT+3");

  public static final TimeZone systemZone = TimeZone.getDefault();

  static {
    // result unused; the call is made for its side effects only
    nowIn(systemZone);
  }

  public static final Locale rootLocale = new Locale("", "");

  public static CalendarDate nowIn(TimeZone zone) {
    return new CalendarDate(g.a.a.b(zone));
  }

  public static CalendarDate ofMillis(long millis) {
    return new CalendarDate(g.a.a.a(millis, utcPlus3Zone));
  }

  public static CalendarDate ofMillisOrNull(long millis) {
    return millis == 0 ? null : new CalendarDate(g.a.a.a(millis, utcPlus3Zone));
  }

  public static CalendarDate ofMillisIn(long millis, TimeZone zone) {
    return new CalendarDate(g.a.a.a(millis, zone));
  }

  private g.a.a calendar;

  public CalendarDate(Integer year, Integer month, Integer day, Integer hour, Integer min, Integer sec, Integer m) {
    this.calendar = new g.a.a(year, month, day, hour, min, sec, m);
  }

  public CalendarDate(g.a.a calendar) {
    this.calendar = calendar;
  }

  public long toMillisIn(TimeZone zone) {
    return calendar.a(zone);
  }

  public long toMillis() {
    return calendar.a(utcPlus3Zone);
  }

  public Integer getYear() {
    return calendar.p();
  }

  public Integer getMonth() {
    return calendar.l();
  }

  public Integer getDayOfMonth() {
    return calendar.g();
  }

  public Integer getDayOfWeek() {
    return calendar.i();
  }

  public Integer getWeekOfYear() {
    return calendar.q();
  }

  public boolean checkAgainst(CalendarDate date) {
    return calendar.c(date.calendar);
  }

  public String formatWithNames(
      String format, List<String> monthNames, List<String> dayNames, List<String> extra) {
    return calendar.a(format, monthNames, dayNames, extra);
  }

  public String format(String format) {
    return calendar.a(format);
  }

  public CalendarDate plusDays(Integer n) {
    g.a.a l = calendar.a(n);

    return new CalendarDate(l);
  }

  public CalendarDate withValues(
          Integer year,
          Integer month,
          Integer day,
          Integer hour,
          Integer min,
          Integer sec,
          Integer m,
          OverflowPolicy overflowPolicy) {
    g.a.a l = calendar.b(year, month, day, hour, min, sec, m, convertPolicy(overflowPolicy));

    return new CalendarDate(l);
  }

  public CalendarDate withDay(int i) {
    Integer min = 0;
    g.a.a l =
            calendar.b(
                    min,
                    min,
                    i,
                    min,
                    min,
                    min,
                    min,
                    g.a.a.a_2.FirstDay);

    return new CalendarDate(l);
  }

  public CalendarDate withLastDay(int i) {
    Integer min = 0;
    g.a.a l =
            calendar.a(
                    min,
                    min,
                    i,
                    min,
                    min,
                    min,
                    min,
                    g.a.a.a_2.LastDay);

    return new CalendarDate(l);
  }

  public CalendarDate withMonth(int i) {
    Integer min = 0;
    g.a.a l =
            calendar.b(
                    min,
                    min,
                    min,
                    i,
                    min,
                    min,
                    min,
                    g.a.a.a_2.FirstDay);

    return new CalendarDate(l);
  }

  public CalendarDate withLastMonth(int i) {
    Integer min = 0;
    g.a.a l =
            calendar.a(
                    min,
                    i,
                    min,
                    min,
                    min,
                    min,
                    min,
                    g.a.a.a_2.LastDay);

    return new CalendarDate(l);
  }

  public CalendarDate nextMonth() {
    g.a.a l = calendar.o();

    return new CalendarDate(l);
  }

  public CalendarDate nextDay() {
    g.a.a l = calendar.h();

    return new CalendarDate(l);
  }

  private g.a.a.a_2 convertPolicy(OverflowPolicy policy) {
    if (policy == null) {
      return null;
    }

    switch (policy) {
      case Abort:
        return g.a.a.a_2.Abort;
      case FirstDay:
        return g.a.a.a_2.FirstDay;
      case LastDay:
        return g.a.a.a_2.LastDay;
      case Spillover:
        return g.a.a.a_2.Spillover;
      default:
        return null;
    }
  }

  @Override
  public int compareTo(CalendarDate o) {
    return calendar.compareTo(o.calendar);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof CalendarDate) {

      CalendarDate other = (CalendarDate) o;
      return calendar.equals(other.calendar);
    }
    return super.equals(o);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final String[] monthNames = {
    "Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran",
    "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"
  };

  public static final String[] weekdayNames = {
    "Pazar", "Pazartesi", "", "", "Perşembe", "Cuma", "Cumartesi"
  };

  public static final String[] extraNames = {
    "ÖÖ", ""
  };

  @Override
  public String toString() {
    return calendar == null ? "null" : calendar.toString();
  }

  public g.a.a getCalendar() {
    return calendar;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(calendar.a(utcPlus3Zone));
  }

  protected CalendarDate(Parcel in) {
    this.calendar = g.a.a.a(in.readLong(), utcPlus3Zone);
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
