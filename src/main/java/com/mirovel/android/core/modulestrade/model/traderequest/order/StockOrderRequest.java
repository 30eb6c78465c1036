/*
 * Base for stock order parameters that render themselves as XML query content. Subclasses name the
 * request type; toQueryString writes that type element and then the fixed list of order fields
 * from buildFields. Setters return the subclass type so that calls can be chained, and the market
 * is always STOCK.
 */
package com.mirovel.android.core.modulestrade.model.traderequest.order;

import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.order.request.QueryParams;
import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;

import app.client.shared.core.util.xml.XmlTags;
import e.a.a.a.a0.number.NumberUtilities;

/**
 * T should be the subclass itself; the casts to T in the setters are unchecked, so a wrong T shows
 * up only where the chained result is used.
 */
public abstract class StockOrderRequest<T extends StockOrderRequest> implements QueryParams {

	/**
	 * String fields start empty, so an unset field is never null when buildFields reads it, though
	 * a setter can still store null.
	 */
	protected String buySell = "";
	protected String stock = "";
	protected String serialCode = "";
	protected String amount = "";
	protected String price = "";
	/**
	 * Kept as flags: setSms and setEmail convert from strings, and buildFields converts back to 1.
	 */
	protected boolean email;
	protected boolean sms;
	protected String timeInForce = "";
	protected String orderType = "";
	protected String dateTime = "";
	protected String visibleAmount = "";
	protected String orderSellShort = "";
	/**
	 * The only field with a non-empty default, so sellShortType is sent as 1 even when it was
	 * never set.
	 */
	protected String sellShortType = "1";
	protected String sellShortCover = "";

	protected StockOrderRequest() {
	}

	/**
	 * Final, so the type element always leads, followed by the fields in buildFields order.
	 */
	@Override
	public final String toQueryString(){
		return XmlTags.element("type", getType()) + buildFields();
	}

	public abstract RequestType getType();

	@Override
	public AccountType getMarket() {
		return AccountType.STOCK;
	}

	public String getAmount() {
		return amount;
	}

	public String getBuySell() {
		return buySell;
	}

	public String getDateTime() {
		return dateTime;
	}

	public String getStock() {
		return stock;
	}

	public String getSerialCode() {
		return serialCode;
	}

	public String getOrderSellShort() {
		return orderSellShort;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPrice() {
		return price;
	}

	public String getSellShortCover() {
		return sellShortCover;
	}

	public String getSellShortType() {
		return sellShortType;
	}

	public String getTimeInForce() {
		return timeInForce;
	}

	public String getVisibleAmount() {
		return visibleAmount;
	}

	/**
	 * Public and not final, so a subclass may override it or append to the returned builder.
	 */
	public StringBuilder buildFields(){
		// visibleAmount is replaced by null when it parses to zero or less, e.g. 0 or -10, while
		// 500 passes through unchanged; sms and email pass 1 when set and null otherwise, never 0.
		return new StringBuilder()
				.append(XmlTags.element("stock", getStock()))
				.append(XmlTags.element("serialCode", getSerialCode()))
				.append(XmlTags.element("buySell", getBuySell()))
				.append(XmlTags.element("amount", getAmount()))
				.append(XmlTags.element("visibleAmount", (NumberUtilities.parseInt(getVisibleAmount()) <= 0) ? null : getVisibleAmount()))
				.append(XmlTags.element("price", getPrice()))
				.append(XmlTags.element("timeInForce", getTimeInForce()))
				.append(XmlTags.element("orderType", getOrderType()))
				.append(XmlTags.element("dateTime", getDateTime()))
				.append(XmlTags.element("orderSellShort", getOrderSellShort()))
				.append(XmlTags.element("sellShortCover", getSellShortCover()))
				.append(XmlTags.element("sellShortType", getSellShortType()))
				.append(XmlTags.element("sms", sms ? "1" : null))
				.append(XmlTags.element("email", email ? "1" : null));
	}

	public T setBuySell(String buySell) {
		this.buySell = buySell;
		return (T) this;
	}

	public T setStock(String stock) {
		this.stock = stock;
		return (T) this;
	}

	public T setDateTime(String dateTime) {
		this.dateTime = dateTime;
		return (T) this;
	}

	/**
	 * Only the exact string 1 sets the flag; null, 0 or true clear it, and the same holds for
	 * setSms.
	 */
	public T setEmail(String value) {
		this.email = "1".equals(value);
		return (T) this;
	}

	public T setSms(String value) {
		this.sms = "1".equals(value);
		return (T) this;
	}

	public T setOrderSellShort(String orderSellShort) {
		this.orderSellShort = orderSellShort;
		return (T) this;
	}

	public T setOrderType(String orderType) {
		this.orderType = orderType;
		return (T) this;
	}

	public T setPrice(String price) {
		this.price = price;
		return (T) this;
	}

	public T setSellShortCover(String sellShortCover) {
		this.sellShortCover = sellShortCover;
		return (T) this;
	}

	public T setSellShortType(String sellShortType) {
		this.sellShortType = sellShortType;
		return (T) this;
	}

	public T setSerialCode(String serialCode) {
		this.serialCode = serialCode;
		return (T) this;
	}

	public T setTimeInForce(String timeInForce) {
		this.timeInForce = timeInForce;
		return (T) this;
	}

	public T setVisibleAmount(String visibleAmount) {
		this.visibleAmount = visibleAmount;
		return (T) this;
	}

	public T setAmount(String amount) {
		this.amount = amount;
		return (T) this;
	}

}
