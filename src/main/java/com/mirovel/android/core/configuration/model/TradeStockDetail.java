/*
 * Extends TradeStock with prices, limits, a depth permission, order-book depth levels and BIST 30
 * membership for one tradable instrument. Instances come from raw fields, a Symbol or JSON; the
 * JSON path runs the superclass parse and then updateFromJSON, which can be called again to
 * refresh prices, price steps and the index flag. updateDepths and clearDepths change the depth
 * levels in place, and getPriceNext and getPricePrevious walk the price-step list one tick at a
 * time. TradeStockDetail$$Parcelable reads and writes these fields directly in a fixed order, so
 * any field change must be mirrored there.
 */
package com.mirovel.android.core.configuration.model;

import app.logging.CompareResult;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulestrade.model.PriceSteps;
import com.mirovel.android.core.modulestrade.model.TradableInstrument;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import app.client.shared.core.util.collection.DefaultArrayList;
import e.a.a.a.a0.number.FNumber;
import e.a.a.a.a0.number.NumberUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeStockDetail extends TradeStock implements TradableInstrument {

  protected double buyPrice;
  protected double floorPrice;
  protected double ceilPrice;
  protected String stockBistMarketCode;
  protected boolean isPermitted;
  protected List<SeldaLixLevel> seldaLixLevelList;
  protected boolean hasDepth;
  protected boolean isInBist30;
  protected double sellPrice;
  protected double dailyDifference;
  protected String stockMirovelMarketCode;
  protected TradePrice buyTradePrice;
  protected TradePrice lastTradePrice;
  protected String lastUpdate;
  protected String warning;
  /**
   * Starts as a DEPTH permission created with false and a message saying no depth licence is held;
   * updateFromJSON replaces it with one created with true and an empty message only when
   * steps.refresh is true.
   */
  protected ModulePermission depthPermission =
      ModulePermission.create(PanelType.DEPTH, false, true, "Derinlik hizmeti alabileceğiniz lisansınız bulunmamaktadır.",
          false, new HashMap<>(), new ArrayList<>());
  protected String stockGroupType;
  protected int depthSize = 0;
  protected double dailyDifferencePercentage;
  protected TradePrice sellTradePrice;
  protected PriceSteps priceSteps;
  /**
   * NEUTRAL until updateFromJSON derives the direction from dailyDifference.
   */
  protected CompareResult dailyChangeDirection = CompareResult.NEUTRAL;
  protected double lastPrice;

  /**
   * No-arg constructor used by the Parcelable reader, which fills every field directly;
   * seldaLixLevelList stays null until then.
   */
  protected TradeStockDetail() {
  }


  protected TradeStockDetail(String code, String description, String displayCode, int rateNumber, String cloudCode,
                             String putOrCall, String underlyingSecurity,
                             String groupId) {
    super(code, description, displayCode, rateNumber, cloudCode, putOrCall, underlyingSecurity, groupId);
    this.seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
  }

  /**
   * super parses the inherited fields first; the field initializers then run and updateFromJSON
   * fills the rest, including the still-null seldaLixLevelList.
   */
  protected TradeStockDetail(JSONObject jsonObject) throws JSONException {
    super(jsonObject);
    this.updateFromJSON(jsonObject);
  }

  /**
   * The Symbol path creates seldaLixLevelList here; the JSON path creates it in updateFromJSON.
   */
  protected TradeStockDetail(Symbol symbol) {
    super(symbol);
    this.seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
  }

  public static TradeStockDetail create(String code, String description, String displayCode, int rateNumber, String cloudCode,
                                        String putOrCall, String underlyingSecurity,
                                        String groupId) {
    return new TradeStockDetail(code, description, displayCode, rateNumber, cloudCode, putOrCall, underlyingSecurity, groupId);
  }

  public static TradeStockDetail createFromJSON(JSONObject jsonObject) throws JSONException {
    return new TradeStockDetail(jsonObject);
  }

  public static TradeStockDetail createFromSymbol(Symbol symbol) {
    return new TradeStockDetail(symbol);
  }


  /**
   * Assumes seldaLixLevelList is non-null; it also resets hasDepth, which updateDepths never
   * does.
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
   * Returns SeldaLixLevel.EMPTY rather than null when there is no depth.
   */
  public SeldaLixLevel getFirstDepth() {
    if (this.seldaLixLevelList != null && this.seldaLixLevelList.size() != 0) {
      return this.seldaLixLevelList.get(0);
    }
    return SeldaLixLevel.EMPTY;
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

  /**
   * Never returns null: with no priceSteps a new empty list is returned on every call.
   */
  public List<TradePrice> getPriceList() {
    return this.priceSteps != null ? this.priceSteps.getTradePriceList() : new ArrayList<TradePrice>();
  }

  /**
   * Steps one price tick up: finds price in the step list by comparing getValue() with == and
   * returns the next entry, or price itself when it is the last entry, is absent or the list is
   * empty; e.g. steps 1.00, 1.05, 1.10 with 1.05 give 1.10, and with 1.10 give the same 1.10 back.
   */
  public TradePrice getPriceNext(TradePrice price) {
    if (price == null) {
      return null;
    }
    if (getPriceList() != null && getPriceList().size() != 0) {
      int index = -1;
      // No break, so with duplicate values the last matching index wins.
      for (int i = 0; i < getPriceList().size(); i++) {
        if (getPriceList().get(i).getValue() == price.getValue()) {
          index = i;
        }
      }
      if (index != -1) {
        index++;
        return index < getPriceList().size() && index >= 0 ? getPriceList().get(index) : price;
      }
    }
    return price;
  }

  /**
   * Mirror of getPriceNext one tick down; the first entry, an absent price or an empty list
   * returns price itself, e.g. 1.00 in steps 1.00, 1.05 gives 1.00.
   */
  public TradePrice getPricePrevious(TradePrice price) {
    if (price == null) {
      return null;
    }
    if (getPriceList() != null && getPriceList().size() != 0) {
      int index = -1;
      for (int i = 0; i < getPriceList().size(); i++) {
        if (getPriceList().get(i).getValue() == price.getValue()) {
          index = i;
        }
      }
      if (index != -1) {
        index--;
        return index < getPriceList().size() && index >= 0 ? getPriceList().get(index) : price;
      }
    }
    return price;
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

  public String getStockBistMarketCode() {
    return stockBistMarketCode;
  }

  public String getStockMirovelMarketCode() {
    return stockMirovelMarketCode;
  }

  public String getStockGroupType() {
    return stockGroupType;
  }

  public List<SeldaLixLevel> getSeldaLixLevelList() {
    return seldaLixLevelList;
  }

  public String getWarning() {
    return warning;
  }

  public boolean isHasDepth() {
    return hasDepth;
  }

  public boolean isInBist30() {
    return isInBist30;
  }

  public boolean isPermitted() {
    return isPermitted;
  }

  public void updateDepths(List<SeldaLixLevel> bidDepth) {
    // Null or empty input clears the levels and sets depthSize to 0 but leaves hasDepth as it was;
    // seldaLixLevelList must be non-null.
    if (bidDepth == null || bidDepth.size() <= 0) {
      this.depthSize = bidDepth == null ? 0 : bidDepth.size();
      this.seldaLixLevelList.clear();
      return;
    }
    this.depthSize = bidDepth.size();
    this.seldaLixLevelList.clear();
    // Copies the elements into the existing list, so later changes to the bidDepth list itself do
    // not show here; e.g. five levels set depthSize to 5 and hasDepth to true.
    this.seldaLixLevelList.addAll(bidDepth);
    this.hasDepth = true;
  }

  public void updateFromJSON(JSONObject jsonObject) throws JSONException {
    // Codes are trimmed, and a missing key gives an empty string.
    this.stockGroupType = jsonObject.optString("gco", "").trim();
    this.stockBistMarketCode = jsonObject.optString("sum", "").trim();
    this.stockMirovelMarketCode = jsonObject.optString("shm", "").trim();
    this.isPermitted = jsonObject.optBoolean("permitted", false);
    // Everything under steps is updated only when steps is present; otherwise the previous prices,
    // permission and price steps stay as they were.
    if (jsonObject.has("steps")) {
      JSONObject stepsJson = jsonObject.getJSONObject("steps");
      this.lastUpdate = stepsJson.optString("clo");
      this.warning = stepsJson.optString("warning");
      // A missing dco falls back to "3" digits, and digitCount then sets the precision of all
      // three TradePrice values below.
      this.digitCount = NumberUtilities.parseInt(stepsJson.optString("dco", "3"));
      this.lastPrice = NumberUtilities.parseDouble(stepsJson.optString("las", ""));
      this.buyPrice = NumberUtilities.parseDouble(stepsJson.optString("buy", ""));
      this.sellPrice = NumberUtilities.parseDouble(stepsJson.optString("sel", ""));
      this.floorPrice = NumberUtilities.parseDouble(stepsJson.optString("flo", ""));
      this.ceilPrice = NumberUtilities.parseDouble(stepsJson.optString("cei", ""));
      this.dailyDifferencePercentage = NumberUtilities.parseDouble(stepsJson.optString("pdd", ""));
      this.dailyDifference = NumberUtilities.parseDouble(stepsJson.optString("ddi", ""));
      this.lastTradePrice = TradePrice.create(this.lastPrice, this.digitCount.intValue());
      this.buyTradePrice = TradePrice.create(this.buyPrice, this.digitCount.intValue());
      this.sellTradePrice = TradePrice.create(this.sellPrice, this.digitCount.intValue());
      // priceSteps is created once and reused, so later calls update the same object.
      if (this.priceSteps == null) {
        this.priceSteps = PriceSteps.create();
      }
      this.priceSteps.updateFromJSON(stepsJson);
      // refresh only grants; a false or missing refresh never reverts an earlier grant.
      if (stepsJson.optBoolean("refresh")) {
        this.depthPermission =
            ModulePermission.create(PanelType.DEPTH, true, true, "", false, new HashMap<>(),
                new ArrayList<>());
      }
    }
    // The JSON constructor reaches here with a null list; an existing list is kept, levels
    // included.
    if (this.seldaLixLevelList == null) {
      this.seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
    }
    // isInBist30 is recomputed only when indices is present: reset to false, then true if any
    // entry equals "XU030", e.g. ["XU100","XU030"] gives true.
    if (jsonObject.has("indices")) {
      this.isInBist30 = false;
      JSONArray indicesJsonArray = jsonObject.getJSONArray("indices");
      for (int i = 0; i < indicesJsonArray.length(); i++) {
        if (indicesJsonArray.getString(i).equals("XU030")) {
          this.isInBist30 = true;
        }
      }
    }
    // Recomputed on every update from dailyDifference compared with zero, even when steps is
    // absent and dailyDifference kept its old value.
    this.dailyChangeDirection = CompareResult.compareToZero(FNumber.of(this.dailyDifference).getDouble());
  }
}
