/*
 * Supplies the session username through SessionModule.resolveUsername and rejects a null result.
 */
package app.trade.session;

import app.trade.config.TradeDefinitions;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsernameProvider implements Factory<String> {
  private final SessionModule module;

  private final Provider<TradeDefinitions> storageProvider;

  public UsernameProvider(SessionModule module, Provider<TradeDefinitions> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * The TradeDefinitions provider is queried anew on each call.
   */
  @Override
  public String get() {
    return provide(module, storageProvider.get());
  }

  /**
   * This throws if no username was given and the first definition's id is null.
   */
  public static String provide(SessionModule instance, TradeDefinitions storage) {
    String userName = instance.resolveUsername(storage);
    Preconditions.checkNotNull(userName, "Cannot return null from a non-@Nullable @Provides method");
    return userName;
  }
}
