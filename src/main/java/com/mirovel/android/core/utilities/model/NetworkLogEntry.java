/*
 * Holds one logged HTTP exchange and converts it to and from a database row. toContentValues
 * builds the row to write, and fromCursor rebuilds an entry from the cursor's current row by the
 * column names listed in COLUMNS. Callers fill an entry through the chainable setters and then
 * convert it, and reset clears most fields so one instance can be reused for the next exchange.
 */
package com.mirovel.android.core.utilities.model;

import android.content.ContentValues;
import android.database.Cursor;

import app.http.request.HttpMethod;

public class NetworkLogEntry {

    /**
     * Column names in table order; primary_id is listed here, but neither fromCursor nor
     * toContentValues reads or writes it.
     */
    public static final String[] COLUMNS = {
            "primary_id",
            "date",
            "url",
            "request_method",
            "request_headers",
            "request_body",
            "request_encoded_body",
            "request_error",
            "response_status_code",
            "response_headers",
            "response_body",
            "response_debug",
            "response_error",
            "is_success"
    };

    private String date;
    private String url;
    /**
     * Stored as its enum ordinal, so it must be non-null before toContentValues is called.
     */
    private HttpMethod requestMethod;
    private String requestHeaders;
    private String requestBody;
    private String requestEncodedBody;
    private String requestError;
    private int responseStatusCode;
    private String responseHeaders;
    private String responseBody;
    private String responseDebug;
    private String responseError;
    /**
     * Persisted under is_success as the integer 1 for true and 0 for false.
     */
    private boolean success;

    /**
     * Reads the cursor's current row by column name, so column order in the query does not matter,
     * but the cursor must already be positioned on a row.
     */
    public static NetworkLogEntry fromCursor(Cursor cursor) {
        NetworkLogEntry networkLogEntry = new NetworkLogEntry();
        networkLogEntry.date = cursor.getString(cursor.getColumnIndex("date"));
        networkLogEntry.url = cursor.getString(cursor.getColumnIndex("url"));
        // The stored integer is an index into HttpMethod.values(), so reordering or inserting enum
        // constants changes how existing rows decode; a stored 1 maps to whichever constant is
        // second.
        networkLogEntry.requestMethod = HttpMethod.values()[cursor.getInt(cursor.getColumnIndex("request_method"))];
        networkLogEntry.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"));
        networkLogEntry.requestBody = cursor.getString(cursor.getColumnIndex("request_body"));
        networkLogEntry.requestEncodedBody = cursor.getString(cursor.getColumnIndex("request_encoded_body"));
        networkLogEntry.requestError = cursor.getString(cursor.getColumnIndex("request_error"));
        networkLogEntry.responseStatusCode = cursor.getInt(cursor.getColumnIndex("response_status_code"));
        networkLogEntry.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"));
        networkLogEntry.responseBody = cursor.getString(cursor.getColumnIndex("response_body"));
        networkLogEntry.responseDebug = cursor.getString(cursor.getColumnIndex("response_debug"));
        networkLogEntry.responseError = cursor.getString(cursor.getColumnIndex("response_error"));
        // Any value other than 1, including 0, reads back as false.
        networkLogEntry.success = cursor.getInt(cursor.getColumnIndex("is_success")) == 1;
        return networkLogEntry;
    }

    /**
     * Builds the insert row; primary_id is left out, and date is written as whatever string
     * setDate last stored.
     */
    public ContentValues toContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("date", date);
        contentValues.put("url", url);
        // Throws a NullPointerException if no method was set, since ordinal() is called on the
        // field.
        contentValues.put("request_method", requestMethod.ordinal());
        contentValues.put("request_headers", requestHeaders);
        contentValues.put("request_body", requestBody);
        contentValues.put("request_encoded_body", requestEncodedBody);
        contentValues.put("request_error", requestError);
        contentValues.put("response_status_code", responseStatusCode);
        contentValues.put("response_headers", responseHeaders);
        // Response body, debug and error text are cut to their first 25000 characters, so a
        // 30000-character body is stored as characters 0 to 24999, and null passes through
        // unchanged; request fields are written in full.
        contentValues.put("response_body", responseBody != null && responseBody.length() > 25000 ? responseBody.substring(0, 25000) : responseBody);
        contentValues.put("response_debug", responseDebug != null && responseDebug.length() > 25000 ? responseDebug.substring(0, 25000) : responseDebug);
        contentValues.put("response_error", responseError != null && responseError.length() > 25000 ? responseError.substring(0, 25000) : responseError);
        contentValues.put("is_success", success ? 1 : 0);
        return contentValues;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getRequestEncodedBody() {
        return requestEncodedBody;
    }

    /**
     * Setters return this so calls can be chained, except setDate, which returns void.
     */
    public NetworkLogEntry setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
        return this;
    }

    public NetworkLogEntry setResponseBody(String responseBody) {
        this.responseBody = responseBody;
        return this;
    }

    public NetworkLogEntry setResponseDebug(String responseDebug) {
        this.responseDebug = responseDebug;
        return this;
    }

    public NetworkLogEntry setResponseError(String responseError) {
        this.responseError = responseError;
        return this;
    }

    public NetworkLogEntry setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
        return this;
    }

    public NetworkLogEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetworkLogEntry setRequestEncodedBody(String requestEncodedBody) {
        this.requestEncodedBody = requestEncodedBody;
        return this;
    }

    public NetworkLogEntry setRequestError(String requestError) {
        this.requestError = requestError;
        return this;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getResponseDebug() {
        return responseDebug;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public NetworkLogEntry setRequestBody(String requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public NetworkLogEntry setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public NetworkLogEntry setResponseStatusCode(int responseStatusCode) {
        this.responseStatusCode = responseStatusCode;
        return this;
    }

    public NetworkLogEntry setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    /**
     * Sets text fields to empty strings rather than null, the status code to 0 and success to
     * false; date and requestMethod keep their previous values.
     */
    public void reset() {
        url = "";
        requestHeaders = "";
        requestBody = "";
        requestEncodedBody = "";
        requestError = "";
        responseHeaders = "";
        responseStatusCode = 0;
        responseBody = "";
        responseDebug = "";
        responseError = "";
        success = false;
    }

}
