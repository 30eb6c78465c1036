/*
 * Builds a request that places a new stock order: a regular order, a chain order, or a periodic
 * order spanning a start and an end date. Setters return this for chaining, except setRefNo and
 * setImkbRefNo, which return nothing. The periodic flag decides both the XML body produced by
 * buildFields and the request type chosen by getType. The OrderType given at creation matters only
 * for non-periodic orders, where CHAIN selects CHAIN_ORDER.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import com.mirovel.android.core.modulestrade.model.traderequest.order.StockOrderRequest;
import app.client.shared.core.util.xml.XmlTags;

public class NewStockOrderRequest extends StockOrderRequest<NewStockOrderRequest> {

    private OrderType orderType2;
    private boolean periodic, subMarket;

    protected String startDate, endDate;
    private String stockGroup, sGroupConfirm, refNo, imkbRefNo;

    /**
     * stockGroup and sGroupConfirm start empty, while refNo, imkbRefNo and the dates stay null
     * until they are set.
     */
    protected NewStockOrderRequest(OrderType type) {
        this.orderType2 = type;

        this.stockGroup = "";
        this.sGroupConfirm = "";

    }

    public static NewStockOrderRequest create(OrderType type) {
        return new NewStockOrderRequest(type);
    }

    @Override
    public StringBuilder buildFields() {

        if (periodic) {
            // The periodic body is built from scratch instead of from super.buildFields, so it
            // lists the stock, side, amount, price and dates itself. The inherited sms and email
            // flags are passed as "1" or null.
            return new StringBuilder()
                    .append(XmlTags.element("stock", getStock()))
                    .append(XmlTags.element("serialCode", getSerialCode()))
                    .append(XmlTags.element("buySell", getBuySell()))
                    .append(XmlTags.element("amount", getAmount()))
                    .append(XmlTags.element("price", getPrice()))
                    .append(XmlTags.element("startDate", startDate))
                    .append(XmlTags.element("endDate", endDate))
                    .append(XmlTags.element("sms", sms ? "1" : null))
                    .append(XmlTags.element("email", email ? "1" : null))
                    .append(XmlTags.element("isSubMarket", subMarket ? "1" : "0"));

        } else {
            // refNo and IMKBRefNo are added only when they are non-null and non-empty. isSubMarket
            // is sent as "1" or "0" in both branches.
            return super.buildFields()
                    .append(XmlTags.element("stockGroup", getStockGroup()))
                    .append(XmlTags.element("sGroupConfirm", getSGroupConfirm()))
                    .append(refNo != null && refNo.length() > 0 ? XmlTags.element("refNo", getRefNo()) : "")
                    .append(imkbRefNo != null && imkbRefNo.length() > 0 ? XmlTags.element("IMKBRefNo", getImkbRefNo()) : "")
                    .append(XmlTags.element("isSubMarket", subMarket ? "1" : "0"))
                    ;
        }
    }

    @Override
    public RequestType getType() {
        if (periodic) {
            return RequestType.STOCK_PERIODIC_ORDER;
        } else {
            // Chain routing applies only here, so a periodic order created with CHAIN still
            // becomes STOCK_PERIODIC_ORDER.
            if (orderType2 == OrderType.CHAIN) {
                return RequestType.CHAIN_ORDER;
            } else {
                return RequestType.ORDER;
            }
        }
    }

    public String getImkbRefNo() {
        return imkbRefNo;
    }

    public String getSGroupConfirm() {
        return sGroupConfirm;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getStockGroup() {
        return stockGroup;
    }

    /**
     * Only the exact string "1" turns periodic mode on. Any other value, null included, turns it
     * off.
     */
    public NewStockOrderRequest setPeriodic(String periodic) {
        this.periodic = "1".equals(periodic);
        return this;
    }

    public NewStockOrderRequest setSubMarket(boolean subMarket) {
        this.subMarket = subMarket;
        return this;
    }

    public NewStockOrderRequest setSGroupConfirm(String sGroupConfirm) {
        this.sGroupConfirm = sGroupConfirm;
        return this;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public NewStockOrderRequest setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public void setImkbRefNo(String imkbRefNo) {
        this.imkbRefNo = imkbRefNo;
    }

    public NewStockOrderRequest setStockGroup(String stockGroup) {
        this.stockGroup = stockGroup;
        return this;
    }

     public NewStockOrderRequest setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

}
