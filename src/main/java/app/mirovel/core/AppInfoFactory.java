package app.mirovel.core;

import app.storage.PersistentStore;
import f.a.b;
import f.a.d_2;

public final class AppInfoFactory implements b<PersistentStore> {
  /**
   * The persistent store is created in setup. Without setup, this throws.
   */
  public static PersistentStore provideAppInfo(CoreModule module) {
    PersistentStore appInfo = module.getAppInfo();
    d_2.a(appInfo, "Cannot return null from a non-@Nullable @Provides method");
    return (PersistentStore) appInfo;
  }
}
