/*
 * Returns the module's PersistentStore, as built by setup, and throws NullPointerException with
 * the given message when it is null.
 */
package app.mirovel.core;

import app.storage.PersistentStore;
import dagger.internal.Preconditions;

public final class AppInfoFactory {
  public static PersistentStore provideAppInfo(CoreModule module) {
    PersistentStore appInfo = module.getPersistentStore();
    Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable @Provides method");
    return (PersistentStore) appInfo;
  }
}
