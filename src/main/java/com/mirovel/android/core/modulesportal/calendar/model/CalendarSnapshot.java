/*
 * Turns a JSON array of calendar events into a two-level tree and keeps the top-level events, plus
 * lists of distinct countries, country names and period names. load parses the array, nests
 * children under parents, gathers and sorts the lists, and records the filter's date range.
 * isFilterChanged later compares that range with a filter. filterEntities returns the events
 * matching a filter's criteria, sorted by its sort order.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import platform.base.core.common.utils.compare.Comparators;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarSnapshot {

    /**
     * A Collator for the root locale, used to sort period and country names.
     */
    private static final Collator collator = Collator.getInstance(CalendarDate.rootLocale);
    private List<CalendarEntity> entities = new ArrayList<>();
    /**
     * Both bounds start as tomorrow; load replaces them with the filter's range.
     */
    private CalendarDate fromDate = DateUtils.tomorrow();
    private CalendarDate toDate = DateUtils.tomorrow();

    private List<Country> countries = new ArrayList<>();
    private List<String> periodNames = new ArrayList<>();
    private List<String> countryNames;

    private CalendarSnapshot() {

    }

    public static CalendarSnapshot create(CalendarFilter _filter, JSONArray json) throws JSONException {

        CalendarSnapshot snapshot = new CalendarSnapshot();
        snapshot.load(_filter, json);
        return snapshot;
    }


    public void load(CalendarFilter filter, JSONArray json) throws JSONException {


        int length = json.length();
        CalendarEntity[] entities = new CalendarEntity[length];

        // A non-object entry makes getJSONObject throw JSONException, which load passes on to its
        // caller.
        for (int i = 0; i < json.length(); i++) {

            entities[i] = CalendarEntity.createFromJSON(json.getJSONObject(i));

        }

        // attach children to their top-level parents; attached children are removed from the array
        for (int i = 0; i < length; i++) {
            CalendarEntity entity = entities[i];
            // Only entities with parentId 0 collect children. Each remaining entity whose parentId
            // equals this one's groupId is added as a child and its slot is nulled. For example, A
            // with parentId 0 and groupId 5 takes B with parentId 5, and B is then skipped as a
            // parent and left out of the top-level list.
            if ((entity != null) && (entity.getParentId() == 0)) {

                for (int j = 0; j < length; j++) {
                    if (entities[j] != null && entities[j].getParentId() == entity.getGroupId()) {
                        entity.addChild(entities[j]);
                        entities[j] = null;


                    }
                }
            }

        }


        // The lists are rebuilt, so calling load again replaces earlier results instead of adding
        // to them.
        countries = new ArrayList<>();
        this.entities = new ArrayList<>();
        Set<String> countryNamesSet = new HashSet<>();

        Set<String> periodSet = new HashSet<>();
        for (int i = 0; i < length; i++) {

            if (entities[i] != null) {
                this.entities.add(entities[i]);
                Country country = entities[i].getCountry();

                // A country is taken once per distinct country name and once per Country value,
                // and UNDEFINED is skipped. The Country is given this entity's country name before
                // it is added.
                if (!countryNamesSet.contains(entities[i].getCountryName()) && !countries.contains(country) && entities[i].getCountry() != Country.UNDEFINED) {
                    String countryName = entities[i].getCountryName();
                    country.setName(countryName);
                    countries.add(country);
                    countryNamesSet.add(countryName);

                }


                // Period names are gathered from every top-level entity, so an empty name is
                // included too.
                periodSet.add(entities[i].getPeriodName());
            }
        }

        countryNames = new ArrayList<>(countryNamesSet);
        periodNames = new ArrayList<>(periodSet);

        Collections.sort(countries, Comparators.comparing(Country::getSortKey));
        Collections.sort(periodNames, collator);
        Collections.sort(countryNames, collator);

        // TR is removed and reinserted at index 0, so it always leads the country list, even when
        // no entity had it.
        countries.remove(Country.TR);
        countries.add(0, Country.TR);

        this.fromDate = filter.getFromDate();
        this.toDate = filter.getToDate();

    }


    public List<String> getPeriodNames() {
        return periodNames;
    }


    public boolean isFilterChanged(CalendarFilter filter) {

        // Only the date bounds are compared; changes to countries, periods or importances do not
        // count as a change.
        if (!filter.getFromDate().equals(fromDate) || !filter.getToDate().equals(toDate)) {
            return true;
        }

        return false;
    }


    public List<String> getCountryNames() {
        return countryNames;
    }


    /**
     * Snapshot tarafından oluşturulmuş Entity Listesi içerisinde
     * Filtre değerlerine göre bir alt liste oluşturur.
     *
     * @param filter CalendarFilter
     * @return List CalendarEntity
     */

    public List<CalendarEntity> filterEntities(CalendarFilter filter) {
        CalendarDate today = DateUtils.today();

        // With no criteria, the snapshot's own list is sorted in place and returned, so the caller
        // shares it with the snapshot.
        if (!filter.isFiltered()) {

            Collections.sort(entities, filter.getSortOrder().getComparator());

            return entities;

        } else {


            List<CalendarEntity> list = new ArrayList<>();
            for (int i = 0; i < entities.size(); i++) {

                boolean success = true;
                CalendarEntity entity = entities.get(i);

                // Each non-empty criterion list must contain the entity's value, and every active
                // check must pass. An empty list lets every entity through.
                if (filter.getCountries().size() > 0) {
                    if (!filter.getCountries().contains(entity.getCountry())) {
                        success = false;
                    }
                }

                if (filter.getPeriodNames().size() > 0) {
                    if (!filter.getPeriodNames().contains(entity.getPeriodName())) {
                        success = false;
                    }
                }

                if (filter.getImportances().size() > 0) {
                    if (!filter.getImportances().contains(entity.getImportance())) {
                        success = false;
                    }
                }

                if (filter.isDateFiltered()) {
                    // With dateFiltered set, any event whose date compares below DateUtils.today()
                    // is dropped.
                    if (entity.getDate().compareTo(today) < 0) {
                        success = false;
                    }
                }

                if (success) {
                    list.add(entity);
                }

            }


            // The filtered result is a new list, sorted with the filter's comparator before it is
            // returned.
            Collections.sort(list, filter.getSortOrder().getComparator());


            return list;


        }
    }

    @Override
    public String toString() {
        return "";
    }
}
