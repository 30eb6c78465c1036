/*
 * A tradable contract that adds live quotes, price steps and market depth on top of TradeContract.
 * Instances come from the static factories, or from the parcel reader through the protected no-arg
 * constructor. The JSON path fills quotes from a "steps" object, builds TradePrice values from
 * them with the parsed digit count, and derives the daily direction from dailyDifference.
 * updateDepths, clearDepths and getFirstDepth share seldaLixLevelList, depthSize and hasDepth.
 * getPriceNext and getPricePrevious walk the price step list to move one step up or down from a
 * given price.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulestrade.model.PriceSteps;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.TradableInstrument;
import app.client.shared.core.util.collection.DefaultArrayList;
import e.a.a.a.a0.number.FNumber;
import e.a.a.a.a0.number.NumberUtilities;
import app.logging.CompareResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeContractDetail extends TradeContract implements TradableInstrument {
    protected TradePrice buyTradePrice;
    protected TradePrice lastTradePrice;
    protected TradePrice sellTradePrice;

    protected double buyPrice;
    protected double sellPrice;
    protected double lastPrice;
    protected double floorPrice;
    protected double ceilPrice;
    protected double dailyDifferencePercentage;
    protected double dailyDifference;
    protected String lastUpdate;
    protected String warning;
    protected String cashOrPhysical;
    /**
     * Starts as NEUTRAL; updateFromJSON recomputes it from dailyDifference.
     */
    protected CompareResult dailyChangeDirection = CompareResult.NEUTRAL;

    protected boolean isPermitted;
    protected boolean hasDepth;
    /**
     * By default depth is not permitted and a fixed message is attached; updateFromJSON replaces
     * this with a permitted entry when the steps object has refresh set to true.
     */
    protected ModulePermission depthPermission = ModulePermission.create(PanelType.DEPTH, false, true, "Derinlik hizmeti alabileceğiniz lisansınız bulunmamaktadır.", false, new HashMap<>(), new ArrayList<>());
    /**
     * Holds the level count from the last non-empty updateDepths, and is reset to 0 by clearDepths
     * or by an empty update.
     */
    protected int depthSize = 0;
    protected List<SeldaLixLevel> seldaLixLevelList;

    protected PriceSteps priceSteps;

    /**
     * Used by the parcel reader, which fills every field itself; seldaLixLevelList stays null
     * until it is read.
     */
    protected TradeContractDetail() {
    }

    public static TradeContractDetail create(String underlyingSecurity, String expireDate, String board, int futureOpsiyonType,
                                             String type, String putCall, String symbolCode, String continuousCode) {
        return new TradeContractDetail(underlyingSecurity, expireDate, board, futureOpsiyonType, type, putCall, symbolCode, continuousCode);
    }

    public static TradeContractDetail createFromJSON(JSONObject ralriRaJSON) throws JSONException {
        return new TradeContractDetail(ralriRaJSON);
    }

    public static TradeContractDetail createFromSymbol(Symbol symbol) {
        return new TradeContractDetail(symbol);
    }

    /**
     * super parses the base contract fields first, then updateFromJSON adds quotes, makes sure the
     * depth list exists and sets the direction.
     */
    protected TradeContractDetail(JSONObject ralriRaJSON) throws JSONException {
        super(ralriRaJSON);
        this.updateFromJSON(ralriRaJSON);
    }

    public TradeContractDetail(String underlyingSecurity, String expireDate, String board, int futureOpsiyonType, String type, String
            putCall, String symbolCode, String continuousCode) {
        super(underlyingSecurity, expireDate, board, futureOpsiyonType, type, putCall, symbolCode, continuousCode);
        this.seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
    }

    public TradeContractDetail(Symbol symbol) {
        super(symbol);
        this.seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
    }

    /**
     * Needs seldaLixLevelList to be non-null, which the public constructors, updateFromJSON or a
     * parcel holding a list guarantee; otherwise this throws NullPointerException.
     */
    public void clearDepths() {
        this.depthSize = 0;
        this.seldaLixLevelList.clear();
        this.hasDepth = false;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    @Override
    public TradePrice getBuyTradePrice() {
        return buyTradePrice;
    }

    public String getCashOrPhysical() {
        return cashOrPhysical;
    }

    public double getCeilPrice() {
        return ceilPrice;
    }

    public CompareResult getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    public double getDailyDifference() {
        return dailyDifference;
    }

    public double getDailyDifferencePercentage() {
        return dailyDifferencePercentage;
    }

    public ModulePermission getDepthPermission() {
        return depthPermission;
    }

    /**
     * Returns SeldaLixLevel.EMPTY rather than null when there is no depth, so callers need no
     * null check.
     */
    public SeldaLixLevel getFirstDepth() {
        if (this.seldaLixLevelList == null || this.seldaLixLevelList.size() == 0)
            return SeldaLixLevel.EMPTY;

        return this.seldaLixLevelList.get(0);
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    @Override
    public TradePrice getLastTradePrice() {
        return lastTradePrice;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<TradePrice> getPriceList() {
        // Never returns null: it gives a new empty list when no price steps have been parsed.
        if (this.priceSteps == null)
            return new ArrayList<>();

        return this.priceSteps.getTradePriceList();
    }

    /**
     * Finds the last list entry whose getValue() equals the given price's value (compared with ==)
     * and returns the entry after it. With steps 10.00, 10.05, 10.10, a price of 10.05 gives
     * 10.10. A price of 10.10, which is the last entry, or a price not in the list, is returned
     * unchanged.
     */
    public TradePrice getPriceNext(TradePrice price) {
        if (price == null)
            return null;

        TradePrice nextPrice = price;

        // Every getPriceList call reads priceSteps again, so the list is looked up several times
        // per call.
        if (getPriceList() != null && getPriceList().size() != 0) {
            int removeIndex = -1;
            for (int i = 0; i < getPriceList().size(); i++) {
                TradePrice priceToApprove = getPriceList().get(i);
                if (priceToApprove.getValue() == price.getValue()) {
                    removeIndex = i;
                }
            }
            if (removeIndex != -1) {
                if ((removeIndex + 1) < getPriceList().size() && (removeIndex + 1) >= 0) {
                    nextPrice = getPriceList().get(removeIndex + 1);
                }
            }
        }
        return nextPrice;
    }

    /**
     * Mirror of getPriceNext: with steps 10.00, 10.05, 10.10, a price of 10.05 gives 10.00. A
     * price of 10.00, the first entry, or a price that matches no entry, is returned unchanged.
     */
    public TradePrice getPricePrevious(TradePrice price) {
        if (price == null)
            return null;

        TradePrice nextPrice = price;

        if (getPriceList() != null && getPriceList().size() != 0) {
            int removeIndex = -1;
            for (int i = 0; i < getPriceList().size(); i++) {
                TradePrice priceToApprove = getPriceList().get(i);
                if (priceToApprove.getValue() == price.getValue()) {
                    removeIndex = i;
                }
            }
            if (removeIndex != -1) {
                if ((removeIndex - 1) >= 0 && (removeIndex - 1) < getPriceList().size()) {
                    nextPrice = getPriceList().get(removeIndex - 1);
                }

            }
        }
        return nextPrice;
    }

    public PriceSteps getPriceSteps() {
        return priceSteps;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    @Override
    public TradePrice getSellTradePrice() {
        return sellTradePrice;
    }

    public List<SeldaLixLevel> getSeldaLixLevelList() {
        return seldaLixLevelList;
    }

    /**
     * Varsa uyarıyı alır.
     *
     * @return uyarı.
     */
    public String getWarning() {
        return warning;
    }

    public boolean isHasDepth() {
        return hasDepth;
    }

    public boolean isPermitted() {
        return isPermitted;
    }

    /**
     * Requires seldaLixLevelList to be non-null. A non-empty input replaces the contents and sets
     * hasDepth. A null or empty input clears the list and zeroes depthSize but leaves hasDepth as
     * it was.
     */
    public void updateDepths(List<SeldaLixLevel> depths) {
        if (depths != null && depths.size() > 0) {
            this.depthSize = depths.size();
            this.seldaLixLevelList.clear();
            this.seldaLixLevelList.addAll(depths);
            this.hasDepth = true;
        } else {
            this.depthSize = 0;
            this.seldaLixLevelList.clear();
        }
    }

    public void updateFromJSON(JSONObject ralriRaJSON) throws JSONException {

        // Without a "steps" object, only cashOrPhysical, the depth list and the direction are
        // updated, and the quote fields keep their earlier values.
        if (ralriRaJSON.has("steps")) {
            JSONObject stepsJSON = ralriRaJSON.getJSONObject("steps");
            this.lastUpdate = stepsJSON.optString("clo");
            this.warning = stepsJSON.optString("warning");
            // digitCount falls back to "3" when "dco" is absent; it must be set before the
            // TradePrice values below are built from it.
            this.digitCount = NumberUtilities.parseInt(stepsJSON.optString("dco", "3"));
            this.lastPrice = NumberUtilities.parseDouble(stepsJSON.optString("las", ""));
            this.buyPrice = NumberUtilities.parseDouble(stepsJSON.optString("buy", ""));
            this.sellPrice = NumberUtilities.parseDouble(stepsJSON.optString("sel", ""));
            this.floorPrice = NumberUtilities.parseDouble(stepsJSON.optString("flo", ""));
            this.ceilPrice = NumberUtilities.parseDouble(stepsJSON.optString("cei", ""));
            this.dailyDifferencePercentage = NumberUtilities.parseDouble(stepsJSON.optString("pdd", ""));
            this.dailyDifference = NumberUtilities.parseDouble(stepsJSON.optString("ddi", ""));

            // The prices are wrapped using the digitCount just parsed, so this step must come
            // after the parsing above.
            this.lastTradePrice = TradePrice.create(this.lastPrice, this.digitCount);
            this.buyTradePrice = TradePrice.create(this.buyPrice, this.digitCount);
            this.sellTradePrice = TradePrice.create(this.sellPrice, this.digitCount);

            // The price steps object is created once and reused, so later updates refresh it in
            // place.
            if (this.priceSteps == null)
                this.priceSteps = PriceSteps.create();

            this.priceSteps.updateFromJSON(stepsJSON);

            // Only a true refresh flag grants depth; a missing or false flag keeps the current
            // permission.
            if (stepsJSON.optBoolean("refresh")) {
                this.depthPermission = ModulePermission.create(PanelType.DEPTH, true, true, "", false, new HashMap<>(), new ArrayList<>());
            }
        }

        // A missing "rty" field defaults to "c".
        this.cashOrPhysical = ralriRaJSON.optString("rty", "c");

        // DefaultArrayList is seeded with SeldaLixLevel.EMPTY so the depth methods above have a
        // list to work on.
        if (this.seldaLixLevelList == null)
            this.seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);

        // Must run after dailyDifference is refreshed above; the direction comes from comparing
        // that value with zero.
        this.dailyChangeDirection = CompareResult.compareToZero(FNumber.of(this.dailyDifference).getDouble());
    }

    @Override
    public void updateFromSymbol(Symbol liteSymbol) {
        super.updateFromSymbol(liteSymbol);

        // A plain Symbol only updates the superclass fields; only a TradeContract source also
        // carries expiry, board and the future or option type copied here.
        if (liteSymbol instanceof TradeContract) {
            this.underlyingSecurity = liteSymbol.getUnderlyingSecurity();
            TradeContract tradeContractSymbol = (TradeContract) liteSymbol;
            this.expireDate = tradeContractSymbol.getExpireDate();
            this.board = liteSymbol.getBoard();
            this.futureOpsiyonType = tradeContractSymbol.getFutureOpsiyonType();
        }
    }
}
