/*
 * Constructs a new FirebaseTokenRefreshRequest from thirteen collaborators, passed unchanged and
 * in the same order to its constructor. Because it is an instance rather than static,
 * FirebaseTokenComponent's builder can accept a replacement subclass.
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

public class FirebaseTokenRequestFactory {

  /**
   * Returns a new request on every call, with no caching and no null checks of its own.
   */
  public FirebaseTokenRefreshRequest create(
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
    return new FirebaseTokenRefreshRequest(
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
  }
}
