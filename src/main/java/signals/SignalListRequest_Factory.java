/*
 * Creates bare SignalListRequest objects, which the component then injects with services.
 */
package signals;

import dagger.internal.Factory;

public final class SignalListRequest_Factory implements Factory<SignalListRequest> {
  @Override
  public SignalListRequest get() {
    return newInstance();
  }

  public static SignalListRequest newInstance() {
    return new SignalListRequest();
  }
}
