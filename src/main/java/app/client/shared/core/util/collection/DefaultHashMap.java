/*
 * HashMap whose get returns a fixed default when a key is absent or mapped to null; containsKey
 * and the other methods are unchanged.
 */
package app.client.shared.core.util.collection;

import java.util.HashMap;

public class DefaultHashMap<K, V> extends HashMap<K, V> {

  private V defaultValue = null;

  public DefaultHashMap(V defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public V get(Object key) {
    V value = super.get(key);
    return value == null ? defaultValue : value;
  }
}
