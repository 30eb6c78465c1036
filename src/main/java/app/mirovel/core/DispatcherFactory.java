package app.mirovel.core;

import app.storage.KeyValueStore;
import f.a.b;
import f.a.d_2;

public final class DispatcherFactory implements b<KeyValueStore> {
  /**
   * Null only before setup; the check below throws instead of returning it.
   */
  public static KeyValueStore provideDispatcher(CoreModule module) {
    KeyValueStore dispatcher = module.getDispatcher();
    d_2.a(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return (KeyValueStore) dispatcher;
  }
}
