/*
 * Holds one split record: a date, a code, counts of right issues, bonus issues and dividend, a
 * ratio and a split flag, built from short-keyed JSON or from explicit values.
 */
package com.mirovel.android.core.modulesportal.split.model;

import app.client.shared.core.util.date.CalendarDate;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitData {
    protected CalendarDate date;
    protected String cloudCode;
    protected int rightIssues, bonusIssues, dividend;
    protected double ratio;
    protected boolean isSplitted;

    /**
     * The float ratio widens to the double field, so 0.5f is stored as 0.5.
     */
    public static SplitData create(CalendarDate date, String cloudCode, int rightIssues, int bonusIssues, int dividend, float ratio, boolean isSplitted) {
        return new SplitData(date, cloudCode, rightIssues, bonusIssues, dividend, ratio, isSplitted);
    }

    /**
     * d, co and s are required and throw JSONException when absent or mistyped; ri, bi and di
     * default to 0 and r to 0.0. d is passed to CalendarDate.ofMillis as a millisecond count.
     */
    public static SplitData createFromJSON(JSONObject jsonObject) throws JSONException {
        SplitData splitData = new SplitData();

        splitData.date = CalendarDate.ofMillis(jsonObject.getLong("d"));
        splitData.cloudCode = jsonObject.getString("co");
        splitData.rightIssues = jsonObject.optInt("ri", 0);
        splitData.bonusIssues = jsonObject.optInt("bi", 0);
        splitData.dividend = jsonObject.optInt("di", 0);
        splitData.ratio = jsonObject.optDouble("r", 0.0);
        // Any nonzero s counts as split, so 2 or -1 both give true.
        splitData.isSplitted = jsonObject.getInt("s") != 0;

        return splitData;
    }

    /**
     * Leaves fields at Java defaults for the JSON factory and the Parcel wrapper to fill.
     */
    protected SplitData() {}

    private SplitData(CalendarDate date, String cloudCode, int rightIssues, int bonusIssues, int dividend, float ratio, boolean isSplitted) {
        this.date = date;
        this.cloudCode = cloudCode;
        this.rightIssues = rightIssues;
        this.bonusIssues = bonusIssues;
        this.dividend = dividend;
        this.ratio = ratio;
        this.isSplitted = isSplitted;
    }
}
