/*
 * Keeps a separate list of at most three selected symbol search items and lets the search list add
 * or remove one by its code, redrawing after each change. Membership checks compare codes, not
 * object identity, and the list is created lazily on first access.
 */
package com.mirovel.android.vakifbank.view.modules.technicalanalysis;

import android.content.Context;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.view.modules.symbolsearch.SymbolSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectedSymbolAdapter extends SymbolSearchAdapter {

  /**
   * Backing list of selected items; it stays null until getItems creates it or setItems supplies
   * one.
   */
  private List<SymbolSearchItem> items;

  public SelectedSymbolAdapter(Context context) {
    super(context);
  }

  private void addItem(SymbolSearchItem symbolSearchItem) {
    getItems().add(symbolSearchItem);
    notifyDataSetChanged();
  }

  @Override
  protected boolean isInMyPage(SymbolSearchItem item) {
    // Reports an item as belonging here when an item with the same code is already selected.
    return containsSymbol((Symbol) item);
  }

  public void setItems(List<SymbolSearchItem> items) {
    // Keeps the given list itself, so later toggles change the caller's list; passing null makes
    // the next read start from a new empty list.
    this.items = items;
  }

  public List<SymbolSearchItem> getItems() {
    if (items == null) {
      items = new ArrayList<>();
    }
    return items;
  }

  /**
   * Returns false only when an unselected item is refused because three items are already held;
   * otherwise the item is added or removed and true is returned.
   */
  public boolean toggleItem(SymbolSearchItem item) {
    if (containsSymbol((Symbol) item)) {
      removeSymbol((Symbol) item);
    } else {
      // at most three symbols can be selected
      if (getItems().size() >= 3) {
        return false;
      }
      addItem(item);
    }
    return true;
  }

  private void removeSymbol(Symbol symbol) {
    int index = indexOfSymbol(symbol);
    if (-1 != index) {
      getItems().remove(index);
    }
    // Redraws even when no matching code was found and the list is unchanged.
    notifyDataSetChanged();
  }

  private boolean containsSymbol(Symbol symbol) {
    // A null symbol or an empty list cannot match anything, so the loop is skipped.
    if (symbol == null || getItems().size() <= 0) {
      return false;
    }
    for (Symbol symb : getItems()) {
      // Entries with a null code are skipped; two distinct objects with equal codes count as the
      // same symbol.
      if (symb.getCode() != null && symbol.getCode().equals(symb.getCode())) {
        return true;
      }
    }
    return false;
  }

  private int indexOfSymbol(Symbol searchedItem) {
    for (int i = 0; i < getItems().size(); i++) {
      if (searchedItem.getCode().equals(getItems().get(i).getCode())) {
        return i;
      }
    }
    // Reached when no item has the searched code; for example, codes [A, B] and searched B give
    // index 1 instead.
    return -1;
  }
}
