/*
 * Presenter for the user's symbol pages that detects how the page list from UserCache has changed
 * since a stored snapshot and reports the change to a NoOpListener. create builds an instance
 * through SymbolListPresenterFactory and registers the listener twice: with the base class and in
 * listener2. observeChanges runs the comparison and, on a change, refreshes the snapshot and then
 * calls onIndexSelected.
 */
package com.mirovel.android.vakifbank.symbols;

import com.mirovel.android.core.configuration.model.SymbolWatchlist;

import app.mirovel.core.MirovelCore;
import app.trade.config.UserCache;
import app.market.symbols.page.SymbolOrderPresenter;

import java.util.List;

public class SymbolListPresenter extends SymbolOrderPresenter {

  private UserCache configSource;
  /**
   * Holds the page list captured at construction and is replaced after each detected change;
   * findChangedIndex compares against it.
   */
  private SymbolWatchlist snapshot;
  private NoOpListener listener2;

  protected SymbolListPresenter(UserCache configSource) {
    super(configSource);
    this.configSource = configSource;
    snapshot = configSource.getMyPageList();
  }

  public static SymbolListPresenter create(NoOpListener listener) {
    SymbolListPresenterFactory.Builder builder = SymbolListPresenterFactory.builder();
    builder.setContext(MirovelCore.getModule());
    Provider mainFactory = builder.build();
    SymbolListPresenter presenter = mainFactory.get();
    presenter.setListener(listener);
    presenter.listener2 = listener;
    return presenter;
  }

  // Returns the index of a page added since the snapshot, -1 if pages were reordered or removed, -2 if unchanged.
  private int findChangedIndex() {
    List<String> currentList = configSource.getMyPageList().getGroupNames();
    List<String> savedList = snapshot.getGroupNames();
    int changedIndex = -2;
    boolean sorted = false;
    for (int i = 0; i < currentList.size(); i++) {
      boolean equal = false;
      for (int k = 0; k < savedList.size(); k++) {
        String savedPageName = savedList.get(k);
        if (savedPageName.equals(currentList.get(i))) {
          equal = true;
          break;
        }
      }
      // A name that is absent from the snapshot marks a new page, and with several new pages the
      // last one's index wins. For example, saved [A,B] and current [A,B,C] gives 2.
      if (!equal) {
        changedIndex = i;
      }
      if (savedList.size() == currentList.size() && !currentList.get(i).equals(savedList.get(i))) {
        sorted = true;
      }
    }
    // Order and size decide only when no new name was found. Saved [A,B] and current [B,A] gives
    // -1, and a removal from [A,B] to [A] also gives -1.
    if (changedIndex == -2) {
      if (sorted) {
        changedIndex = -1;
      }
      if (savedList.size() != currentList.size()) {
        changedIndex = -1;
      }
    }
    return changedIndex;
  }

  public void observeChanges() {
    submit(() -> {
      return findChangedIndex();
    }).then(integer -> {
      // Both -1 and a page index refresh the snapshot and reach the listener; -2 does neither.
      if (integer > -2) {
        snapshot = configSource.getMyPageList();
        runAsync(() -> {
          listener2.onIndexSelected(integer);
        });
      }
    });
  }

  protected interface Provider {
    SymbolListPresenter get();
  }
}
