/*
 * Creates a new, uninjected DepthRequest on each call; DepthRequestComponentImpl adds its services
 * afterwards.
 */
package app.seldalix.request;

import dagger.internal.Factory;

public final class DepthRequestFactory implements Factory<DepthRequest> {
  @Override
  public DepthRequest get() {
    return createDepthRequest();
  }

  public static DepthRequest createDepthRequest() {
    return new DepthRequest();
  }
}
