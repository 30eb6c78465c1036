/*
 * Builds the top-five broker tables for the buy and sell sides of one OrderSummary. For each side
 * the constructor asks the summary for rows sorted on that side's field and copies up to five of
 * them into BrokerRecord rows. Any further rows are folded into one remainder row, computed from
 * the summary's overall figure. The buy and sell totals add up the absolute values of the copied
 * rows, and net is their difference, so both builders must finish before net is set.
 */
package app.broker.model;

import com.mirovel.android.core.configuration.model.SortOrder;
import com.mirovel.android.core.modulestrade.model.OrderAction;

import java.util.ArrayList;
import java.util.List;

public class BookSummary {
    private OrderSummary summary;

    private BrokerField buyType;

    private BrokerField sellType;

    private List<BrokerRecord> sellRows;

    private List<BrokerRecord> buyRows;

    /**
     * Sum of absolute field values over at most the first five sell rows; the remainder row is not
     * included.
     */
    private double sellTotal;

    private double sellPercentTotal;

    private double buyTotal;

    private double buyPercentTotal;

    private double net;

    /**
     * codes supplies one code per output row: indexes 0 to 4 for the top rows and index 5 for the
     * remainder row. It therefore needs six entries whenever a side has more than five rows.
     */
    protected BookSummary(String[] codes, OrderSummary summary, BrokerField buyField, SortOrder buyOrder, BrokerField sellField, SortOrder sellOrder) {
        this.summary = summary;
        this.buyType = buyField;
        this.sellType = sellField;
        buildBuyRows(codes, summary, buyField, buyOrder);
        buildSellRows(codes, summary, sellField, sellOrder);
        // Example: buy rows summing to 800 and sell rows summing to 650 give a net of 150.
        this.net = this.buyTotal - this.sellTotal;
    }

    /**
     * The codes and both field and sort pairs come from the query's type: the primary pair drives
     * the buy side and the secondary pair the sell side.
     */
    public static BookSummary create(OrderSummary summary, BrokerListQuery listQuery) {
        return new BookSummary(listQuery.getCodes(), summary, listQuery.getType().getPrimaryField(), listQuery.getType().getPrimaryOrder(), listQuery.getType().getSecondaryField(), listQuery.getType().getSecondaryOrder());
    }

    public BrokerField getBuyType() {
        return this.buyType;
    }

    public List<BrokerRecord> getBuyRows() {
        return this.buyRows;
    }

    public BrokerField getSellType() {
        return this.sellType;
    }

    public List<BrokerRecord> getSellRows() {
        return this.sellRows;
    }

    public OrderSummary getSummary() {
        return this.summary;
    }

    public double getBuyTotal() {
        return this.buyTotal;
    }

    public double getNet() {
        return this.net;
    }

    public double getSellTotal() {
        return this.sellTotal;
    }

    private void buildBuyRows(String[] codes, OrderSummary summary, BrokerField field, SortOrder order) {
        List<BrokerSummary> list = summary.sortedRows(field, order, OrderAction.BUY);
        this.buyRows = new ArrayList<>();
        this.buyPercentTotal = 0.0D;
        this.buyTotal = 0.0D;
        int i;
        // Stops after five rows. i is declared outside the loop so the remainder check can see how
        // far the loop got.
        for (i = 0; i < list.size() && i < 5; i++) {
            String name = list.get(i).getName();
            double value = list.get(i).valueOf(field);
            double percent = list.get(i).percentOf(field);
            double buyVolume = list.get(i).getBuyVolume();
            String code = codes[i];
            // Totals use absolute values, so rows with negative values still add to the magnitude.
            this.buyPercentTotal += Math.abs(percent);
            this.buyTotal += Math.abs(value);
            this.buyRows.add(new BrokerRecord(name, value, percent, buyVolume, code));
        }
        // Everything beyond the first five rows is collected into one extra row
        if (i == 5 && list.size() > 5) {
            // Example: if amountOf returns 1000 and the five rows sum to 800 with percents summing
            // to 65, the remainder row gets 200 and 35.
            double rest = summary.amountOf(field) - this.buyTotal;
            double restPercent = 100.0D - this.buyPercentTotal;
            // For NET_AMOUNT or NET_VOLUME sorted ascending, the sign of the remainder is flipped.
            if ((field == BrokerField.NET_AMOUNT && order == SortOrder.ASCENDING) || (field == BrokerField.NET_VOLUME && order == SortOrder.ASCENDING))
                rest = -1.0D * rest;
            String code = codes[5];
            // The remainder row gets a fixed label and a volume of zero.
            this.buyRows.add(new BrokerRecord("D\u0130\u011eER", rest, restPercent, 0.0D, code));
        }
    }

    private void buildSellRows(String[] codes, OrderSummary summary, BrokerField field, SortOrder order) {
        List<BrokerSummary> list = summary.sortedRows(field, order, OrderAction.SELL);
        this.sellRows = new ArrayList<>();
        this.sellPercentTotal = 0.0D;
        this.sellTotal = 0.0D;
        int i;
        for (i = 0; i < list.size() && i < 5; i++) {
            String name = list.get(i).getName();
            double value = list.get(i).valueOf(field);
            // Unlike the buy side, the sell percent is stored as its absolute value.
            double percent = Math.abs(list.get(i).percentOf(field));
            double sellVolume = list.get(i).getSellVolume();
            String code = codes[i];
            this.sellPercentTotal += Math.abs(percent);
            this.sellTotal += Math.abs(value);
            this.sellRows.add(new BrokerRecord(name, value, percent, sellVolume, code));
        }
        // Everything beyond the first five rows is collected into one extra row
        if (i == 5 && list.size() > 5) {
            // Same remainder rule as the buy side, using the sell total and the sell percent
            // total.
            double rest = summary.amountOf(field) - this.sellTotal;
            double restPercent = 100.0D - this.sellPercentTotal;
            if ((field == BrokerField.NET_AMOUNT && order == SortOrder.ASCENDING) || (field == BrokerField.NET_VOLUME && order == SortOrder.ASCENDING))
                rest = -1.0D * rest;
            String code = codes[5];
            this.sellRows.add(new BrokerRecord("D\u0130\u011eER", rest, restPercent, 0.0D, code));
        }
    }
}
