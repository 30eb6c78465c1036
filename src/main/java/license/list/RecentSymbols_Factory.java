/*
 * Creates a RecentSymbols from its two dependencies without going through a CoreModule.
 */
package license.list;

import app.trade.config.LabelData;
import app.trade.config.UserCache;


public final class RecentSymbols_Factory {
  public static RecentSymbols newInstance(LabelData storage, UserCache symbolSource) {
    return new RecentSymbols(storage, symbolSource);
  }
}
