/*
 * Holds one parsed portfolio position. PortfolioManager fills its protected fields straight from
 * XML, and callers read them back through the getters.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import com.mirovel.android.core.configuration.model.StockType;
import com.mirovel.android.core.configuration.model.Symbol;

import app.logging.CompareResult;

import java.util.HashMap;
import java.util.Map;

public class PortfolioItem {
  /**
   * Fields start as empty strings, Symbol.EMPTY, zero and StockType.NONE, so an item read before
   * parsing yields no nulls.
   */
  protected String code = "";
  protected Symbol symbol = Symbol.EMPTY;
  protected double gainLoss = 0.0D;
  protected String name = "";
  protected String shortName = "";

  public PortfolioItem() {
    CompareResult gainLossDirection = CompareResult.NEUTRAL;
  }

  public Map<String, String> getAttributes() {
    return attributes;
  }

  /**
   * During parsing this is replaced by the map FieldFormatter.formatAll returns for every child
   * field of the item's XML element, keyed by element name.
   */
  protected Map<String, String> attributes = new HashMap<>();

  public Symbol getSymbol() {
    return symbol;
  }

  protected double totalGainLoss = 0.0D;
  protected double volume = 0.0D;
  protected int amountToSell;
  protected StockType securityType = StockType.NONE;

  public int getAmountToSell() {
    return amountToSell;
  }

  public double getGainLoss() {
    return gainLoss;
  }

  public String getName() {
    return name;
  }

  public double getTotalGainLoss() {
    return totalGainLoss;
  }

  public double getVolume() {
    return volume;
  }
}
