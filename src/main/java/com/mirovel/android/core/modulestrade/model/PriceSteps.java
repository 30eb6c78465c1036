/*
 * Holds a price ladder: a list of PriceStep bands, the TradePrice values derived from them, and
 * reference prices parsed from JSON. updateFromJSON fills the fields, builds the bands from the
 * first available source, then calls generatePriceList. That method walks from floorPrice to
 * ceilPrice one step at a time, using whichever band contains the current price. getNextStep and
 * getPreviousStep search the bands, so the bands must exist before either is used.
 */
package com.mirovel.android.core.modulestrade.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import e.a.a.a.a0.number.NumberUtilities;

public class PriceSteps {

    protected double buyPrice;

    protected double ceilPrice;

    protected double dailyPercentage;

    /**
     * Digit count passed to every BigDecimal and TradePrice conversion. It is parsed from "dco",
     * with "3" as the default text.
     */
    protected int digitCount;

    protected double floorPrice;

    protected double lastPrice;

    protected double middlePrice;

    protected double minPriceStep;

    protected double sellPrice;

    protected List<PriceStep> priceStepList = new ArrayList<>();

    protected List<TradePrice> tradePriceList = new ArrayList<>();

    protected List<TradePrice> tradePricePartialList;

    protected String priceStepsString = "";

    protected PriceSteps() {
    }

    public static PriceSteps create() {
        return new PriceSteps();
    }

    public static PriceSteps createFromJSON(final JSONObject jsonObject) throws JSONException {
        PriceSteps priceSteps = new PriceSteps();
        priceSteps.updateFromJSON(jsonObject);
        return priceSteps;
    }

    /**
     * The list is rebuilt from scratch on every call and stays empty when there are no bands. The
     * floor price is the first entry, and each later entry is one step above the one before.
     */
    protected void generatePriceList() {
        this.tradePriceList = new ArrayList<>();
        if (this.priceStepList.size() > 0) {
            BigDecimal minPrice = NumberUtilities.toBigDecimal(this.floorPrice, this.digitCount);
            BigDecimal maxPrice = NumberUtilities.toBigDecimal(this.ceilPrice, this.digitCount);
            this.tradePriceList.add(TradePrice.create(minPrice.doubleValue(), this.digitCount));
            // The walk ends when the ceiling is reached, when no band contains the current price,
            // or when a step does not raise the price, so a zero or negative step cannot loop
            // forever. With bands 0–10 step 0.01 and 10–100 step 0.05, 9.99 is followed by 10.00
            // and then 10.05, because 10.00 falls in the second band.
            while (minPrice.doubleValue() < maxPrice.doubleValue()) {
                BigDecimal nextPrice = this.getNextStep(minPrice);
                if (nextPrice == null || nextPrice.compareTo(minPrice) <= 0) break;
                minPrice = nextPrice;
                this.tradePriceList.add(TradePrice.create(nextPrice.doubleValue(), this.digitCount));
            }
        }
    }


    public double getBuyPrice() {
        return this.buyPrice;
    }

    public double getCeilPrice() {
        return this.ceilPrice;
    }

    public double getDailyPercentage() {
        return this.dailyPercentage;
    }

    public int getDigitCount() {
        return this.digitCount;
    }

    public double getFloorPrice() {
        return this.floorPrice;
    }

    public double getLastPrice() {
        return this.lastPrice;
    }

    public double getMinPriceStep() {
        return this.minPriceStep;
    }

    /**
     * Returns the price advanced by the step of the first band, in list order, whose half-open
     * range contains it; null when no band contains the price.
     */
    protected BigDecimal getNextStep(BigDecimal price) {
        for (final PriceStep priceStep : this.priceStepList) {
            if (priceStep.contains(price)) {
                return priceStep.getNextStep(price);
            }
        }
        return null;
    }


    protected BigDecimal getPreviousStep(BigDecimal price) {
        for (final PriceStep priceStep : this.priceStepList) {
            if (priceStep.contains(price)) {
                return priceStep.getPreviousStep(price);
            }
        }
        return null;
    }

