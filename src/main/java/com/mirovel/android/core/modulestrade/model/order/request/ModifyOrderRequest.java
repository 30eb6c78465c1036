/*
 * Builds the request that changes or deletes an existing stock order, either a normal order or a
 * periodic one. Callers chain the setters, each of which returns this, and the request is later
 * serialized by buildFields and routed by getType. Two fields pick the branch in both methods:
 * periodic, which is set only from the string "1", and modifyType, which is compared with
 * ModifyType.DELETE's value "-1". Periodic requests send a short element list of their own without
 * the parent's fields. Normal requests append the modify details to the fields inherited from
 * StockOrderRequest.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import com.mirovel.android.core.modulestrade.model.traderequest.order.StockOrderRequest;
import app.client.shared.core.util.xml.XmlTags;

public class ModifyOrderRequest extends StockOrderRequest<ModifyOrderRequest> {

    protected String startDate;
    protected String endDate;
    private boolean periodic;
    private String modifyType;
    private String refNo;
    private String imkbRefNo;
    private String oldPrice;
    private String oldAmount;
    private String oldTimeInForce;
    private String orgRefNo;

    /**
     * startDate and endDate stay null until they are set, and periodic stays false, so a request
     * is treated as non-periodic unless setPeriodic receives "1".
     */
    protected ModifyOrderRequest() {
        this.modifyType = "";
        this.refNo = "";
        this.imkbRefNo = "";
        this.oldPrice = "";
        this.oldAmount = "";
        this.oldTimeInForce = "";
        this.orgRefNo = "";
    }

    public static ModifyOrderRequest create() {
        return new ModifyOrderRequest();
    }

    @Override
    public StringBuilder buildFields() {
        if (periodic) {
            // A periodic delete sends only the reference number. For example, modifyType "-1" with
            // periodic true yields a single refNo element.
            if (ModifyType.DELETE.getValue().equals(modifyType)) {
                return new StringBuilder()
                        .append(XmlTags.element("refNo", getRefNo()));
            } else {
                // A periodic modify sends the reference number with the new amount, price and date
                // range, and skips every old-value field.
                return new StringBuilder()
                        .append(XmlTags.element("refNo", getRefNo()))
                        .append(XmlTags.element("amount", getAmount()))
                        .append(XmlTags.element("price", getPrice()))
                        .append(XmlTags.element("startDate", startDate))
                        .append(XmlTags.element("endDate", endDate));
            }
        } else {
            // Non-periodic requests keep the parent's fields first, then add the modify type, the
            // three reference numbers and the order's old amount, price and time-in-force.
            return super.buildFields()
                    .append(XmlTags.element("orderModifyType", modifyType))
                    .append(XmlTags.element("refNo", getRefNo()))
                    .append(XmlTags.element("orgRefNo", getOrgRefNo()))
                    .append(XmlTags.element("IMKBRefNo", getImkbRefNo()))
                    .append(XmlTags.element("oldAmount", getOldAmount()))
                    .append(XmlTags.element("oldPrice", getOldPrice()))
                    .append(XmlTags.element("oldTimeInForce", getOldTimeInForce()));
        }
    }

    @Override
    public RequestType getType() {
        // Any modifyType other than "-1", including the empty default, is routed as a modify. For
        // example, "1" with periodic false gives ORDER_MODIFY.
        if (ModifyType.DELETE.getValue().equals(modifyType)) {
            if (periodic) {
                return RequestType.STOCK_PERIODIC_DELETE;
            } else {
                return RequestType.ORDER_DELETE;
            }
        } else {
            if (periodic) {
                return RequestType.STOCK_PERIODIC_MODIFY;
            } else {
                return RequestType.ORDER_MODIFY;
            }
        }
    }

    public String getImkbRefNo() {
        return imkbRefNo;
    }

    public String getOldAmount() {
        return oldAmount;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getOldTimeInForce() {
        return oldTimeInForce;
    }

    public String getOrgRefNo() {
        return orgRefNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public ModifyOrderRequest setModifyType(String modifyType) {
        this.modifyType = modifyType;
        return this;
    }

    public ModifyOrderRequest setOldAmount(String oldAmount) {
        this.oldAmount = oldAmount;
        return this;
    }

    public ModifyOrderRequest setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
        return this;
    }

    public ModifyOrderRequest setOldTimeInForce(String oldTimeInForce) {
        this.oldTimeInForce = oldTimeInForce;
        return this;
    }

    public ModifyOrderRequest setOrgRefNo(String orgRefNo) {
        this.orgRefNo = orgRefNo;
        return this;
    }

    /**
     * Any value other than exactly "1", including null or "true", clears the flag. The flag
     * decides the branch in both buildFields and getType.
     */
    public ModifyOrderRequest setPeriodic(String periodicValue) {
        this.periodic = "1".equals(periodicValue);
        return this;
    }

    public ModifyOrderRequest setRefNo(String refNo) {
        this.refNo = refNo;
        return this;
    }

    public ModifyOrderRequest setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public ModifyOrderRequest setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public ModifyOrderRequest setImkbRefNo(String imkbRefNo) {
        this.imkbRefNo = imkbRefNo;
        return this;
    }
}
