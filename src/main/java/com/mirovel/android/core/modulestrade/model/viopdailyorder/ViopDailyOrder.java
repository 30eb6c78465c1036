/*
 * Holds one daily order built from an XML element: trimmed text fields, resolved Symbol and Viop
 * type objects, TradePrice values, dates, permission flags, and a map of display values keyed by
 * XML child name. Fields and the constructor are protected and there are no setters.
 * ViopDailyOrderMapper and the parcel wrapper, both in this package, fill the fields directly, and
 * callers only read them through getters. A few accessors derive values: the display code falls
 * back from the symbol to the contract code, and the key lookups fall back to "-" or "".
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import app.client.shared.core.util.date.CalendarDate;
import app.util.StringUtils;
import e.a.a.a.a0.number.NumberUtilities;

import java.util.Map;

public class ViopDailyOrder {

    protected String orderNo;

    protected Symbol symbol;

    protected TradePrice price;

    protected String refNo;

    protected String note;

    protected ViopOrderType orderType;

    protected String orderAccountNo;

    protected String brokerStatusCode;

    protected String code;

    protected String cancelNote;

    protected String executedPrice;

    protected String refText;

    protected String dealerCode;

    protected boolean isAfterHourSession;

    protected String displayName;

    protected String unitNumber;

    protected TradePrice conditionPrice;

    protected boolean canModify;

    protected String ownerChannelCode;

    /**
     * Like amount, set by the mapper from a decimal value cast to int, which truncates toward
     * zero: 12.9 becomes 12.
     */
    protected int remainingAmount;

    protected CalendarDate orderTime;

    protected boolean canDelete;

    protected String channelCode;

    protected int amount;

    protected double cost;

    /**
     * OrderAction.EMPTY when the mapper found no recognised buy/sell text; buySellTypeKey keeps
     * the raw text.
     */
    protected OrderAction buySellType;

    protected String conditionContractSerialCode;

    protected String focRefText;

    protected ViopPriceType priceType;

    protected boolean pClose;

    protected String executedCommissionAmount;

    protected CalendarDate orderTransactionDate;

    /**
     * Kept as the raw string; getExecutedAmount parses it on each call, and
     * getExecutedAmountString returns it unparsed.
     */
    protected String executedAmount;

    protected String customerName;

    protected String lastProcessDate;

    protected String buySellTypeKey;

    protected ViopValidityType validityType;

    protected CalendarDate transactionEndDate;

    protected Symbol conditionSymbol;

    protected String investmentUnitNumber;

    protected ViopConditionType conditionType;

    protected String board;

    protected String account;

    protected String conditionContract;

    protected String statusCode;

    /**
     * For after-hours orders the mapper appends a suffix to the status text, so it is not always
     * the plain server value.
     */
    protected String status;

    /**
     * Keys are the XML child names of the order element. After a parcel round trip of a null map
     * this is null, and getData and getValue then throw.
     */
    protected Map<String, String> displayValues;

    public String getAccount() {
        return account;
    }

    public int getAmount() {
        return amount;
    }

    public String getBoard() {
        return board;
    }

    public String getBrokerStatusCode() {
        return brokerStatusCode;
    }

    public OrderAction getBuySellType() {
        return buySellType;
    }

    public String getBuySellTypeKey() {
        return buySellTypeKey;
    }

    public String getCancelNote() {
        return cancelNote;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCode() {
        return code;
    }

    public String getConditionContract() {
        return conditionContract;
    }

    public String getConditionContractSerialCode() {
        return conditionContractSerialCode;
    }

    public TradePrice getConditionPrice() {
        return conditionPrice;
    }

    public Symbol getConditionSymbol() {
        return conditionSymbol;
    }

    public ViopConditionType getConditionType() {
        return conditionType;
    }

    public double getCost() {
        return cost;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Passes the looked-up value, which is null for a missing key, to StringUtils.valueOrDefault
     * with "-" as the default. displayValues must be non-null.
     */
    public String getData(String key) {
        String value = displayValues.get(key);
        return StringUtils.valueOrDefault(value, "-");
    }

    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * Prefers a non-null, non-empty display code from the resolved symbol. For example, a null
     * symbol with code "X" yields "X" through the fallback.
     */
    public String getDisplayCode() {
        if (this.symbol != null && this.symbol.getDisplayCode() != null && !this.symbol.getDisplayCode().isEmpty()) {
            return symbol.getDisplayCode();
        }

        return getSymbolCodeFallback();
    }

    /**
     * Returns the contract code when it is non-null and non-empty, and "" otherwise, so
     * getDisplayCode never returns null.
     */
    private String getSymbolCodeFallback() {
        if (this.code != null && !code.isEmpty()) {
            return code;
        } else {
            return "";
        }
    }

    /**
     * Requires a non-null symbol; there is no fallback here, unlike getDisplayCode.
     */
    public String getDisplayDescription() {
        return symbol.getDisplayDesc();
    }

    public String getDisplayName() {
        return displayName;
    }

    public Map<String, String> getDisplayValues() {
        return displayValues;
    }

    /**
     * The number comes from NumberUtilities.parseInt applied to the stored string at call time.
     */
    public int getExecutedAmount() {
        return NumberUtilities.parseInt(executedAmount);
    }

    public String getExecutedAmountString() {
        return executedAmount;
    }

    public String getExecutedCommissionAmount() {
        return executedCommissionAmount;
    }

    public String getExecutedPrice() {
        return executedPrice;
    }

    public String getFocRefText() {
        return focRefText;
    }

    public String getInvestmentUnitNumber() {
        return investmentUnitNumber;
    }

    public boolean getIsAfterHourSession() {
        return isAfterHourSession;
    }

    public String getLastProcessDate() {
        return lastProcessDate;
    }

    public String getNote() {
        return note;
    }

    public String getOrderAccountNo() {
        return orderAccountNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public CalendarDate getOrderTime() {
        return orderTime;
    }

    public CalendarDate getOrderTransactionDate() {
        return orderTransactionDate;
    }

    public ViopOrderType getOrderType() {
        return orderType;
    }

    public String getOwnerChannelCode() {
        return ownerChannelCode;
    }

    public TradePrice getPrice() {
        return price;
    }

    public ViopPriceType getPriceType() {
        return priceType;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRefText() {
        return refText;
    }

    public int getRemainingAmount() {
        return remainingAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public CalendarDate getTransactionEndDate() {
        return transactionEndDate;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public ViopValidityType getValidityType() {
        return validityType;
    }

    /**
     * Returns "" only when the key is absent; a key that is present but mapped to null returns
     * null. Unlike getData, there is no "-" default.
     */
    public String getValue(String key) {
        if (displayValues.containsKey(key)) {
            return displayValues.get(key);
        }
        return "";
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public boolean ispClose() {
        return pClose;
    }

    /**
     * Protected so only the mapper and the parcel wrapper in this package create instances; all
     * fields start at Java defaults until filled.
     */
    protected ViopDailyOrder() {

    }
}
