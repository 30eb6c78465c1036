/*
 * Wraps a Comparator of CalendarEntity so a sort order can be stored as an object, as
 * CalendarFilter does for its sortOrder. getComparator hands back the wrapped comparator for
 * Collections.sort.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import java.util.Comparator;

public class CalendarEntityComparator {


    /**
     * Orders events ascending by CalendarDate.compareTo on their dates. Because the JSON start
     * time is applied to each date, events on the same day sort by start time.
     */
    public static final CalendarEntityComparator dateComparator = new CalendarEntityComparator(new Comparator<CalendarEntity>() {

        @Override
        public int compare(CalendarEntity o1, CalendarEntity o2) {
            return o1.getDate().compareTo(o2.getDate());
        }


    });

    static {
        new CalendarEntityComparator(new Comparator<CalendarEntity>() {

            @Override
            public int compare(CalendarEntity thisItem, CalendarEntity thatItem) {
                int thisImportance = thatItem.getImportance().getValue();
                int thatImportance = thisItem.getImportance().getValue();
                return (thisImportance < thatImportance ? -1 : (thisImportance == thatImportance ? 0 : 1));
            }

        });
    }

    private Comparator<CalendarEntity> comparator;

    public CalendarEntityComparator(Comparator<CalendarEntity> comparator) {
        this.comparator = comparator;
    }

    public Comparator<CalendarEntity> getComparator() {
        return comparator;
    }



}
