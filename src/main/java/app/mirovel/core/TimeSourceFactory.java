/*
 * Returns the module's SymbolCatalog, built in setup from the persistent and key-value stores, or
 * throws NullPointerException if absent.
 */
package app.mirovel.core;

import app.trade.config.SymbolCatalog;
import dagger.internal.Preconditions;

public final class TimeSourceFactory {
  public static SymbolCatalog provideTimeSource(CoreModule module) {
    SymbolCatalog timeSource = module.getSymbolCatalog();
    Preconditions.checkNotNull(timeSource, "Cannot return null from a non-@Nullable @Provides method");
    return (SymbolCatalog) timeSource;
  }
}
