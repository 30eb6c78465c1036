/*
 * Holds one parsed VIOP position. ViopPortfolioManager sets its protected fields directly, and
 * callers read them through the getters.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import com.mirovel.android.core.configuration.model.Symbol;

import app.logging.CompareResult;

import java.util.HashMap;
import java.util.Map;

public class ViopPortfolioItem {

  /**
   * Defaults of zero, empty string and Symbol.EMPTY mean an unparsed item has no null fields.
   */
  protected double gainLoss = 0.0D;
  protected String name = "";
  protected double netPosition = 0.0D;
  protected Symbol symbol = Symbol.EMPTY;

  public ViopPortfolioItem() {
    CompareResult gainLossDirection = CompareResult.NONE;
  }

  /**
   * Replaced during parsing by the formatted map of every child field of the item's XML element.
   */
  protected Map<String, String> attributes = new HashMap<>();

  public String getName() {
    return name;
  }

  public double getGainLoss() {
    return gainLoss;
  }

  public Map<String, String> getAttributes() {
    return attributes;
  }

  public double getNetPosition() {
    return netPosition;
  }

  public Symbol getSymbol() {
    return symbol;
  }
}
