/*
 * Holds one daily stock order as plain fields that the parser and the Parcelable wrapper in this
 * package set directly, and exposes them through getters. Beyond the raw values, it derives a
 * display code from the symbol or from the short name, code and serial type. It looks up
 * preformatted display strings by field key and can replace the display name with a label
 * translation of the short name.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;

import e.a.a.a.y.label.di.Labels;
import app.client.shared.core.util.date.CalendarDate;
import app.util.StringUtils;

import java.util.Map;

public class StockDailyOrder {
    protected String accountNo;
    protected String refNo;
    protected String imkbRefNo;
    protected String orgRefNo;
    protected String chainRefNo;
    protected String chainOrgRefNo;
    protected String code;
    protected OrderAction buySellType;
    protected String status;
    protected String statusCode;
    protected String parentCode;
    protected CalendarDate valor;
    protected CalendarDate startDate;
    protected CalendarDate endDate;
    protected CalendarDate orderDate;
    /**
     * The parser fills amount and the other int counts by casting XML doubles to int, which drops
     * any fraction, so 10.7 becomes 10.
     */
    protected int amount;
    protected double volume;
    protected int remainingAmount;
    protected int executedAmount;
    protected TradePrice executedPrice;
    protected double executedVolume;
    protected int visibleAmount;
    /**
     * The parser sets these flags to true only when the XML text is exactly "1".
     */
    protected boolean canDelete;
    protected boolean canModify;
    protected boolean canValidityMod;
    protected boolean canModifyAmount;
    protected boolean canModifyPrice;
    protected StockValidityType validityType;
    protected TradePrice price;
    protected String orderSellShort;
    protected String sellShortType;
    protected String sellShortCover;

    protected String aStatus;
    protected String serialType;
    protected String shortName;
    protected String displayName;
    /**
     * When parsed, this comes from the session's last selected trader rather than from the order
     * XML.
     */
    protected boolean canChain;

    /**
     * Resolved by the parser from shortName, or from code, together with serialType.
     * getDisplayCode tolerates null here.
     */
    protected Symbol symbol;

    // display field map, key(field key):value pair
    protected Map<String, String> displayValues;
    public Map<String, String> getDisplayValues() {
        return displayValues;
    }
    protected StockOrderType stockOrderType;
    protected boolean hasParent;

    // periodic status
    protected boolean isPeriodic = false;
    /**
     * Defaults to false; the parcel read restores it from the written value.
     */
    public boolean isPeriodic(){return isPeriodic;}

    public boolean isHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }


    /**
     * Builds a code from shortName, or from code when shortName is null or empty, or else from an
     * empty string, then appends serialType when it is non-empty. For example, shortName null,
     * code ABC and serialType E give ABCE.
     */
    private String getSymbolCodeFallback() {
        StringBuilder sb = new StringBuilder();
        sb.append(shortName != null && !shortName.isEmpty() ? shortName : (code != null && !code.isEmpty() ? code : ""));
        sb.append(serialType != null && !serialType.isEmpty() ? serialType: "");
        return sb.toString();
    }

    public String getAccountNo() {
        return this.accountNo;
    }


    public int getAmount() {
        return this.amount;
    }

    public OrderAction getBuySellType() {
        return this.buySellType;
    }

    public String getChainOrgRefNo() {
        return this.chainOrgRefNo;
    }


    public String getChainRefNo() {
        return this.chainRefNo;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * displayValues must be set before calling. An absent key makes get return null, and the
     * result is then whatever StringUtils.orDefault gives with "-" as the default.
     */
    public String getData(String name) {
        return StringUtils.orDefault(this.displayValues.get(name), "-");
    }

    /**
     * Prefers the symbol's display code. Falls back to getSymbolCodeFallback when the symbol is
     * null or its display code is null or empty.
     */
    public String getDisplayCode() {
        return symbol != null && symbol.getDisplayCode() != null && !symbol.getDisplayCode().isEmpty()
                ? symbol.getDisplayCode() : getSymbolCodeFallback();
    }

    public String getDisplayDescription() {
        return this.symbol.getDisplayDesc();
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public CalendarDate getEndDate() {
        return this.endDate;
    }

    public int getExecutedAmount() {
        return executedAmount;
    }

    public TradePrice getExecutedPrice() {
        return this.executedPrice;
    }

    public double getExecutedVolume() {
        return this.executedVolume;
    }

    public String getImkbRefNo() {
        return this.imkbRefNo;
    }

    public CalendarDate getOrderDate() {
        return this.orderDate;
    }

    public String getOrderSellShort() {
        return this.orderSellShort;
    }

    public String getOrgRefNo() {
        return this.orgRefNo;
    }

    public String getParentCode() {
        return parentCode;
    }

    public TradePrice getPrice() {
        return this.price;
    }

    public String getRefNo() {
        return this.refNo;
    }

    public int getRemainingAmount() {
        return remainingAmount;
    }

    public String getSellShortCover() {
        return this.sellShortCover;
    }

    public String getSellShortType() {
        return this.sellShortType;
    }

    public String getSerialType() {
        return this.serialType;
    }


    public String getShortName() {
        return this.shortName;
    }

    public CalendarDate getStartDate() {
        return this.startDate;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public StockOrderType getStockOrderType(){return this.stockOrderType;}
    public Symbol getSymbol() {
        return this.symbol;
    }

    public StockValidityType getValidityType() {
        return this.validityType;
    }

    public CalendarDate getValor() {
        return this.valor;
    }

    /**
     * displayValues must be set before calling. An absent key yields an empty string, while a key
     * mapped to null yields null; compare getData, which defaults to "-".
     */
    public String getValue(String fieldKey) {
        String displayValue = this.displayValues.containsKey(fieldKey) ? this.displayValues.get(fieldKey) : "";
        return displayValue;
    }

    public int getVisibleAmount() {
        return visibleAmount;
    }

    public double getVolume() {
        return volume;
    }

    public String getaStatus() {
        return aStatus;
    }

    public boolean isCanChain() {
        return canChain;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public boolean isCanModifyAmount() {
        return canModifyAmount;
    }

    public boolean isCanModifyPrice() {
        return canModifyPrice;
    }

    public boolean isCanValidityMod() {
        return canValidityMod;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * Replaces displayName with the translation of shortName; with null labels, displayName keeps
     * its current value. The parser calls this last, after shortName is set.
     */
    public void updateFromLabel(Labels labels) {
        if(labels != null)
            this.displayName = labels.translateDefault(this.shortName);
    }
}
