/*
 * Fluent holder for a broker query made of a date range plus an optional single field and sort
 * order. Instances come from create(), each setter returns this, and every value stays null until
 * it is set.
 */
package app.broker.model;

import com.mirovel.android.core.configuration.model.SortOrder;

import app.client.shared.core.util.date.CalendarDate;

public class BrokerQuery {
	private CalendarDate fromDate;
	private CalendarDate toDate;
	private BrokerField field = null;
	private SortOrder order = null;

	protected BrokerQuery() {
	}

	public static BrokerQuery create() {
		return new BrokerQuery();
	}

	public BrokerQuery setField(BrokerField field) {
		this.field = field;
		return this;
	}

	public SortOrder getOrder() {
		return order;
	}

	public BrokerField getField() {
		return field;
	}

	public CalendarDate getToDate() {
		return toDate;
	}

	public BrokerQuery setOrder(SortOrder order) {
		this.order = order;
		return this;
	}

	public BrokerQuery setToDate(CalendarDate toDate) {
		this.toDate = toDate;
		return this;
	}

	public BrokerQuery setFromDate(CalendarDate fromDate) {
		this.fromDate = fromDate;
		return this;
	}

	public CalendarDate getFromDate() {
		return fromDate;
	}
}
