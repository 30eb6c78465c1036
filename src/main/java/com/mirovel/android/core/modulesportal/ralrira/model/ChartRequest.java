/*
 * Describes one chart data request: a symbol, a period, the series fields to ask for, and either a
 * count of last points or a from/to date range. Objects come only from create(), which starts from
 * fixed defaults. setSymbol returns the same object so calls can chain. The count and date getters
 * check requestType first and throw when it does not match, so callers should read getRequestType
 * before choosing a getter.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.y.timeinterval.TimeInterval;

import java.util.Arrays;
import java.util.List;

public class ChartRequest {

    /**
     * Each constant carries the ordered short keys of its series fields: LINE has 2, OHLC 5 and
     * OHLC_WITH_VOLUME 6.
     */
    public enum SeriesType {
        LINE("d", "c"),
        OHLC("d", "o", "l", "h", "c"),
        OHLC_WITH_VOLUME("d", "o", "h", "l", "c", "v");

        private List<String> fields;

        SeriesType(String... strArr) {
            this.fields = Arrays.asList(strArr);
        }

        /**
         * The index must be from 0 to getFieldCount()-1; for LINE, getField(1) is "c" and
         * getField(2) throws IndexOutOfBoundsException.
         */
        public String getField(int i) {
            return this.fields.get(i);
        }

        public int getFieldCount() {
            return this.fields.size();
        }
    }

    public enum RequestType {
        LAST,
        FROM_TO,
    }

    private TimeInterval period;
    private int lastCount;
    private RequestType requestType;
    private CalendarDate fromDate;
    private CalendarDate toDate;
    private String symbol;
    private SeriesType seriesType;

    /**
     * Only this constructor assigns requestType, so an object from create() stays LAST:
     * getLastCount returns 100 and both date getters throw.
     */
    private ChartRequest() {
        this.period = TimeInterval.GUNLUK;
        this.lastCount = 100;
        this.requestType = RequestType.LAST;
        this.fromDate = null;
        this.toDate = null;
        this.symbol = "";
        this.seriesType = SeriesType.LINE;
    }

    public static ChartRequest create() {
        return new ChartRequest();
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getFromDate() {

        // fromDate is formatted anew on each call; in LAST mode this throws instead of returning a
        // value.
        switch (this.requestType) {
            case FROM_TO:
                return DateUtils.formatDate(this.fromDate);
            default:
                throw new IllegalStateException("Request type is not FROM_TO.");
        }
    }

    public SeriesType getSeriesType() {
        return this.seriesType;
    }

    public int getLastCount() {

        switch (this.requestType) {
            case LAST:
                return this.lastCount;
            default:
                throw new IllegalStateException("Request type is not LAST.");
        }
    }

    public TimeInterval getPeriod() {
        return this.period;
    }

    public RequestType getRequestType() {
        return this.requestType;
    }

    public String getToDate() {

        switch (this.requestType) {
            case FROM_TO:
                return DateUtils.formatDate(this.toDate);
            default:
                throw new IllegalStateException("Request type is not FROM_TO.");
        }
    }

    public ChartRequest setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }
}