    public List<PriceStep> getPriceStepList() {
        return this.priceStepList;
    }

    public double getSellPrice() {
        return this.sellPrice;
    }

    public List<TradePrice> getTradePriceList() {
        return this.tradePriceList;
    }


    /**
     * Bands come from the first source present: a "pla" array of band objects, a "pls" string, the
     * floor and ceiling fields, or a window around the last, buy or sell price. Each call replaces
     * priceStepList, and through generatePriceList also tradePriceList.
     */
    public void updateFromJSON(final JSONObject jsonObject) throws JSONException {
        this.digitCount = NumberUtilities.parseInt(jsonObject.optString("dco", "3"));
        this.lastPrice = NumberUtilities.parseDouble(jsonObject.optString("las", ""));
        this.dailyPercentage = NumberUtilities.parseDouble(jsonObject.optString("pdd", ""));
        this.buyPrice = NumberUtilities.parseDouble(jsonObject.optString("buy", ""));
        this.sellPrice = NumberUtilities.parseDouble(jsonObject.optString("sel", ""));
        this.floorPrice = NumberUtilities.parseDouble(jsonObject.optString("flo", ""));
        this.ceilPrice = NumberUtilities.parseDouble(jsonObject.optString("cei", ""));
        this.minPriceStep = NumberUtilities.parseDouble(jsonObject.optString("pse", "0.01"));
        this.priceStepsString = jsonObject.optString("pls", "");
        this.priceStepList = new ArrayList<>();
        if (jsonObject.has("pla")) {
            JSONArray pla = jsonObject.getJSONArray("pla");
            for (int i = 0; i < pla.length(); i++) {
                PriceStep priceStep = PriceStep.createFromJSON(pla.getJSONObject(i), this.digitCount);
                this.priceStepList.add(priceStep);
            }
        } else if (this.priceStepsString != null && this.priceStepsString.length() > 0) {
            // "pls" holds bands separated by ":", each written as "floor|ceiling|step"; for
            // example "0|10|0.01:10|100|0.05" gives two bands. A segment without exactly three
            // parts is skipped.
            String[] stepArray = this.priceStepsString.split(":");
            for (int i = 0; i < stepArray.length; i++) {
                String[] stepComponents = stepArray[i].split("\\|");
                if (stepComponents.length == 3) {
                    PriceStep priceStep = PriceStep.create(
                            NumberUtilities.parseDouble(stepComponents[0]),
                            NumberUtilities.parseDouble(stepComponents[1]),
                            NumberUtilities.parseDouble(stepComponents[2]),
                            this.digitCount
                    );
                    this.priceStepList.add(priceStep);
                }
            }
        } else if (this.minPriceStep > 0 && this.floorPrice > 0 && this.ceilPrice > 0 && (this.floorPrice < this.ceilPrice)){
            this.priceStepList.add(PriceStep.create(this.floorPrice, this.ceilPrice, this.minPriceStep, this.digitCount));
        } else if (this.minPriceStep > 0 && lastPrice > 0) {
            this.floorPrice = this.lastPrice - (this.minPriceStep * 20);
            this.ceilPrice = this.lastPrice + (this.minPriceStep * 20);
            this.priceStepList.add(PriceStep.create(this.floorPrice, this.ceilPrice, this.minPriceStep, this.digitCount));
        } else if (this.minPriceStep > 0 && this.buyPrice > 0) {
            this.floorPrice = this.buyPrice - (this.minPriceStep * 20);
            this.ceilPrice = this.buyPrice + (this.minPriceStep * 20);
            this.priceStepList.add(PriceStep.create(this.floorPrice, this.ceilPrice, this.minPriceStep, this.digitCount));
        } else if (this.minPriceStep > 0 && this.sellPrice > 0) {
            this.floorPrice = this.sellPrice - (this.minPriceStep * 20);
            this.ceilPrice = this.sellPrice + (this.minPriceStep * 20);
            this.priceStepList.add(PriceStep.create(this.floorPrice, this.ceilPrice, this.minPriceStep, this.digitCount));
        }
        // The tick list is regenerated after every update, whichever band source was used.
        generatePriceList();
    }
}
