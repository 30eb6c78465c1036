/*
 * Request base that holds the app's shared configuration and storage objects and answers
 * BaseRequest's overridden methods from them. Status messages and timeouts come from label data,
 * and authorization comes from server URLs. API code, client version, device info and body come
 * from app info, and the device id comes from the user cache. The objects arrive either through
 * the full constructor or, after the no-argument constructor, through ServiceSetters, which writes
 * the package-private fields directly. Each override reads its field at call time, so a later
 * injection changes what the next call returns.
 */
package app.logging;

import app.http.request.BaseRequest;
import app.http.request.ErrorCode;
import app.http.request.HttpClientProvider;
import app.http.request.body.BytesSplitter;
import app.http.request.body.JsonExtractor;
import app.storage.KeyValueStore;
import app.storage.PersistentStore;
import app.trade.config.Ads;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.ServerUrls;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

public abstract class ServiceBase extends BaseRequest {
  /**
   * Package-private so that ServiceSetters, in the same package, can assign them.
   */
  AppInfo appInfo;
  ServerUrls serverUrls;
  UserCache userCache;
  TradeSession tradeSession;
  TradeDefinitions tradeDefinitions;
  LabelData labelData;
  SymbolCatalog symbolCatalog;
  Stats stats;
  PersistentStore persistentStore;
  KeyValueStore keyValueStore;
  Ads ads;


  public ServiceBase(HttpClientProvider httpClientProvider, JsonExtractor jsonExtractor, BytesSplitter bytesSplitter,
      AppInfo appInfo,
      ServerUrls serverUrls,
      UserCache userCache,
      TradeSession tradeSession,
      TradeDefinitions tradeDefinitions,
      LabelData labelData,
      SymbolCatalog symbolCatalog,
      PersistentStore persistentStore, KeyValueStore keyValueStore, Ads ads) {
    // stats is not a parameter here; it stays null unless set through ServiceSetters.
    super(httpClientProvider, jsonExtractor, bytesSplitter);
    this.appInfo = appInfo;
    this.serverUrls = serverUrls;
    this.userCache = userCache;
    this.tradeSession = tradeSession;
    this.tradeDefinitions = tradeDefinitions;
    this.labelData = labelData;
    this.symbolCatalog = symbolCatalog;
    this.persistentStore = persistentStore;
    this.keyValueStore = keyValueStore;
    this.ads = ads;
  }


  /**
   * The getters cast unchecked to whatever subtype the caller expects, so a wrong type fails with
   * ClassCastException at the caller's assignment, not here.
   */
  public <T extends AppInfo> T getAppInfo() {
    return (T) appInfo;
  }

  public <T extends Stats> T getStats() {
    return (T) stats;
  }

  public <T extends Ads> T getAds() {
    return (T) ads;
  }

  public <T extends LabelData> T getLabelData() {
    return (T) labelData;
  }

  public PersistentStore getPersistentStore() {
    return persistentStore;
  }

  public <T extends SymbolCatalog> T getSymbolCatalog() {
    return (T) symbolCatalog;
  }

  public <T extends TradeDefinitions> T getTradeDefinitions() {
    return (T) tradeDefinitions;
  }

  public <T extends TradeSession> T getTradeSession() {
    return (T) tradeSession;
  }

  public <T extends ServerUrls> T getServerUrls() {
    return (T) serverUrls;
  }

  public <T extends UserCache> T getUserCache() {
    return (T) userCache;
  }

  @Override
  protected String getStatusMessage(ErrorCode errorCode) {
    // Looks up the error code's message key in the labels' default translation; with labelData
    // unset, this throws NullPointerException.
    return getLabelData().getLabels().translateDefault(errorCode.getMessageKey());
  }

  @Override protected long getConnectTimeout() {
    return getLabelData().getConnectTimeout();
  }

  @Override protected long getReadTimeout() {
    return getLabelData().getReadTimeout();
  }

  /**
   * Reads the field directly instead of through the generic getter; the object is the same.
   */
  @Override protected String getAuthorization() {
    return serverUrls.getCloudAuth();
  }

  @Override protected String getApiCode() {
    return appInfo.getApiCode();
  }

  @Override protected String getClientVersion() {
    return appInfo.getClientVersion();
  }

  @Override protected String getDeviceInfo() {
    return appInfo.getDeviceInfo();
  }

  @Override protected String getUdid() {
    return userCache.getDeviceId();
  }

  @Override protected String getBody() {
    return getAppInfo().getBody();
  }

  /**
   * Leaves every field declared here null. The overrides above dereference labelData, serverUrls,
   * appInfo and userCache, so those must be injected through ServiceSetters before they run.
   */
  public ServiceBase() {
  }
}
