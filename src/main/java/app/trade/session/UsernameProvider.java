package app.trade.session;

import app.trade.config.TradeDefinitions;
import dagger.internal.Preconditions;
import f.a.b;

public final class UsernameProvider implements b<String> {
  /**
   * Rejects a null username, which can happen when the first trader definition has a null id.
   */
  public static String provide(SessionModule instance, TradeDefinitions storage) {
    String userName = instance.resolveUsername(storage);
    Preconditions.checkNotNull(userName, "Cannot return null from a non-@Nullable @Provides method");
    return userName;
  }
}
