/*
 * Mutable holder for a broker list query made of symbol codes, a from and to date, and a sort
 * type. Every field starts null, instances come only from create(), and each setter returns this
 * so calls can be chained.
 */
package app.broker.model;

import app.client.shared.core.util.date.CalendarDate;

public class BrokerListQuery {
	private String[] codes;
	private CalendarDate fromDate;
	private CalendarDate toDate;

	private BrokerField.BrokerSortType type;

	protected BrokerListQuery() {
	}

	public static BrokerListQuery create() {
		return new BrokerListQuery();
	}

	public String[] getCodes() {
		return codes;
	}

	public BrokerListQuery setToDate(CalendarDate toDate) {
		this.toDate = toDate;
		return this;
	}

	public BrokerField.BrokerSortType getType() {
		return type;
	}

	public CalendarDate getToDate() {
		return toDate;
	}

	/**
	 * The array reference is stored as given, so later changes the caller makes to that array show
	 * through getCodes.
	 */
	public BrokerListQuery setCodes(String[] codes) {
		this.codes = codes;
		return this;
	}

	public CalendarDate getFromDate() {
		return fromDate;
	}

	public BrokerListQuery setType(BrokerField.BrokerSortType type) {
		this.type = type;
		return this;
	}

	public BrokerListQuery setFromDate(CalendarDate fromDate) {
		this.fromDate = fromDate;
		return this;
	}
}
