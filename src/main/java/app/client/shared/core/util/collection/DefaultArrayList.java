/*
 * ArrayList whose get returns a fixed default for any out-of-range index instead of throwing; all
 * other methods keep ArrayList behavior.
 */
package app.client.shared.core.util.collection;

import java.util.ArrayList;
import java.util.Collection;

public class DefaultArrayList<T> extends ArrayList<T> {
  private T defaultValue;

  /**
   * This and the collection constructor leave the default null.
   */
  public DefaultArrayList() {}
  ;

  public DefaultArrayList(Collection<? extends T> c) {
    super(c);
  }

  public DefaultArrayList(T defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public T get(int index) {
    if (index < 0 || index >= size()) {
      return defaultValue;
    } else {
      return super.get(index);
    }
  }
}
