/*
 * Provides the module's KeyValueStore, the same instance setup passed to the objects it built, or
 * throws NullPointerException if absent.
 */
package app.mirovel.core;

import app.storage.KeyValueStore;
import dagger.internal.Preconditions;

public final class DispatcherFactory {
  public static KeyValueStore provideDispatcher(CoreModule module) {
    KeyValueStore dispatcher = module.getKeyValueStore();
    Preconditions.checkNotNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return (KeyValueStore) dispatcher;
  }
}
