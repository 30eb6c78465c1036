/*
 * Holds parsed portfolio items in XML order and a separately sortable copy of them, plus sub items
 * and float totals, all filled by PortfolioManager.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PortfolioSummary {

  protected List<PortfolioSubItem> subItems;

  public List<PortfolioSubItem> getSubItems() {
    return this.subItems;
  }

  protected List<PortfolioItem> items = new ArrayList<>();
  protected List<PortfolioItem> sortedItems = new ArrayList<>();
  protected float totalGainLoss;
  protected float totalVolume;

  public PortfolioSummary() {
    this.sortedItems = new ArrayList<>();
  }

  /**
   * A null comparator restores sortedItems to the order of items; otherwise sortedItems is sorted
   * in place, leaving items untouched.
   */
  public void sortItems(Comparator<PortfolioItem> comparator) {
    if (comparator == null) {
      this.sortedItems.clear();
      this.sortedItems.addAll(this.items);
    } else {
      Collections.sort(this.sortedItems, comparator);
    }
  }

  public List<PortfolioItem> getSortedItems() {
    return this.sortedItems;
  }
}
