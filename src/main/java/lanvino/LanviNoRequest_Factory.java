/*
 * Creates bare, uninjected LanviNoRequest objects for the component to fill.
 */
package lanvino;

import dagger.internal.Factory;

public final class LanviNoRequest_Factory implements Factory<LanviNoRequest> {
  @Override
  public LanviNoRequest get() {
    return newInstance();
  }

  public static LanviNoRequest newInstance() {
    return new LanviNoRequest();
  }
}
