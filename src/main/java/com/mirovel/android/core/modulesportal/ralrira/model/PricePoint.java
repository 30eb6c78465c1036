/*
 * Turns one JSON chart record into a point holding a millisecond timestamp, the matching
 * CalendarDate and a close price; it reads the same "d" and "c" keys that SeriesType.LINE lists.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PricePoint {

    private long timestamp;
    private CalendarDate date;
    private double close;

    private PricePoint() {

    }

    public static PricePoint fromJSON(JSONObject jsonObject) throws JSONException {

        PricePoint pricePoint = new PricePoint();
        // "d" is required, because getLong throws JSONException when it is missing, while a
        // missing "c" gives a close of 0.0.
        pricePoint.timestamp = jsonObject.getLong("d");
        pricePoint.date = DateUtils.fromMillis(pricePoint.timestamp);

        jsonObject.optInt("a", 0);

        pricePoint.close = jsonObject.optDouble("c", 0.0d);
        jsonObject.optDouble("h", 0.0d);
        jsonObject.optDouble("o", 0.0d);
        jsonObject.optDouble("v", 0.0d);
        return pricePoint;
    }

    public CalendarDate getDate() {
        return this.date;
    }

    public double getClose() {
        return this.close;
    }
}
