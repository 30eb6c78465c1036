/*
 * Lists the broker statistics columns, each with the JSON key it is read under, a long and a short
 * label, and a decimal count (0 for lot columns, 2 for volume columns). Static helpers return
 * fixed buy-side and sell-side subsets. The nested BrokerSortType maps a chosen column to a
 * primary and secondary field, each with its own sort order.
 */
package app.broker.model;

import com.mirovel.android.core.configuration.model.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum BrokerField {
	/**
	 * The code is the key BrokerSummary uses both to read values parsed from JSON and to store
	 * computed percents, so it must match the response keys exactly.
	 */
	NET_AMOUNT("na", "Net Lot", "Net Lot",0),
	NET_VOLUME("nv", "Net Hacim", "N. Hacim", 2),
	BUY_AMOUNT("tba", "Alış Lot", "Alış Lot",0),
	BUY_VOLUME("tbv", "Alış Hacim", "A. Hacim", 2),
	SELL_AMOUNT("tsa", "Satış Lot", "Satış Lot", 0),
	SELL_VOLUME("tsv", "Satış Hacim", "S. Hacim", 2),
	TOTAL_AMOUNT("ta", "Toplam Lot", "T. Lot", 0),
	TOTAL_VOLUME("tv", "Toplam Hacim", "T. Hacim", 2);

	private String code;
	private String longLabel;
	private String shortLabel;
	private int decimals;

	BrokerField(String code, String longLabel, String shortLabel, int decimals) {
		this.code = code;
		this.longLabel = longLabel;
		this.shortLabel = shortLabel;
		this.decimals = decimals;
	}

	/**
	 * Each call builds a new mutable list in the order net amount, net volume, buy amount, buy
	 * volume.
	 */
	public static List<BrokerField> buyAndNetFields() {
		List<BrokerField> fields = new ArrayList<>();
		fields.add(NET_AMOUNT);
		fields.add(NET_VOLUME);
		fields.add(BUY_AMOUNT);
		fields.add(BUY_VOLUME);
		return fields;
	}

	/**
	 * Arrays.asList returns a fixed-size list in declaration order, so add or remove on it throws
	 * UnsupportedOperationException.
	 */
	public static List<BrokerField> all() {
		return Arrays.asList(values());
	}

	public static List<BrokerField> netAndSellFields() {
		List<BrokerField> fields = new ArrayList<>();
		fields.add(NET_AMOUNT);
		fields.add(NET_VOLUME);
		fields.add(SELL_AMOUNT);
		fields.add(SELL_VOLUME);
		return fields;
	}

	public int getDecimals() {
		return decimals;
	}

	public String getCode() {
		return code;
	}

	public String getLongLabel() {
		return longLabel;
	}

	public String getShortLabel() {
		return shortLabel;
	}

	/**
	 * AMOUNT and VOLUME sort by the buy column and then the sell column, both descending. The two
	 * net types use the same net column twice, descending first and then ascending.
	 */
	public enum BrokerSortType {
		AMOUNT(BUY_AMOUNT, SELL_AMOUNT,SortOrder.DESCENDING, SortOrder.DESCENDING),
		VOLUME(BUY_VOLUME, SELL_VOLUME, SortOrder.DESCENDING, SortOrder.DESCENDING),
		/**
		 * The BrokerField prefix is required because inside this enum a bare NET_AMOUNT would mean
		 * the BrokerSortType constant.
		 */
		NET_AMOUNT(BrokerField.NET_AMOUNT, BrokerField.NET_AMOUNT, SortOrder.DESCENDING, SortOrder.ASCENDING),
		NET_VOLUME(BrokerField.NET_VOLUME, BrokerField.NET_VOLUME, SortOrder.DESCENDING, SortOrder.ASCENDING);

		private BrokerField primaryField;
		private BrokerField secondaryField;
		private SortOrder primaryOrder;
		private SortOrder secondaryOrder;

		BrokerSortType(BrokerField primaryField, BrokerField secondaryField, SortOrder primaryOrder, SortOrder secondaryOrder) {
			this.primaryField = primaryField;
			this.secondaryField = secondaryField;
			this.primaryOrder = primaryOrder;
			this.secondaryOrder = secondaryOrder;
		}

		/**
		 * Buy and sell columns share the AMOUNT or VOLUME type, and net columns map to their own
		 * type. TOTAL_AMOUNT and TOTAL_VOLUME match no case and fall through to NET_AMOUNT. A null
		 * field makes the switch throw NullPointerException.
		 */
		public static BrokerSortType forField(BrokerField field) {
			switch (field) {
				case NET_AMOUNT:
					return NET_AMOUNT;
				case BUY_AMOUNT:
				case SELL_AMOUNT:
					return AMOUNT;
				case NET_VOLUME:
					return NET_VOLUME;
				case BUY_VOLUME:
				case SELL_VOLUME:
					return VOLUME;
			}
			return BrokerSortType.NET_AMOUNT;
		}

		public BrokerField getPrimaryField() {
			return primaryField;
		}

		public SortOrder getPrimaryOrder() {
			return primaryOrder;
		}

		public BrokerField getSecondaryField() {
			return secondaryField;
		}

		public SortOrder getSecondaryOrder() {
			return secondaryOrder;
		}
	}
}
