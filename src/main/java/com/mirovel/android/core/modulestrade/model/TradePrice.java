package com.mirovel.android.core.modulestrade.model;

import e.a.a.a.a0.number.FNumber;

public class TradePrice {

    public static final TradePrice EMPTY = new TradePrice(0d, 0);

    protected double value = 0d;
    protected String display = "";
    protected int digitCount = 0;

    protected TradePrice() {

    }

    protected TradePrice(double value, int digitCount) {
        this.value = value;
        this.digitCount = digitCount;
        FNumber number = FNumber.of(this.value);
        number.withMaximumFractionDigits(digitCount);
        this.display = number.toString();
    }

    protected TradePrice(String value, int digitCount) {
        this();
        if (value != null && value.length() > 0) {
            FNumber number = FNumber.of(value);
            number.withMaximumFractionDigits(digitCount);
            this.value = number.getDouble();
            this.display = number.toString();
            this.digitCount = digitCount;
        }
    }

    protected TradePrice(String value) {
        this();
        if (value != null && value.length() > 0) {
            FNumber number = FNumber.of(value);
            this.value = number.getDouble();
            this.display = number.toString();
            this.digitCount = number.getMaximumFractionDigits();
        }
    }

    /**
     * @param value {@link String} value of the {@link TradePrice}.
     * @param separators {@link FNumber.Separators} separators of the value.
     */
    protected TradePrice(String value, FNumber.Separators separators) {
        this();
        if (value != null && value.length() > 0) {
            FNumber number = FNumber.of(value, separators);
            this.value = number.getDouble();
            this.display = number.toString();
            this.digitCount = number.getMaximumFractionDigits();
        }
    }

    /**
     * {@link TradePrice} priceValue {@link Double}
     *
     * @param priceValue {@link Double} value of the {@link TradePrice}.
     * @param digitCount {@link Integer} digitCount of the {@link TradePrice}.
     */

    public static TradePrice create(double priceValue, int digitCount) {
        return new TradePrice(priceValue, digitCount);
    }

    /**
     * {@link TradePrice} priceValue {@link String}.
     * The value is formatted with the given digitCount.
     *
     * @param priceValue {@link String} value of the {@link TradePrice}.
     * @param digitCount {@link Integer} digitCount of the {@link TradePrice}.
     */
    public static TradePrice create(String priceValue, int digitCount) {
        return new TradePrice(priceValue, digitCount);
    }

    /**
     * {@link TradePrice} priceValue {@link String}.
     * digitCount of the {@link TradePrice} will be calculated.
     *
     * @param priceValue {@link String} value of the {@link TradePrice}.
     */

    public static TradePrice create(String priceValue) {
        return new TradePrice(priceValue);
    }

    /**
     * {@link TradePrice} priceValue {@link String}.
     * digitCount of the {@link TradePrice} will be calculated.
     *
     * @param priceValue {@link String} value of the {@link TradePrice}.
     * @param separators {@link FNumber.Separators} separators of the value.
     */
    public static TradePrice create(String priceValue, FNumber.Separators separators) {
        return new TradePrice(priceValue, separators);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof TradePrice) {
            return ((TradePrice) object).value == value;
        }

        return super.equals(object);
    }

    /**
     * How many fraction digits this {@link TradePrice} uses.
     *
     * @return {@link Integer}
     */
    public int getDigitCount() {
        return digitCount;
    }

    /**
     * Display {@link String} of this {@link TradePrice}.
     *
     * @return {@link String}
     */
    public String getDisplay() {
        return display;
    }

    /**
     * Value of this {@link TradePrice} the {@link Double} value.
     *
     * @return {@link Double}
     */
    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("TradePrice{")
                .append("value=")
                .append(value)
                .append(", display='")
                .append(display)
                .append('\'')
                .append(", digitCount=")
                .append(digitCount)
                .append('}')
                .toString();
    }
}
