/*
 * Builds the request that modifies or deletes an existing VIOP order. Callers fill in the old and
 * new order details through chained setters, each of which returns this. buildFields then appends
 * those details after the fields from ViopOrderRequest, and getType routes the request. modifyType
 * alone decides the route: MOD_DELETE gives VIOP_ORDER_DELETE, while MOD_MODIFY or an unset null
 * gives VIOP_ORDER_MODIFY. Unlike the stock modify request, both actions send the same full
 * element list.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import com.mirovel.android.core.modulestrade.model.traderequest.order.ViopOrderRequest;
import app.client.shared.core.util.xml.XmlTags;

public class ViopOrderModifyRequest extends ViopOrderRequest<ViopOrderModifyRequest> {

    /**
     * No field here is given a default, so every one starts null and any detail left unset reaches
     * XmlTags.element as null.
     */
    private String refNo, orderNo, oldPrice, oldAmount, amount2, dealerCode;
    private String amount3, investmentUnitNumber, executedPrice, executedAmount, executedCommissionAmount;
    private String orderAccountNo, statusCode, ownerChannelCode, refText, focRefText, unitNumber;
    private String lastProcessDate, channelCode, afterHoursSessionType2;
    /**
     * Stays null until setModifyType is called, and getType treats null as a modify.
     */
    private ModifyAction modifyType;

    public String getLastProcessDate() {
        return lastProcessDate;
    }

    public String getOldAmount() {
        return oldAmount;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    /**
     * oldPrice and oldAmount hold the order's values before the change and are sent as their own
     * elements.
     */
    public ViopOrderModifyRequest setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
        return this;
    }

    public ViopOrderModifyRequest setOrderAccountNo(String orderAccountNo) {
        this.orderAccountNo = orderAccountNo;
        return this;
    }

    public String getOrderAccountNo() {
        return orderAccountNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public ViopOrderModifyRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getOwnerChannelCode() {
        return ownerChannelCode;
    }

    public ViopOrderModifyRequest setOwnerChannelCode(String ownerChannelCode) {
        this.ownerChannelCode = ownerChannelCode;
        return this;
    }

    public String getRefText() {
        return refText;
    }

    public ViopOrderModifyRequest setRefText(String refText) {
        this.refText = refText;
        return this;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public ViopOrderModifyRequest setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
        return this;
    }

    public String getRefNo() {
        return refNo;
    }

    public ViopOrderModifyRequest setRefNo(String refNo) {
        this.refNo = refNo;
        return this;
    }

    /**
     * Only MOD_DELETE changes the routing. The same full field list is built for either action.
     */
    public ViopOrderModifyRequest setModifyType(ModifyAction modifyType) {
        this.modifyType = modifyType;
        return this;
    }

    /**
     * amount2 and amount3 are passed through unchanged as separate elements. This class neither
     * computes nor checks them.
     */
    public ViopOrderModifyRequest setAmount2(String amount2) {
        this.amount2 = amount2;
        return this;
    }

    public ViopOrderModifyRequest setAmount3(String amount3) {
        this.amount3 = amount3;
        return this;
    }

    public ViopOrderModifyRequest setStatusCode(String statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public String getAmount2() {
        return amount2;
    }

    /**
     * channelCode and ownerChannelCode are separate elements, and setting one does not fill the
     * other.
     */
    public ViopOrderModifyRequest setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getAmount3() {
        return amount3;
    }

    public ViopOrderModifyRequest setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
        return this;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * The executed price, amount and commission are copied into the request as given. Nothing here
     * compares them with the new amount.
     */
    public ViopOrderModifyRequest setExecutedAmount(String executedAmount) {
        this.executedAmount = executedAmount;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public ViopOrderModifyRequest setExecutedCommissionAmount(String executedCommissionAmount) {
        this.executedCommissionAmount = executedCommissionAmount;
        return this;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public ViopOrderModifyRequest setExecutedPrice(String executedPrice) {
        this.executedPrice = executedPrice;
        return this;
    }

    public String getExecutedAmount() {
        return executedAmount;
    }

    public ViopOrderModifyRequest setFocRefText(String focRefText) {
        this.focRefText = focRefText;
        return this;
    }

    public String getExecutedCommissionAmount() {
        return executedCommissionAmount;
    }

    public ViopOrderModifyRequest setInvestmentUnitNumber(String investmentUnitNumber) {
        this.investmentUnitNumber = investmentUnitNumber;
        return this;
    }

    public String getExecutedPrice() {
        return executedPrice;
    }

    public ViopOrderModifyRequest setLastProcessDate(String lastProcessDate) {
        this.lastProcessDate = lastProcessDate;
        return this;
    }

    public String getInvestmentUnitNumber() {
        return investmentUnitNumber;
    }

    public ViopOrderModifyRequest setOldAmount(String oldAmount) {
        this.oldAmount = oldAmount;
        return this;
    }

    @Override
    public StringBuilder buildFields() {
        // Starting from super.buildFields keeps the parent's common order fields first. The
        // elements below then follow in a fixed order.
        StringBuilder sb = super.buildFields();
        sb.append(XmlTags.element("refNo", getRefNo()));
        sb.append(XmlTags.element("orderNo", getOrderNo()));
        sb.append(XmlTags.element("oldPrice", getOldPrice()));
        sb.append(XmlTags.element("oldAmount", getOldAmount()));
        sb.append(XmlTags.element("amount2", getAmount2()));
        sb.append(XmlTags.element("amount3", getAmount3()));
        sb.append(XmlTags.element("dealerCode", getDealerCode()));
        sb.append(XmlTags.element("investmentUnitNumber", getInvestmentUnitNumber()));
        sb.append(XmlTags.element("executedPrice", getExecutedPrice()));
        sb.append(XmlTags.element("executedAmount", getExecutedAmount()));
        sb.append(XmlTags.element("executedCommissionAmount", getExecutedCommissionAmount()));
        sb.append(XmlTags.element("orderAccountNo", getOrderAccountNo()));
        sb.append(XmlTags.element("statusCode", getStatusCode()));
        sb.append(XmlTags.element("ownerChannelCode", getOwnerChannelCode()));
        sb.append(XmlTags.element("refText", getRefText()));
        // focRefText is read directly because it has no getter. Its only setter is setFocRefText.
        sb.append(XmlTags.element("focRefText", focRefText));
        sb.append(XmlTags.element("unitNumber", getUnitNumber()));
        sb.append(XmlTags.element("lastProcessDate", getLastProcessDate()));
        sb.append(XmlTags.element("channelCode", getChannelCode()));

        // afterHoursSessionType is the one optional element and is appended only when
        // afterHoursSessionType2 is non-null and non-empty. Every other element is appended even
        // when it is unset.
        if (afterHoursSessionType2 != null && !afterHoursSessionType2.isEmpty()) {
            sb.append(XmlTags.element("afterHoursSessionType", afterHoursSessionType2));
        }

        // Returns the same builder the parent produced, so one buffer holds both the parent's part
        // and this class's part.
        return sb;
    }

    @Override
    public RequestType getType() {
        // Calling equals on the constant handles a null modifyType, which falls through to
        // VIOP_ORDER_MODIFY.
        return ModifyAction.MOD_DELETE.equals(modifyType) ?
                RequestType.VIOP_ORDER_DELETE :
                RequestType.VIOP_ORDER_MODIFY;
    }
}
