/*
 * Turns a JSON array of objects, each carrying an epoch-millisecond "d" value, into a list of
 * CalendarDate entries and a matching array of Calendar objects, dropping entries after a cut-off.
 * The static parse fills both in one pass, so index i of getEntries and getCalendars always refers
 * to the same day.
 */
package app.broker.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrokerDateList {
	private List<CalendarDate> entries;
	private Calendar[] calendars;

	protected BrokerDateList(List<CalendarDate> dates, List<Long> epochs, Calendar[] calendars) {
		this.entries = dates;
		this.calendars = calendars;
	}

	public static BrokerDateList parse(JSONArray array, long maxdate) throws JSONException {

		List<CalendarDate> dates = new ArrayList<>();
		List<Long> epochs = new ArrayList<>();
		List<Calendar> calendars = new ArrayList<>();

		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			long epoch = object.getLong("d");
			// Only values strictly greater than maxdate are dropped. With maxdate 1000, d=1000 is
			// kept and d=1001 is skipped.
			if (epoch > maxdate) continue;
			CalendarDate date = DateUtils.fromMillis(epoch);
			dates.add(date);
			epochs.add(epoch);

			// A GregorianCalendar built with a zone and locale starts at the current instant. The
			// set call below replaces only year, month and day, so the hour, minute and second
			// keep the time at which parse ran.
			Calendar calendar = new GregorianCalendar(CalendarDate.utcPlus3Zone, CalendarDate.rootLocale);
			// Calendar months are zero-based while the CalendarDate month is treated as one-based
			// here, so month 3 is stored as Calendar month 2.
			calendar.set(date.getYear(), date.getMonth() - 1, date.getDayOfMonth());
			calendars.add(calendar);
		}
		// Copies the list into an array in the same order so it stays aligned with the dates list.
		Calendar[] calendarsArray = new Calendar[calendars.size()];
		for (int i = 0; i < calendarsArray.length; i++) {
			calendarsArray[i] = calendars.get(i);
		}

		return new BrokerDateList(dates, epochs, calendarsArray);
	}

	public List<CalendarDate> getEntries() {
		return entries;
	}

	public Calendar[] getCalendars() {
		return calendars;
	}
}
