/*
 * Updates every symbol on the user's saved page list from the symbol catalog, then moves the
 * column selection stored under the MY_PAGE key onto the list's first group. The work runs as a
 * background task through AsyncBase.submit when run is called. All state lives in the injected
 * UserCache, which is written back with refreshMyPageList and refreshSelectedColumnMap after each
 * phase. create builds an instance through PageUpdaterFactory from the core module.
 */
package app.initialize;

import app.mirovel.core.MirovelCore;
import app.trade.config.SymbolCatalog;
import app.trade.config.UserCache;
import app.logging.AsyncBase;

import com.mirovel.android.core.configuration.model.ScreenColumns;
import com.mirovel.android.core.configuration.model.SymbolGroup2;
import com.mirovel.android.core.configuration.model.SymbolWatchlist;

import java.util.Map;

public class ConfigurationUpdater extends AsyncBase {

  private UserCache userCache;
  private SymbolCatalog symbolCatalog;

  /**
   * Protected; instances come from PageUpdaterFactory through create.
   */
  protected ConfigurationUpdater(UserCache userCache,
                               SymbolCatalog symbolCatalog) {
    this.userCache = userCache;
    this.symbolCatalog = symbolCatalog;
  }

  public static ConfigurationUpdater create() {

    PageUpdaterFactory.Builder factory = PageUpdaterFactory.builder();
    factory.appComponent(MirovelCore.getModule());

    return factory.build().create();
  }

  /**
   * Must run off the main thread through run; the symbol phase has to finish and be refreshed
   * before the column phase reads the page list again.
   */
  private void updateSymbolsAndPages() {
    SymbolWatchlist myPageList = userCache.getMyPageList();
    for (int i = 0; i < myPageList.getGroupCount(); i++) {
      SymbolGroup2 group = myPageList.getGroup(i);
      for (int j = 0; j < group.size(); j++) {
        // Looks up the catalog entry by the stored symbol's code and copies it over the saved
        // symbol in place, so the list object itself is modified.
        group.getSymbol(j).updateFromSymbol(symbolCatalog.findSymbolByCode(group.getSymbol(j).getCode()));
        group.getSymbol(j).updateForVertx();
      }
    }
    // Hands the modified list back to the cache before getMyPageList is read again below.
    userCache.refreshMyPageList();

    // Carry the MY_PAGE column selection over to the first group
    ScreenColumns myPageColumns = userCache.getSelectedColumnMap().getOrCreate("MY_PAGE");
    // Only a non-null, non-empty MY_PAGE selection is copied; otherwise the key is just dropped
    // below.
    if (myPageColumns != null && !ScreenColumns.isNullOrEmpty(myPageColumns)) {

      SymbolGroup2 firstGroup = userCache.getMyPageList().getFirstGroup();
      if (firstGroup != null) {
        ScreenColumns firstGroupColumns = userCache.getSelectedColumnMap().getOrCreate(firstGroup.getName());
        // Same-index entries overwrite the first group's choices: MY_PAGE {0:"price"} over a group
        // holding {0:"name", 1:"vol"} gives {0:"price", 1:"vol"}.
        for (Map.Entry<Integer, String> entry : myPageColumns.getSelectedColumns().entrySet()) {
          firstGroupColumns.putColumn(entry.getKey(), entry.getValue());
        }
      }
    }
    // Removed whether or not anything was copied, so a missing first group loses the MY_PAGE
    // selection.
    userCache.getSelectedColumnMap().remove("MY_PAGE");
    userCache.refreshSelectedColumnMap();
}

  /**
   * The returned 1 is unused and the empty then handler means nothing follows completion.
   */
  public void run() {
    submit(() -> {
      this.updateSymbolsAndPages();
      return 1;
    }).then(p -> {
    });
  }

}
