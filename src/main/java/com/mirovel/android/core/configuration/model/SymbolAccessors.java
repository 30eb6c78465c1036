/*
 * Static getter and setter pairs that read and write the fields of a Symbol directly, so other
 * code can get or change one field at a time without calling methods on the Symbol. Each method
 * touches exactly one field and does nothing else: it does no validation, conversion, copying or
 * defaulting. Values go in and come out exactly as given. Null is stored and returned like any
 * other value. Prices, percentages and codes are all kept as Strings; only the digit count is an
 * Integer.
 */
package com.mirovel.android.core.configuration.model;

/**
 * Every method takes the Symbol to act on as its first argument and reaches into its fields, which
 * must be visible from this package; passing a null Symbol throws NullPointerException at the
 * field access.
 */
public class SymbolAccessors {
    /**
     * Getters return whatever reference the field holds, null included, with no fallback value.
     */
    static public String getUnderlyingSecurity(Symbol data) {
        return data.underlyingSecurity;
    }

    static public void setUnderlyingSecurity(Symbol symbol, String data) {
        // Setters overwrite unconditionally and the last call wins; passing null clears the field.
        symbol.underlyingSecurity = data;
    }

    static public String getCloudCode(Symbol data) {
        return data.cloudCode;
    }

    static public void setCloudCode(Symbol symbol, String data) {
        symbol.cloudCode = data;
    }

    static public String getGroupId(Symbol data) {
        return data.groupId;
    }

    static public void setGroupId(Symbol symbol, String data) {
        symbol.groupId = data;
    }

    static public String getPutOrCall(Symbol data) {
        return data.putOrCall;
    }

    static public void setPutOrCall(Symbol symbol, String data) {
        symbol.putOrCall = data;
    }

    /**
     * The last price is stored as text, so callers parse it themselves; nothing here checks that
     * it is numeric or well formed.
     */
    static public String getSymbolLastPrice(Symbol data) {
        return data.symbolLastPrice;
    }

    static public void setSymbolLastPrice(Symbol symbol, String data) {
        symbol.symbolLastPrice = data;
    }

    /**
     * The daily percentage change is likewise a plain String, with no format or sign check.
     */
    static public String getSymbolDailyDifferencePercentage(Symbol data) {
        return data.symbolDailyDifferencePercentage;
    }

    static public void setSymbolDailyDifferencePercentage(Symbol symbol, String data) {
        symbol.symbolDailyDifferencePercentage = data;
    }

    static public String getSerialCode(Symbol data) {
        return data.serialCode;
    }

    static public void setSerialCode(Symbol symbol, String data) {
        symbol.serialCode = data;
    }

    static public String getFcmNewsAlarmCode(Symbol data) {
        return data.fcmNewsAlarmCode;
    }

    static public void setFcmNewsAlarmCode(Symbol symbol, String data) {
        symbol.fcmNewsAlarmCode = data;
    }

    static public String getNewsAlarmCode(Symbol data) {
        return data.newsAlarmCode;
    }

    static public void setNewsAlarmCode(Symbol symbol, String data) {
        symbol.newsAlarmCode = data;
    }

    static public String getPriceAlarmCode(Symbol data) {
        return data.priceAlarmCode;
    }

    static public void setPriceAlarmCode(Symbol symbol, String data) {
        symbol.priceAlarmCode = data;
    }
    static public String getBoard(Symbol data) {
        return data.board;
    }

    static public void setBoard(Symbol symbol, String data) {
        symbol.board = data;
    }

    public static String getCode(Symbol symbol) {
        return symbol.code;
    }

    public static void setCode(Symbol symbol, String data) {
        symbol.code = data;
    }

    /**
     * Returns the boxed Integer, which can be null; unboxing it to an int at the call site would
     * then throw NullPointerException.
     */
    public static Integer getDigitCount(Symbol symbol) {
        return symbol.digitCount;
    }

    /**
     * Accepts null, which clears the count, and applies no range check, so zero or negative values
     * are stored as given.
     */
    public static void setDigitCount(Symbol symbol, Integer value) {
        symbol.digitCount = value;
    }


    public static String getHistoricalCode(Symbol symbol) {
        return symbol.historicalCode;
    }

    public static void setHistoricalCode(Symbol symbol, String data) {
        symbol.historicalCode = data;
    }

    public static String getMobileCode(Symbol symbol) {
        return symbol.mobileCode;
    }

    public static void setMobileCode(Symbol symbol, String data) {
        symbol.mobileCode = data;
    }

    public static String getIssuer(Symbol symbol) {
        return symbol.issuer;
    }

    public static void setIssuer(Symbol symbol, String data) {
        symbol.issuer = data;
    }


    public static String getRiskLevel(Symbol symbol) {
        return symbol.riskLevel;
    }

    public static void setRiskLevel(Symbol symbol, String data) {
        symbol.riskLevel = data;
    }


    /**
     * The search fields are independent of the plain and display fields; for example setSearchCode
     * changes only searchCode and leaves code and searchDisplayCode as they were.
     */
    public static String getSearchDescription(Symbol symbol) {
        return symbol.searchDescription;
    }

    public static void setSearchDescription(Symbol symbol, String data) {
        symbol.searchDescription = data;
    }


    public static String getSearchCode(Symbol symbol) {
        return symbol.searchCode;
    }

    public static void setSearchCode(Symbol symbol, String data) {
        symbol.searchCode = data;
    }



    public static String getSearchDisplayCode(Symbol symbol) {
        return symbol.searchDisplayCode;
    }

    public static void setSearchDisplayCode(Symbol symbol, String data) {
        symbol.searchDisplayCode = data;
    }


    public static String getSearchDisplayDescription(Symbol symbol) {
        return symbol.searchDisplayDescription;
    }

    public static void setSearchDisplayDescription(Symbol symbol, String data) {
        symbol.searchDisplayDescription = data;
    }


    public static String getSearchMarketId(Symbol symbol) {
        return symbol.searchMarketId;
    }

    public static void setSearchMarketId(Symbol symbol, String data) {
        symbol.searchMarketId = data;
    }

    public static String getContinuousCode(Symbol symbol) {
        return symbol.continuousCode;
    }

    public static void setContinuousCode(Symbol symbol, String data) {
        symbol.continuousCode = data;
    }

    public static String getDescription(Symbol symbol) {
        return symbol.description;
    }

    public static void setDescription(Symbol symbol, String data) {
        symbol.description = data;
    }


    /**
     * displayDesc and displayCode are separate from description and code, so updating one of these
     * leaves the other unchanged.
     */
    public static String getDisplayDesc(Symbol symbol) {
        return symbol.displayDesc;
    }

    public static void setDisplayDesc(Symbol symbol, String data) {
        symbol.displayDesc = data;
    }

    public static String getDisplayCode(Symbol symbol) {
        return symbol.displayCode;
    }

    public static void setDisplayCode(Symbol symbol, String data) {
        symbol.displayCode = data;
    }
}
