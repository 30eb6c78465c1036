package app.mirovel.core;

import app.trade.config.SymbolCatalog;
import f.a.b;
import f.a.d_2;

public final class TimeSourceFactory implements b<SymbolCatalog> {
  /**
   * A null here means the module skipped setup; the check below turns that into an exception.
   */
  public static SymbolCatalog provideTimeSource(CoreModule module) {
    SymbolCatalog timeSource = module.getTimeSource();
    d_2.a(timeSource, "Cannot return null from a non-@Nullable @Provides method");
    return (SymbolCatalog) timeSource;
  }
}
