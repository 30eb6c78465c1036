/*
 * Static helper that gives code outside app.logging write access to a ServiceBase's collaborators.
 * Each call replaces one field, and ServiceBase's getters and overrides read their fields on every
 * call. The new value therefore applies from the next call on.
 */
package app.logging;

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

/**
 * Writes ServiceBase's package-private fields from outside its constructor, e.g. for instances
 * built with the no-argument constructor. One inject overload per field type.
 */
public final class ServiceSetters {

  /**
   * Overloads are chosen by the argument's static type, so a null argument needs a cast, for
   * example inject(base, (Stats) null); without one the call is ambiguous.
   */
  public static void inject(ServiceBase base, AppInfo info) {
    base.appInfo = info;
  }

  public static void inject(ServiceBase base, ServerUrls info) {
    base.serverUrls = info;
  }

  public static void inject(ServiceBase base, UserCache info) {
    base.userCache = info;
  }

  public static void inject(ServiceBase base, TradeSession info) {
    base.tradeSession = info;
  }

  public static void inject(ServiceBase base, TradeDefinitions info) {
    base.tradeDefinitions = info;
  }

  public static void inject(ServiceBase base, LabelData info) {
    base.labelData = info;
  }

  public static void inject(ServiceBase base, SymbolCatalog info) {
    base.symbolCatalog = info;
  }

  public static void inject(ServiceBase base, Stats info) {
    base.stats = info;
  }

  public static void inject(ServiceBase base, PersistentStore info) {
    base.persistentStore = info;
  }

  public static void inject(ServiceBase base, KeyValueStore info) {
    base.keyValueStore = info;
  }

  /**
   * Replaces any ads object set earlier, including one from the constructor.
   */
  public static void inject(ServiceBase base, Ads info) { base.ads = info;
  }
}
