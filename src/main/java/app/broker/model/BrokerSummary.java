/*
 * Holds one broker's figures read from a JSON object: typed buy, sell, net and total fields, plus
 * a map of every numeric key. Percentages of those figures against caller-supplied totals are
 * added later by calculatePercents. valueOf reads the raw key map, while percentOf reads the map
 * that calculatePercents fills. The name starts out as the code and can be replaced with a
 * SymbolInfo display name.
 */
package app.broker.model;

import com.mirovel.android.core.configuration.model.SymbolInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class BrokerSummary {
	/**
	 * A single shared instance with blank name and code, zero figures and empty maps. setName and
	 * calculatePercents change it for every holder.
	 */
	public static final BrokerSummary EMPTY = new BrokerSummary("", "");
	private String code;
	private String name;
	private double close;
	/**
	 * Maps every key of the source object whose value reads as a number to that number as a
	 * double, integer counts included.
	 */
	private Map<String, Double> values;
	private double totalVolumePercent;
	private double totalAmountPercent;
	private Map<String, Double> percents;
	private double buyVolume;
	private double buyVolumePercent;
	private int buyAmount;
	private double buyAmountPercent;
	private double sellVolume;
	private double sellVolumePercent;
	private int sellAmount;
	private double sellAmountPercent;
	private double netVolume;
	private double netVolumePercent;
	private int netAmount;
	private double netAmountPercent;
	private double totalVolume;
	private int totalAmount;

	/**
	 * The parameter order is name first and then code, the reverse of how the fields are assigned.
	 */
	protected BrokerSummary(String name, String code) {
		this.code = code;
		this.name = name;
		this.close = 0.0;
		this.buyVolume = 0.0;
		this.buyAmount = 0;
		this.sellVolume = 0.0;
		this.sellAmount = 0;
		this.netVolume = 0.0;
		this.netAmount = 0;
		this.totalVolume = 0.0;
		this.totalAmount = 0;
		this.values = new HashMap<>();
		this.percents = new HashMap<>();
	}

	public static BrokerSummary fromJson(JSONObject object) {
		return new BrokerSummary(object);
	}

	public String getName() {
		return name;
	}

	public double getBuyVolume() {
		return buyVolume;
	}

	public double getClose() {
		return close;
	}

	public double getNetVolume() {
		return netVolume;
	}

	public double getSellVolume() {
		return sellVolume;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Call this only after calculatePercents, which puts all eight field codes into the map.
	 * Before that, the lookup yields no value to unbox into the double return.
	 */
	public double percentOf(BrokerField field) {
		return percents.get(field.getCode());
	}

	/**
	 * A field with no numeric value in the source JSON reads as 0 instead of null.
	 */
	public double valueOf(BrokerField field) {
		Double value = values.get(field.getCode());
		if (value == null) return 0;
		return value;
	}

	/**
	 * A null symbol leaves the current name unchanged, which is the code when the object came from
	 * JSON.
	 */
	public void setName(SymbolInfo symbol) {
		if (symbol != null) {
			this.name = symbol.getDisplayName();
		}
	}

	/**
	 * Each figure is divided by its matching total, multiplied by 100 and made non-negative. For
	 * example, buyVolume 250 over totalBuyVolume 1000 gives 25.0, and netAmount -30 over
	 * absNetAmount 120 gives 25.0. A zero total does not throw, because double division yields NaN
	 * or Infinity instead.
	 */
	protected void calculatePercents(double totalVolume, int totalAmount,
									 double absNetVolume, int absNetAmount,
									 double totalBuyVolume, int totalBuyAmount,
									 double totalSellVolume, int totalSellAmount) {

		// The cast to double forces floating division. Without it, int division would turn any
		// amount smaller than its total into 0.
		this.totalAmountPercent = Math.abs(this.totalAmount / (double) totalAmount * 100);
		this.totalVolumePercent = Math.abs(this.totalVolume / (double) totalVolume * 100);
		this.buyVolumePercent = Math.abs(this.buyVolume / (double) totalBuyVolume * 100);
		this.buyAmountPercent = Math.abs(this.buyAmount / (double) totalBuyAmount * 100);
		this.sellVolumePercent = Math.abs(this.sellVolume / (double) totalSellVolume * 100);
		this.sellAmountPercent = Math.abs(this.sellAmount / (double) totalSellAmount * 100);
		this.netVolumePercent = Math.abs(this.netVolume / (double) absNetVolume * 100);
		this.netAmountPercent = Math.abs(this.netAmount / (double) absNetAmount * 100);

		// The map is replaced on each call, so repeated calls hold only the latest results, always
		// keyed by all eight field codes.
		this.percents = new HashMap<>();
		this.percents.put(BrokerField.TOTAL_AMOUNT.getCode(), this.totalAmountPercent);
		this.percents.put(BrokerField.TOTAL_VOLUME.getCode(), this.totalVolumePercent);
		this.percents.put(BrokerField.BUY_VOLUME.getCode(), this.buyVolumePercent);
		this.percents.put(BrokerField.BUY_AMOUNT.getCode(), this.buyAmountPercent);
		this.percents.put(BrokerField.SELL_AMOUNT.getCode(), this.sellAmountPercent);
		this.percents.put(BrokerField.SELL_VOLUME.getCode(), this.sellVolumePercent);
		this.percents.put(BrokerField.NET_AMOUNT.getCode(), this.netAmountPercent);
		this.percents.put(BrokerField.NET_VOLUME.getCode(), this.netVolumePercent);
	}

	/**
	 * Named fields missing from the object default to 0. optString returns an empty string when
	 * "code" is absent, and the name starts equal to the code.
	 */
	protected BrokerSummary(JSONObject object) {
		this.code = object.optString("code");
		this.name = this.code;
		this.values = new HashMap<>();

		this.close = object.optDouble("c", 0);
		this.buyVolume = object.optDouble("tbv", 0);
		this.buyAmount = object.optInt("tba", 0);
		object.optDouble("bp", 0);

		this.sellVolume = object.optDouble("tsv", 0);
		this.sellAmount = object.optInt("tsa", 0);
		object.optDouble("sp", 0);

		this.totalAmount = object.optInt("ta", 0);
		this.totalVolume = object.optDouble("tv", 0);
		this.netAmount = object.optInt("na", 0);
		this.netVolume = object.optDouble("nv", 0);

		// optDouble returns NaN for keys whose values are not numeric, so text entries such as
		// "code" are left out of values while numeric ones are kept.
		for (Iterator<String> it = object.keys(); it.hasNext(); ) {
			String key = it.next();
			Double value = object.optDouble(key);
			if (!value.isNaN()) {
				values.put(key, value);
			}
		}
	}
}
