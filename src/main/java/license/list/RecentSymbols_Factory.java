package license.list;

import app.trade.config.LabelData;
import app.trade.config.UserCache;

import f.a.b;

/**
 * Creates RecentSymbols from the given storage and symbol source.
 */
public final class RecentSymbols_Factory implements b<RecentSymbols> {
  public static RecentSymbols newInstance(LabelData storage, UserCache symbolSource) {
    return new RecentSymbols(storage, symbolSource);
  }
}
