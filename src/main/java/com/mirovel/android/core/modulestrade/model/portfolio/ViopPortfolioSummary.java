/*
 * Holds VIOP items in XML order, a sortable copy of them, and sub items, all starting as empty
 * lists.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ViopPortfolioSummary {

  protected List<ViopPortfolioItem> items = new ArrayList<>();
  protected List<PortfolioSubItem> subItems = new ArrayList<>();
  protected List<ViopPortfolioItem> sortedItems = new ArrayList<>();

  /**
   * A null comparator resets sortedItems to the order of items; otherwise sortedItems is sorted in
   * place.
   */
  public void sortItems(Comparator<ViopPortfolioItem> comparator) {
    if (comparator == null) {
      this.sortedItems.clear();
      this.sortedItems.addAll(this.items);
    } else {
      Collections.sort(this.sortedItems, comparator);
    }
  }

  public List<PortfolioSubItem> getSubItems() {
    return this.subItems;
  }

  public List<ViopPortfolioItem> getSortedItems() {
    return this.sortedItems;
  }
}
