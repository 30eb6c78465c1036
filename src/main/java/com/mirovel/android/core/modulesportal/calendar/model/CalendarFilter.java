/*
 * Holds the settings that CalendarSnapshot.filterEntities applies: a date range, a date-filtered
 * flag, a sort order, and lists of importances, period names and countries. A new filter covers
 * today, moved off a weekend, with no criteria. isFiltered stays false until a caller adds to one
 * of the lists returned by the getters.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarFilter {


    private CalendarDate fromDate;
    private CalendarDate toDate;

    private boolean allDates;
    private boolean dateFiltered = false;

    private CalendarEntityComparator sortOrder = CalendarEntityComparator.dateComparator;

    /**
     * An empty list means no restriction. The getters return these live lists, which is how
     * criteria are added.
     */
    private List<Importance> importances = new ArrayList<>();
    private List<String> periodNames = new ArrayList<>();
    private List<Country> countries = new ArrayList<>();


    private CalendarFilter() {

        setToday(true);

    }

    public static CalendarFilter create() {

        return new CalendarFilter();
    }


    /**
     * Stores whole days, so CalendarSnapshot.isFilterChanged compares normalised bounds. Both
     * arguments must be non-null.
     */
    public CalendarFilter setDateRange(CalendarDate fromDate, CalendarDate toDate) {

        this.fromDate = fromDate.getStartOfDay();
        this.toDate = toDate.getEndOfDay();


        return this;
    }

    public CalendarDate getToDate() {
        return toDate;
    }


    public List<Country> getCountries() {
        return countries;
    }

    public List<Importance> getImportances() {
        return importances;
    }

    public List<String> getPeriodNames() {
        return periodNames;
    }

    public CalendarDate getFromDate() {
        return fromDate;
    }


    /**
     * True when a country, period or importance is chosen or dates are filtered; filterEntities
     * then keeps only the matching events.
     */
    public boolean isFiltered() {
        return allDates || dateFiltered || !countries.isEmpty() || !periodNames.isEmpty() || !importances.isEmpty();
    }


    public boolean isDateFiltered() {
        return dateFiltered;
    }


    public CalendarFilter setDateRangeAdjusted(CalendarDate fromDate, boolean adjust) {

        // move a weekend date forward to the following weekday
        if (adjust) {

            // With adjust on, a date whose getWeekDay is 7 moves ahead two days and one whose
            // getWeekDay is 1 moves ahead one day. Other days stay as they are.
            if (fromDate.getWeekDay() == 7) {
                fromDate = fromDate.plusDays(2);

            } else if (fromDate.getWeekDay() == 1) {
                fromDate = fromDate.plusDays(1);
            }
        }

        setDateRange(fromDate.getStartOfDay(), fromDate.getEndOfDay());
        // Setting a range this way always clears dateFiltered.
        dateFiltered = false;
        return this;
    }


    public CalendarFilter setToday(boolean _adjust) {
        return setDateRangeAdjusted(DateUtils.today(), _adjust);
    }

    public CalendarEntityComparator getSortOrder() {
        return sortOrder;
    }
}
