package app.seldalix.request;

import f.a.Factory;

/**
 * Creates a bare DepthRequest; services are injected afterwards.
 */
public final class DepthRequestFactory implements Factory<DepthRequest> {
  public static DepthRequest createDepthRequest() {
    return new DepthRequest();
  }
}
