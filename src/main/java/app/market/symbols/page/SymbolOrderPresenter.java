/*
 * Loads the names of the stored page groups and saves a reordered list of them back to UserCache.
 * saveSymbols rebuilds the watchlist in the given order. It reuses existing groups and creates
 * named empty ones for unknown names, then reports the result through SymbolOrderListener.
 */
package app.market.symbols.page;

import com.mirovel.android.core.configuration.model.SymbolGroup2;
import com.mirovel.android.core.configuration.model.SymbolWatchlist;

import app.logging.AsyncBase;
import app.trade.config.UserCache;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SymbolOrderPresenter extends AsyncBase {

    private SymbolOrderListener listener;
    private UserCache preferences;

    protected SymbolOrderPresenter(UserCache preferences) {
        this.preferences = preferences;
    }

    public void setListener(SymbolOrderListener listener) {
        this.listener = listener;
    }

    public void loadSymbols() {
        // Names are collected in group index order inside submit, then handed to the listener
        // through runAsync; the null check happens at delivery, so a listener set before then
        // receives them.
        submit(() -> {
            SymbolWatchlist symbolWatchlist = preferences.getMyPageList();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < symbolWatchlist.getGroupCount(); i++)
                list.add(symbolWatchlist.getGroup(i).getName());
            return list;
        }).then((list) -> runAsync(() -> {
            if (listener != null)
                listener.onListsChanged(list);
        }));
    }

    public void saveSymbols(List<String> visibleNames) {
        SymbolWatchlist original = preferences.getMyPageList();
        SymbolWatchlist updated = SymbolWatchlist.createWithOwnerId(original.getOwnerId());
        LinkedHashSet<String> set = new LinkedHashSet<>(visibleNames);
        // Duplicates are exact String matches; e.g. ["A", "B", "A"] gives a set of 2, so
        // onDuplicateFound fires and nothing is saved.
        if (visibleNames.size() > set.size())
            listener.onDuplicateFound();
        else {
            for (String i : set) {
                SymbolGroup2 symbolGroup = original.getSymbolGroup(i);
                // A blank name such as "  " stops the save with onBlankFound and discards the
                // groups already added to updated.
                if (i.trim().isEmpty()) {
                    listener.onBlankFound();
                    return;
                }
                // When the lookup returns SymbolGroup2.EMPTY, a new group of that name is added;
                // otherwise the stored group is kept, all in first-seen order.
                if (SymbolGroup2.EMPTY.equals(symbolGroup))
                    updated.addGroupNamed(i);
                else
                    updated.addGroup(symbolGroup);
            }
            // Groups left out of visibleNames are dropped from the saved watchlist.
            preferences.setMyPageList(updated);
            listener.onSaved();
        }
    }

}
