/*
 * Lists the request kinds a trade call can name, each paired with the label that is written as the
 * request type.
 */
package com.mirovel.android.core.modulestrade.model.traderequest;

public enum RequestType {

	CHANGE_PASSWORD("ChangePassword"),
	SUB_ACCOUNT("SubAccount"),
	PORTFOLIO_ITEMS("PortfolioItems"),
	DAILY_ORDERS("DailyOrders"),
	ORDER("Order"),
	CHAIN_ORDER("ChainOrder"),
	ORDER_MODIFY("OrderModify"),
	ORDER_DELETE("OrderDelete"),
	S_GROUP_WARNING("SGroupWarning"),

	VIOP_DAILY_ORDERS("ViopDailyOrders"),
	VIOP_PORTFOLIO_ITEMS("ViopPortfolioItems"),
	VIOP_ORDER("ViopOrder"),
	VIOP_ORDER_MODIFY("ViopOrderModify"),
	VIOP_ORDER_DELETE("ViopOrderDelete"),

	ACCOUNTS_LIST("AccountsList"),
	INVESTMENT_MONEY_TRANSFER("InvestmentMoneyTransfer"),

	GENERIC_REPORTS("GenericReports"),
	AVERAGE_COSTS("AverageCosts"),
	MANY_ORDER("ManyOrder"),
	MANY_ORDER_DELETE("ManyOrderDelete"),
	MANY_ORDER_MODIFY("ManyOrderModify"),
	MULTIPLE_CHAIN_ORDER("MultipleChainOrder"),
	VIOP_MULTIPLE_ORDER("ViopMultipleOrder"),
	VIOP_MULTIPLE_ORDER_DEL("ViopMultipleOrderDel"),
	VIOP_MULTIPLE_ORDER_MOD("ViopMultipleOrderMod"),

	/**
	 * The periodic constants drop the Stock part in their labels, and STOCK_PERIODIC_ORDERS maps
	 * to PeriodicOrdersList.
	 */
	STOCK_PERIODIC_ORDER("PeriodicOrder"),
	STOCK_PERIODIC_MODIFY("PeriodicOrderModify"),
	STOCK_PERIODIC_DELETE("PeriodicOrderDelete"),
	STOCK_PERIODIC_ORDERS("PeriodicOrdersList");




	private String label;
	RequestType(String label) {
		this.label = label;
	}

	/**
	 * Returns the label rather than the constant name, so converting STOCK_PERIODIC_ORDER to a
	 * string gives PeriodicOrder; labels cannot be derived from constant names, so they must be
	 * looked up here.
	 */
	@Override
	public String toString() {
		return label;
	}
}
