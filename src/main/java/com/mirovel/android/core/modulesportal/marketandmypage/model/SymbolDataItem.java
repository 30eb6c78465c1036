/*
 * Extends Symbol with live market values for one symbol: last price, the daily change as a number,
 * as text and as a direction, the last update time, a map holding every raw field received, and
 * flags that follow whether a tick updated the item. Items are built from a Symbol, from a JSON
 * object, or blank for SymbolDataItem$$Parcelable. updateDataFromJSONObject is then called once
 * per incoming object; it copies every key into dataMap and recomputes the price fields when "las"
 * is present. updateCount counts those calls, and only after the first one, or when the item was
 * built with alreadyUpdated, can a later time mark the item updated and give it a price direction.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import com.mirovel.android.core.configuration.model.Symbol;

import app.logging.CompareResult;
import e.a.a.a.a0.number.FNumber;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SymbolDataItem extends Symbol {

    /**
     * One shared item wrapping Symbol.EMPTY at priority 500.
     */
    public static final SymbolDataItem EMPTY = new SymbolDataItem(Symbol.EMPTY, 500);
    private static final String TAG = "SymbolDataItem";
    protected double dailyChange;
    protected CompareResult dailyChangeDirection;
    protected String dailyChangePercentageString;
    protected String dailyChangeString;
    protected Map<String, String> dataMap;
    protected float percentageRate;
    protected float percentageTier;
    protected int priority;
    protected boolean hasSignalData = false;

    protected boolean isDelayed = true;
    protected boolean isUpdateStatusChanged;
    protected boolean isUpdated;
    protected double last;
    protected int lastUpdateTime;
    protected String lastUpdateDisplay;
    protected CompareResult updateDirection;
    protected int updateCount;

    /**
     * Used by SymbolDataItem$$Parcelable, which overwrites each of these defaults from the parcel.
     */
    protected SymbolDataItem() {
        dataMap = new HashMap();
        updateDirection = CompareResult.NEUTRAL;
        dailyChangeDirection = CompareResult.NEUTRAL;
    }

    /**
     * The Symbol part is built by the super constructor; the market values start at zero, blank
     * text and NEUTRAL, with "-" as the update display.
     */
    public SymbolDataItem(Symbol symbol, int priority) {
        super(symbol);
        this.priority = priority;
        last = 0.0d;
        lastUpdateTime = 0;
        lastUpdateDisplay = "-";
        dailyChangeString = "";
        dailyChangePercentageString = "";
        dailyChange = 0.0d;
        updateCount = 0;
        isUpdated = false;
        isUpdateStatusChanged = false;
        updateDirection = CompareResult.NEUTRAL;
        dailyChangeDirection = CompareResult.NEUTRAL;
        dataMap = new HashMap();
    }

    /**
     * updateCount is set before the first update runs, so alreadyUpdated true lets that very first
     * call raise isUpdated, while false makes it reset the flag and the direction.
     */
    private SymbolDataItem(JSONObject object, int priority, boolean alreadyUpdated) {
        super(object);
        updateCount = alreadyUpdated ? 1 : 0;
        updateDirection = CompareResult.NEUTRAL;
        this.priority = priority;
        updateDataFromJSONObject(object);
    }

    public static SymbolDataItem createFromJSONObject(JSONObject object, int priority) {
        return createFromJSONObject(object, priority, false);
    }

    public static SymbolDataItem createFromJSONObject(JSONObject object, int priority, boolean alreadyUpdated) {
        return new SymbolDataItem(object, priority, alreadyUpdated);
    }

    public static SymbolDataItem createFromSymbol(Symbol symbol, int priority) {
        return new SymbolDataItem(symbol, priority);
    }

    public double getDailyChange() {
        return dailyChange;
    }

    public CompareResult getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    public String getDailyDifference() {
        return dailyChangeString;
    }

    /**
     * A blank key, a missing key and a blank value all give "-"; anything else comes back trimmed,
     * so "  12.5 " returns "12.5".
     */
    public String getData(String key) {
        String value = "";
        if (StringUtils.isNotBlank(key)) {
            value = dataMap.get(key);
        }
        if (value != null) {
            value = value.trim();
        }
        return StringUtils.isNotBlank(value) ? value : "-";
    }

    public String getLastUpdate() {
        return lastUpdateDisplay;
    }

    public int getLastUpdateInteger() {
        return lastUpdateTime;
    }

    public String getPercentageDailyDifference() {
        return dailyChangePercentageString;
    }

    public float getPercentageRate() {
        return percentageRate;
    }

    public float getPercentageTier() {
        return percentageTier;
    }

    public int getPriority() {
        return priority;
    }

    public CompareResult getUpdateDirection() {
        return updateDirection;
    }

    public boolean hasSignalData() {
        return hasSignalData;
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public boolean isUpdateStatusChanged() {
        return isUpdateStatusChanged;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    /**
     * Keys already present keep their values and only new keys are added; nothing happens while
     * dataMap is null.
     */
    public void mergeIfNotContains(Map<String, String> map) {
        if (dataMap != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!dataMap.containsKey(entry.getKey())) {
                    dataMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Ignored while dataMap is null.
     */
    public void setData(String key, String value) {
        if (dataMap != null) {
            dataMap.put(key, value);
        }
    }

    public void setHasSignalData(boolean hasSignalData) {
        this.hasSignalData = hasSignalData;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public void updateDataFromJSONObject(JSONObject object) {
        if (dataMap == null) {
            dataMap = new HashMap();
        }
        // The flag is captured before this call changes it, so the end of the method can tell
        // whether it flipped.
        boolean wasUpdated = isUpdated;
        Iterator keys = object.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // Every key is stored as a string, replacing any earlier value, so dataMap collects
            // fields across calls even when a later object lacks some of them.
            dataMap.put(key, object.optString(key, ""));
        }
        // The item counts as delayed unless the object carries "rtp" set to true.
        isDelayed = !object.optBoolean("rtp", false);
        if (object.has("las")) {
            double previousLast = last;
            int previousUpdateTime = lastUpdateTime;
            lastUpdateDisplay = object.optString("clo", "-");
            last = FNumber.of(object.optString("las", "0")).getDouble();
            dailyChangePercentageString = object.optString("pdd", "-");
            dailyChangeString = object.optString("ddi", "-");
            // pdd is parsed unless it is exactly "", in which case ddi is used, so pdd "1.25" with
            // ddi "0.40" takes "1.25"; a missing key defaults to "-", not "", so it never triggers
            // the fallback.
            dailyChange = FNumber.of("".equals(dailyChangePercentageString) ? "".equals(dailyChangeString) ? "" : dailyChangeString : dailyChangePercentageString).getDouble();
            // Time text turned into a number: separators dropped, '-' read as 0
            lastUpdateTime = Integer.parseInt(object.optString("clo", "0").replace(":", "").replace("-", "0"));
            // The times compare as plain numbers, so "10:35:20" becomes 103520 and any other
            // non-digit text makes parseInt throw NumberFormatException; after an earlier call,
            // only a strictly later time raises isUpdated, and nothing in this branch lowers it.
            if (updateCount > 0) {
                if (lastUpdateTime > previousUpdateTime) {
                    isUpdated = true;
                }
                if (isUpdated) {
                    // While isUpdated holds, the direction compares this price with the previous
                    // one, even if the time did not advance this call: 10.5 then 10.2 gives
                    // NEGATIVE, and equal prices give NEUTRAL.
                    if (last < previousLast) {
                        updateDirection = CompareResult.NEGATIVE;
                    } else if (last > previousLast) {
                        updateDirection = CompareResult.POSITIVE;
                    } else {
                        updateDirection = CompareResult.NEUTRAL;
                    }
                }
            } else {
                // The first call has no previous values to compare, so it resets the flag and the
                // direction.
                isUpdated = false;
                updateDirection = CompareResult.NEUTRAL;
            }
            // The daily direction follows only the sign of dailyChange, with 0 giving NEUTRAL.
            if (dailyChange > 0.0d) {
                dailyChangeDirection = CompareResult.POSITIVE;
            } else if (dailyChange < 0.0d) {
                dailyChangeDirection = CompareResult.NEGATIVE;
            } else {
                dailyChangeDirection = CompareResult.NEUTRAL;
            }
        } else {
            // Without "las", only the display time changes and isUpdated is cleared; the price,
            // the daily change and both directions keep their earlier values.
            lastUpdateDisplay = object.optString("clo", "-");
            updateNoData();
        }
        // Raised whenever isUpdated flipped during this call; nothing in this class clears it.
        if (isUpdated != wasUpdated) {
            isUpdateStatusChanged = true;
        }
        // Incremented last, so the checks above see the number of earlier calls.
        updateCount++;
    }

    /**
     * The only way, besides the first update call, for isUpdated to return to false.
     */
    public void updateNoData() {
        isUpdated = false;
    }
}
