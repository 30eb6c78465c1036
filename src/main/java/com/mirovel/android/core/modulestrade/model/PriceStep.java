/*
 * A price band: prices from floor up to, but not including, ceiling move in increments of step.
 * All three are held as BigDecimal, built from doubles and a digit count through NumberUtilities.
 */
package com.mirovel.android.core.modulestrade.model;

import java.math.BigDecimal;

import e.a.a.a.a0.number.NumberUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceStep {

    protected BigDecimal ceiling;

    protected BigDecimal floor;

    protected BigDecimal step;

    /**
     * Leaves all three fields null; the parcel reader creates instances this way and then fills
     * them.
     */
    protected PriceStep() {
    }

    public static PriceStep create(double floor, double ceiling, double step, int digit) {
        return new PriceStep(floor, ceiling, step, digit);
    }

    /**
     * Reads the band from the keys min, max and pse; getDouble throws JSONException when a key is
     * missing or not numeric.
     */
    public static PriceStep createFromJSON(JSONObject jsonObject, int digit) throws JSONException {
        double floor = jsonObject.getDouble("min");
        double ceiling = jsonObject.getDouble("max");
        double step = jsonObject.getDouble("pse");
        return new PriceStep(floor, ceiling, step, digit);
    }


    /**
     * A half-open test: with floor 1 and ceiling 5, a price of 1 is inside and a price of 5 is
     * not.
     */
    public boolean contains(BigDecimal price) {
        return NumberUtilities.isGreaterOrEqual(price, this.floor) && NumberUtilities.isLessThan(price, this.ceiling);
    }

    /**
     * Adds one step without checking that the result stays inside the band.
     */
    public BigDecimal getNextStep(BigDecimal price) {
        return price.add(this.step);
    }

    public BigDecimal getPreviousStep(BigDecimal price) {
        return price.subtract(this.step);
    }

    protected PriceStep(double floor, double ceiling, double step, int digit) {
        this.step = NumberUtilities.toBigDecimal(step, digit);
        this.floor = NumberUtilities.toBigDecimal(floor, digit);
        this.ceiling = NumberUtilities.toBigDecimal(ceiling, digit);
    }
}
