/*
 * Immutable value holding a symbol code, a label and three doubles named high, low and close, all
 * fixed by the constructor and read through getters.
 */
package app.broker.model;

public class BrokerRecord {
	private double high;
	private double low;
	private double close;
	private String label;
	private String symbolCode;

	public BrokerRecord(String symbolCode, double high, double low, double close, String label) {
		this.symbolCode = symbolCode;
		this.high = high;
		this.low = low;
		this.close = close;
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public double getClose() {
		return close;
	}

	public String getSymbolCode() {
		return symbolCode;
	}

	public double getLow() {
		return low;
	}

	public double getHigh() {
		return high;
	}
}
