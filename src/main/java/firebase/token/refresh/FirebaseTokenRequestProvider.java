/*
 * Delegates request construction to a FirebaseTokenRequestFactory and rejects a null result with a
 * NullPointerException carrying the given message. All thirteen collaborators pass through
 * unchanged and in the same order, so a factory subclass that returns null fails here rather than
 * later when the request is scheduled.
 */
package firebase.token.refresh;

import app.trade.config.Ads;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.ServerUrls;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;
import app.http.request.HttpClientProvider;
import app.http.request.body.BytesSplitter;
import app.http.request.body.JsonExtractor;
import app.storage.KeyValueStore;
import app.storage.PersistentStore;
import dagger.internal.Preconditions;

public final class FirebaseTokenRequestProvider {
  public static FirebaseTokenRefreshRequest provide(
      FirebaseTokenRequestFactory factory,
      HttpClientProvider httpClientProvider,
      JsonExtractor requestLogger,
      BytesSplitter responseParser,
      AppInfo appInfo,
      ServerUrls serverUrls,
      UserCache userCache,
      TradeSession tradeSession,
      TradeDefinitions tradeDefinitions,
      LabelData labelData,
      SymbolCatalog symbolCatalog,
      PersistentStore persistentStore,
      KeyValueStore keyValueStore,
      Ads ads) {
    // Argument order must match FirebaseTokenRequestFactory.create exactly.
    FirebaseTokenRefreshRequest object =
        factory.create(
            httpClientProvider,
            requestLogger,
            responseParser,
            appInfo,
            serverUrls,
            userCache,
            tradeSession,
            tradeDefinitions,
            labelData,
            symbolCatalog,
            persistentStore,
            keyValueStore,
            ads);
    return Preconditions.checkNotNull(
        object, "Cannot return null from a non-@Nullable @Provides method");
  }
}
