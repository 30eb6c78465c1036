/*
 * Base for VIOP order parameters, built the same way as the stock variant. Subclasses give the
 * request type; toQueryString writes it first, and buildFields then adds the order fields in a
 * fixed order. The fields are private, so subclasses reach them only through the getters and the
 * chainable setters. The market is always VIOP.
 */
package com.mirovel.android.core.modulestrade.model.traderequest.order;

import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.order.request.QueryParams;
import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;

import app.client.shared.core.util.xml.XmlTags;

/**
 * T should be the subclass itself; the casts to T in the setters are unchecked.
 */
public abstract class ViopOrderRequest<T extends ViopOrderRequest> implements QueryParams {

	private String stock = "";
	private String buySell = "";
	private String amount = "";
	private String price = "";
	private String price2 = "";
	private String priceType = "";
	private String vobOrderType = "";
	private String vobSession = "";
	private String orderDate = "";
	private String endDate = "";
	private String conditionStock = "";
	/**
	 * The only field without an empty default, so it stays null until setConditionSerialCode is
	 * called and is passed as null until then.
	 */
	private String conditionSerialCode;
	private String conditionType = "";
	/**
	 * Has a setter but no getter; buildFields reads it directly.
	 */
	private String afterHoursSessionType = "";

	protected ViopOrderRequest() {

	}

	public T setStock(String stock) {
		this.stock = stock;
		return (T) this;
	}

	@Override
	public AccountType getMarket() {
		return AccountType.VIOP;
	}

	public String getStock() {
		return stock;
	}

	public String getBuySell() {
		return buySell;
	}

	public T setAmount(String amount) {
		this.amount = amount;
		return (T) this;
	}

	public String getAmount() {
		return amount;
	}

	public T setBuySell(String buySell) {
		this.buySell = buySell;
		return (T) this;
	}

	public T setConditionStock(String conditionStock) {
		this.conditionStock = conditionStock;
		return (T) this;
	}

	/**
	 * price2 feeds two elements in buildFields, price2 and conditionPrice, so this one setter
	 * fills both.
	 */
	public T setPrice2(String price2) {
		this.price2 = price2;
		return (T) this;
	}

	public String getConditionStock() {
		return conditionStock;
	}

	public T setConditionSerialCode(String value) {
		this.conditionSerialCode = value;
		return (T) this;
	}

	public T setConditionType(String conditionType) {
		this.conditionType = conditionType;
		return (T) this;
	}

	public String getPrice2() {
		return price2;
	}

	public T setEndDate(String endDate) {
		this.endDate = endDate;
		return (T) this;
	}

	public String getConditionSerialCode() {
		return conditionSerialCode;
	}

	public T setAfterHoursSessionType(String afterHoursSessionType) {
		this.afterHoursSessionType = afterHoursSessionType;
		return (T) this;
	}

	public String getConditionType() {

		return conditionType;
	}

	public T setOrderDate(String orderDate) {
		this.orderDate = orderDate;
		return (T) this;
	}

	public String getEndDate() {
		return endDate;
	}

	public T setVobOrderType(String vobOrderType) {
		this.vobOrderType = vobOrderType;
		return (T) this;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public T setPrice(String price) {
		this.price = price;
		return (T) this;
	}

	public String getVobOrderType() {
		return vobOrderType;
	}

	public T setPriceType(String priceType) {
		this.priceType = priceType;
		return (T) this;
	}

	public String getPriceType() {
		return priceType;
	}

	public T setVobSession(String vobSession) {
		this.vobSession = vobSession;
		return (T) this;
	}

	public String getVobSession() {
		return vobSession;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * Final, so the type element always comes before the fields.
	 */
	@Override
	public final String toQueryString(){
		return XmlTags.element("type", getType()) + buildFields();
	}

	abstract public RequestType getType();

	/**
	 * Public and not final, so a subclass may override it or extend the returned builder. Every
	 * field except afterHoursSessionType is always passed to XmlTags.element, even when empty or
	 * null.
	 */
	public StringBuilder buildFields() {
		StringBuilder builder = new StringBuilder();
		builder.append(XmlTags.element("stock", getStock()));
		builder.append(XmlTags.element("buySell", getBuySell()));
		builder.append(XmlTags.element("amount", getAmount()));
		builder.append(XmlTags.element("price", getPrice()));
		builder.append(XmlTags.element("price2", getPrice2()));
		builder.append(XmlTags.element("conditionType", getConditionType()));
		builder.append(XmlTags.element("conditionStock", getConditionStock()));
		// conditionPrice reuses getPrice2, so it always equals price2; for example, setPrice2 with
		// 12.5 writes 12.5 in both elements.
		builder.append(XmlTags.element("conditionPrice", getPrice2()));
		builder.append(XmlTags.element("conditionSerialCode", getConditionSerialCode()));
		builder.append(XmlTags.element("priceType", getPriceType()));
		// These two element names use upper-case VOB, unlike the field and method names.
		builder.append(XmlTags.element("VOBOrderType", getVobOrderType()));
		builder.append(XmlTags.element("VOBSession", getVobSession()));
		builder.append(XmlTags.element("orderDate", getOrderDate()));
		builder.append(XmlTags.element("endDate", getEndDate()));
		// Left out entirely when null or empty, rather than passed on as an empty value like the
		// other fields.
		if(afterHoursSessionType !=null && !afterHoursSessionType.isEmpty())
			builder.append(XmlTags.element("afterHoursSessionType", afterHoursSessionType));

		return builder;
	}

}
