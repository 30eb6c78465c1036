/*
 * Picks up to ten recent symbols from the user's page settings, keeping only those whose group is
 * supported. A symbol counts as recent when its key, made of group id and mobile code joined by a
 * bar, appears among the first twenty stored keys. updateRecent runs first in getSymbols and
 * toCodeString and adds the keys of the first ten supported symbols to storage. isRecent reads
 * storage without that step.
 */
package license.list;

import app.mirovel.core.MirovelCore;
import app.trade.config.LabelData;
import app.trade.config.UserCache;

import com.mirovel.android.core.configuration.model.Symbol;

import java.util.ArrayList;
import java.util.List;

public class RecentSymbols {

  private static final int MAX_RECENT_COUNT = 10;

  private LabelData storage;
  private UserCache symbolSource;

  protected RecentSymbols(LabelData storage, UserCache symbolSource) {
    this.storage = storage;
    this.symbolSource = symbolSource;
  }

  public static RecentSymbols create() {
    RecentSymbolsComponentImpl.RecentSymbolsComponentBuilder builder = RecentSymbolsComponentImpl.newBuilder();
    builder.setComponent(MirovelCore.getModule());
    return builder.build().getRecentSymbols();
  }

  // stores the keys of the first supported symbols that are not stored yet
  private void updateRecent() {
    List<Symbol> symbols = symbolSource.getMyPageSettings().getSymbols();
    int count = 0;
    for (int i = 0; i < symbols.size(); i++) {
      Symbol symbol = symbols.get(i);
      if (!isSupported(symbol)) {
        continue;
      }

      // The limit check comes after the support check, so unsupported symbols do not use up the
      // ten slots.
      if (count >= MAX_RECENT_COUNT) {
        break;
      }

      String key = keyOf(symbol);

      // The contains check keeps keys unique, so repeated calls do not grow storage for the same
      // symbols.
      if (!storage.getSymbolKeys().contains(key)) {
        storage.getSymbolKeys().add(key);
      }

      count++;
    }
  }

  public boolean isSupported(Symbol symbol) {
    // A null symbol and a missing supported-group list both count as unsupported.
    return symbol != null && storage.getSupportedGroups() != null && storage.getSupportedGroups().contains(symbol.getGroupId());
  }

  public boolean isRecent(Symbol symbol) {
    List<Symbol> symbols = symbolSource.getMyPageSettings().getSymbols();
    int count = 0;
    for (int i = 0; i < symbols.size(); i++) {
      if (count >= MAX_RECENT_COUNT) {
        break;
      }

      Symbol recentSymbol = symbols.get(i);
      if (!isSupported(recentSymbol)) {
        continue;
      }

      if (isInStorage(recentSymbol)) {
        // symbol itself is not checked for support. It matches only if its key equals that of one
        // of the first ten supported, stored settings symbols.
        if (keyOf(symbol).equals(keyOf(recentSymbol))) {
          return true;
        }
        count++;
      }
    }
    return false;
  }

  public String toCodeString() {
    updateRecent();
    List<Symbol> symbols = getSymbols();
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < symbols.size(); i++) {
      builder.append(symbols.get(i).getMobileCode());
      // Codes are joined with ~ and no trailing separator, so codes A, B and C give A~B~C, and no
      // symbols give an empty string.
      if (i != symbols.size() - 1) {
        builder.append("~");
      }
    }

    return builder.toString();
  }

  private String keyOf(Symbol symbol) {
    // Two symbols with the same group id and mobile code share one key, so they count as the same
    // recent entry.
    return symbol.getGroupId() + "|" + symbol.getMobileCode();
  }


  public List<Symbol> getSymbols() {
    updateRecent();
    List<Symbol> recentSymbols = new ArrayList<>();
    for (Symbol symbol : symbolSource.getMyPageSettings().getSymbols()) {
      if (!isSupported(symbol)) {
        continue;
      }

      if (isInStorage(symbol)) {
        recentSymbols.add(symbol);
        if (recentSymbols.size() >= MAX_RECENT_COUNT) {
          break;
        }
      }

    }
    return recentSymbols;
  }

  // only the first stored keys, up to twice the limit, are checked
  private boolean isInStorage(Symbol symbol) {
    for (int index = 0; index < storage.getSymbolKeys().size() && index < (MAX_RECENT_COUNT * 2); index++) {
      if (keyOf(symbol).equals(storage.getSymbolKeys().get(index))) {
        return true;
      }
    }
    return false;
  }
}
