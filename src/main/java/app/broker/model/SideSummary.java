/*
 * Builds one full broker table for a single field and sort order, together with the summary's
 * average and grand figure for that field. Unlike BookSummary, it keeps every row returned by
 * OrderSummary.sortedRows, with no top-five cut and no remainder row.
 */
package app.broker.model;

import com.mirovel.android.core.configuration.model.SortOrder;
import com.mirovel.android.core.modulestrade.model.OrderAction;

import java.util.ArrayList;
import java.util.List;

public class SideSummary {
    private OrderSummary summary;

    private BrokerField field;

    private double amount;

    private double volume;

    private List<BrokerRecord> rows;

    protected SideSummary(OrderSummary summary, BrokerField field, SortOrder order) {
        this.summary = summary;
        this.field = field;
        // amount holds the field's average and volume holds the grand figure from amountOf, for
        // example the net count for NET_AMOUNT.
        this.amount = summary.averageOf(field);
        this.volume = summary.amountOf(field);
        this.rows = new ArrayList<>();
        buildRows(summary, field, order);
    }

    public static SideSummary create(OrderSummary summary, BrokerQuery query) {
        return new SideSummary(summary, query.getField(), query.getOrder());
    }

    public double getAmount() {
        return this.amount;
    }

    public double getVolume() {
        return this.volume;
    }

    public OrderSummary getSummary() {
        return this.summary;
    }

    public BrokerField getType() {
        return this.field;
    }

    public List<BrokerRecord> getRows() {
        return this.rows;
    }

    private void buildRows(OrderSummary summary, BrokerField field, SortOrder order) {
        // OPEN_SALE is neither BUY nor SELL, so net fields keep rows of both signs. Buy and sell
        // fields still drop rows with zero volume on that side.
        List<BrokerSummary> list = summary.sortedRows(field, order, OrderAction.OPEN_SALE);
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            double value = list.get(i).valueOf(field);
            double percent = list.get(i).percentOf(field);
            double buyVolume = list.get(i).getBuyVolume();
            // Each row carries the buy volume whatever the field, and an empty code.
            this.rows.add(new BrokerRecord(name, value, percent, buyVolume, ""));
        }
    }
}
