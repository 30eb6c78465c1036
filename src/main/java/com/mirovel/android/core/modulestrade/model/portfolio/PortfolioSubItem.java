/*
 * Holds a name, a value, USD and EUR values and an int type; the strings start empty, so the
 * getters return empty text rather than null until a field is reassigned.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

/**
 * One portfolio sub item (cash, totals...), parsed from a PORTFOLIOSUBITEMS/SubItem element by
 * PortfolioManager and ViopPortfolioManager and shown in the sliding drawer.
 */
public class PortfolioSubItem {
  protected String name = "";
  protected String value = "";
  protected String valueUsd = "";
  protected String valueEur = "";
  protected int type;

  public PortfolioSubItem() {
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
