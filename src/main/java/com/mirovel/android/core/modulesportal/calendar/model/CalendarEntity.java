/*
 * Models one calendar event with optional child events. It is built either from a JSON object or
 * by the Parcelable wrapper, which sets its protected fields directly. The JSON constructor maps
 * keys to fields, turns null or the literal text "null" into empty strings, and derives country,
 * importance and hasInfo. It finally moves the event date to the start time held in tsiInt.
 * CalendarSnapshot later nests entities through addChild.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import app.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CalendarEntity {

    protected int id;
    protected int parentId;
    protected int groupId;
    protected int descId; //0 DE BILGI YOK
    protected int countryId;
    protected int periodId;
    protected CalendarDate date;
    protected CalendarDate lastUpdateDate;
    protected CalendarDate sentDate;
    protected boolean status;
    protected boolean visible;
    protected int sendStatus;
    protected int kriter;
    protected int marketEffect;
    protected int tsiInt;//time start (HHMM)
    protected String tsiString;//time start string
    protected String countryName;
    protected String countryCode;
    protected Country country;
    protected String periodName;
    protected Importance importance;
    protected String event;
    protected String forecast;
    protected String actual;
    protected String previous;
    protected String commentary;
    protected String detail;
    protected String flagUrl;
    protected ArrayList<CalendarEntity> childList;
    protected boolean hasInfo;
    protected boolean hasChild;


    protected CalendarEntity() {

    }


    /**
     * Treats both a real null and the string "null" as missing and returns "" for them. Any other
     * string passes through unchanged.
     */
    private String checkNull(String readString) {

        if (readString == null || readString.equals("null")) {
            return "";
        } else {
            return readString;
        }

    }

    public static CalendarEntity createFromJSON(JSONObject json) {

        return new CalendarEntity(json);


    }


    /**
     * Sets hasChild and appends the child. childList must be non-null, which holds for JSON-built
     * entities and for parcel-read ones unless the list was written as null.
     */
    public void addChild(CalendarEntity _child) {

        this.hasChild = true;
        childList.add(_child);
    }

    public String getActual() {
        return actual;
    }

    /**
     * Returns the live list, so changes a caller makes affect this entity.
     */
    public ArrayList<CalendarEntity> getChildList() {
        return childList;
    }

    public Country getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getDescId() {
        return descId;
    }

    public String getEvent() {
        return event;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getForecast() {
        return forecast;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public Importance getImportance() {
        return importance;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getPrevious() {
        return previous;
    }

    public boolean hasChild() {
        return hasChild;
    }


    public boolean hasInfo() {
        return hasInfo;

    }


    public void updateFlagUrl(String _url) {
        flagUrl = _url;
    }

    @Override
    public String toString() {
        return "";
    }


    protected CalendarEntity(JSONObject json) {


        // optInt returns 0 for a missing or non-numeric key, so absent id, parent and group values
        // read as 0. A parentId of 0 is what CalendarSnapshot treats as a top-level event.
        id = json.optInt("cid");
        parentId = json.optInt("parentID");
        groupId = json.optInt("groupId");


        descId = json.optInt("descId");
        countryId = json.optInt("countryId");
        periodId = json.optInt("periodId");
        date = DateUtils.fromMillis(json.optLong("date"));

        lastUpdateDate = DateUtils.fromMillis(json.optLong("lastUpdateDate"));
        sentDate = DateUtils.fromMillis(json.optLong("sentDate"));

        status = json.optBoolean("status");
        visible = json.optBoolean("visible");

        sendStatus = json.optInt("sendStatus");
        kriter = json.optInt("kriter");
        marketEffect = json.optInt("marketEffect");


        // tsiInt holds the start time as HHMM and defaults to 0. At the end of this constructor
        // its hundreds give the hour and the remainder gives the minute, e.g. 1430 gives 14 and
        // 30.
        tsiInt = json.optInt("tsiInt", 0);
        tsiString = checkNull(json.optString("tsi", ""));


        countryName = checkNull(json.optString("country", ""));
        countryCode = checkNull(json.optString("countryCode", ""));


        // Built from the cleaned code and name, either of which may be empty. CalendarSnapshot
        // leaves Country.UNDEFINED out of its country list.
        country = Country.of(countryCode, countryName);

        //fall back to the country's own code when none was sent
        if (StringUtils.isEmpty(countryCode)) {
            countryCode = country.getCode();
        }


        periodName = checkNull(json.optString("period", "")); //time period


        // A missing importance key passes 0 to Importance.of.
        importance = Importance.of(json.optInt("importance", 0));


        event = checkNull(json.optString("event", ""));
        forecast = checkNull(json.optString("forecast", ""));
        actual = checkNull(json.optString("actual", ""));
        previous = checkNull(json.optString("previous", ""));
        commentary = checkNull(json.optString("commentary", ""));


        // No JSON key feeds detail, so it stays empty here; the parcel reader fills it from a
        // parcel.
        detail = "";


        childList = new ArrayList<>();
        // hasInfo depends on descId, so descId must already be read by this point.
        hasInfo = (descId != 0);


        //apply the start time (tsiInt as HHMM) to the event date
        date = date.getStartOfDay().withValues(0, 0, 0, tsiInt / 100, tsiInt % 100, 0, 0, CalendarDate.OverflowPolicy.LastDay);

    }


}
