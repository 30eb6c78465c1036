/*
 * Holds the grand totals of one broker summary response and its per-broker rows, and serves them
 * to the table builders. The constructor reads the totals first and then parses each row, passing
 * those totals in so each row can work out its own percentages. sortedRows gives BookSummary and
 * SideSummary a filtered, sorted copy of the rows, and amountOf and averageOf map a BrokerField to
 * the matching grand figure. applyNames fills in display names from a code list, and the date
 * range is attached only by create.
 */
package app.broker.model;

import com.mirovel.android.core.configuration.model.ExchangeCodeList;
import com.mirovel.android.core.configuration.model.SortOrder;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.collection.DefaultArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSummary {
    private int buyCount;

    private int sellCount;

    private int totalCount;

    private int netCount;

    private double buyVolume;

    private double sellVolume;

    private double totalVolume;

    private double netAmount;

    private CalendarDate fromDate;

    private CalendarDate toDate;

    private List<BrokerSummary> rows;

    protected OrderSummary(JSONObject json) throws JSONException {
        json.optString("code");
        json.optString("t", "");
        // Missing total keys fall back to 0. The totals must be read before the row loop because
        // calculatePercents below uses them.
        this.totalVolume = json.optDouble("gtv", 0.0D);
        this.totalCount = json.optInt("gta", 0);
        this.netAmount = json.optDouble("gnv", 0.0D);
        this.netCount = json.optInt("gna", 0);
        this.buyCount = json.optInt("gba", 0);
        this.sellCount = json.optInt("gsa", 0);
        this.buyVolume = json.optDouble("gbv", 0.0D);
        this.sellVolume = json.optDouble("gsv", 0.0D);
        this.rows = new DefaultArrayList<>(BrokerSummary.EMPTY);
        // Without an "i" key the summary has no rows. With one, getJSONArray and getJSONObject
        // throw JSONException if the value or an element is not of the expected JSON type.
        if (json.has("i")) {
            JSONArray items = json.getJSONArray("i");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                BrokerSummary brokerSummary = BrokerSummary.fromJson(item);
                brokerSummary.calculatePercents(this.totalVolume, this.totalCount, this.netAmount, this.netCount, this.buyVolume, this.buyCount, this.sellVolume, this.sellCount);
                this.rows.add(brokerSummary);
            }
        }
    }

    /**
     * The presenter compares these dates by day to decide whether a cached summary can be reused.
     */
    public static OrderSummary create(JSONObject json, CalendarDate fromDate, CalendarDate toDate) throws JSONException {
        OrderSummary orderSummary = new OrderSummary(json);
        orderSummary.fromDate = fromDate;
        orderSummary.toDate = toDate;
        return orderSummary;
    }

    public int getBuyCount() {
        return this.buyCount;
    }

    /**
     * Divides in double arithmetic, so a count of 0 gives Infinity, or NaN when the volume is also
     * 0, rather than an exception. The net, sell and total averages below follow the same pattern.
     */
    public double getBuyAverage() {
        double volume = getBuyVolume();
        double count = getBuyCount();
        Double.isNaN(count);
        return volume / count;
    }

    public double getBuyVolume() {
        return this.buyVolume;
    }

    public int getNetCount() {
        return this.netCount;
    }

    public double getNetAverage() {
        double volume = getNetAmount();
        double count = getNetCount();
        Double.isNaN(count);
        return volume / count;
    }

    public double getNetAmount() {
        return this.netAmount;
    }

    public int getSellCount() {
        return this.sellCount;
    }

    public double getSellAverage() {
        double volume = getSellVolume();
        double count = getSellCount();
        Double.isNaN(count);
        return volume / count;
    }

    public double getSellVolume() {
        return this.sellVolume;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public double getTotalAverage() {
        double volume = getTotalVolume();
        double count = getTotalCount();
        Double.isNaN(count);
        return volume / count;
    }

    public double getTotalVolume() {
        return this.totalVolume;
    }

    public CalendarDate getToDate() {
        return this.toDate;
    }

    public CalendarDate getFromDate() {
        return this.fromDate;
    }

    /**
     * Buy, sell and total *_AMOUNT fields return counts and their *_VOLUME fields return volumes.
     * NET_AMOUNT returns the net count and NET_VOLUME the net amount. Any other field, including
     * null, gives 0.
     */
    public double amountOf(BrokerField field) {
        if (field == BrokerField.NET_AMOUNT)
            return getNetCount();
        if (field == BrokerField.NET_VOLUME)
            return getNetAmount();
        if (field == BrokerField.BUY_AMOUNT)
            return getBuyCount();
        if (field == BrokerField.BUY_VOLUME)
            return getBuyVolume();
        if (field == BrokerField.SELL_AMOUNT)
            return getSellCount();
        if (field == BrokerField.SELL_VOLUME)
            return getSellVolume();
        if (field == BrokerField.TOTAL_AMOUNT)
            return getTotalCount();
        if (field == BrokerField.TOTAL_VOLUME)
            return getTotalVolume();
        return 0.0D;
    }

    /**
     * Replaces each row's name with codes.findEntry of its code; builders that run after this call
     * read these names through getName.
     */
    public void applyNames(ExchangeCodeList codes) {
        for (int i = 0; i < this.rows.size(); i++) {
            this.rows.get(i).setName(codes.findEntry(this.rows.get(i).getCode()));
        }
    }

    /**
     * The amount and volume fields of one side share the same average; any other field gives 0.
     */
    public double averageOf(BrokerField field) {
        if (field == BrokerField.NET_AMOUNT || field == BrokerField.NET_VOLUME)
            return getNetAverage();
        if (field == BrokerField.BUY_AMOUNT || field == BrokerField.BUY_VOLUME)
            return getBuyAverage();
        if (field == BrokerField.SELL_AMOUNT || field == BrokerField.SELL_VOLUME)
            return getSellAverage();
        if (field == BrokerField.TOTAL_AMOUNT || field == BrokerField.TOTAL_VOLUME)
            return getTotalAverage();
        return 0.0D;
    }

    /**
     * Works on a copy, so filtering and sorting never change the stored rows. Example: for
     * BUY_VOLUME descending, rows with a buy volume of 0 are dropped and the rest come back
     * largest first.
     */
    public List<BrokerSummary> sortedRows(final BrokerField field, final SortOrder type, final OrderAction formType) {
        // Any order other than DESCENDING sorts ascending. Double.compareTo places NaN after every
        // number and -0.0 before 0.0.
        Comparator<BrokerSummary> comparator = (first, second) -> {
            Double firstValue = first.valueOf(field);
            Double secondValue = second.valueOf(field);
            return (type == SortOrder.DESCENDING) ? secondValue.compareTo(firstValue) : firstValue.compareTo(secondValue);
        };
        List<BrokerSummary> list = new ArrayList<>();
        list.addAll(this.rows);
        // Loops run backwards so that removing an element does not shift the indexes still to be
        // visited.
        if (field == BrokerField.BUY_AMOUNT || field == BrokerField.BUY_VOLUME)
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getBuyVolume() == 0.0D)
                    list.remove(i);
            }
        if (field == BrokerField.SELL_AMOUNT || field == BrokerField.SELL_VOLUME)
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getSellVolume() == 0.0D)
                    list.remove(i);
            }
        // For net fields the action picks a sign: BUY keeps rows with positive net volume, SELL
        // keeps negative ones, and any other action, such as OPEN_SALE, keeps every row. Rows with
        // a net volume of exactly 0 are dropped only for BUY or SELL, and TOTAL fields are never
        // filtered.
        if (field == BrokerField.NET_AMOUNT || field == BrokerField.NET_VOLUME) {
            if (formType == OrderAction.BUY)
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getNetVolume() <= 0.0D)
                        list.remove(i);
                }
            if (formType == OrderAction.SELL)
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getNetVolume() >= 0.0D)
                        list.remove(i);
                }
        }
        // Collections.sort is stable, so rows with equal values keep their order from the stored
        // list.
        Collections.sort(list, comparator);
        return list;
    }
}
