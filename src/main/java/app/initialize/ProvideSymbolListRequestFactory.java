/*
 * Supplies AppModule.getSymbolListRequest()'s SymbolListRequest; Preconditions.checkNotNull throws
 * with the given message if it is null.
 */
package app.initialize;

import app.settings.request.SymbolListRequest;

import dagger.internal.Preconditions;

public final class ProvideSymbolListRequestFactory {
  public static SymbolListRequest provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getSymbolListRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
