/*
 * Creates a bare News3DetailRequest with no services injected, and News3DetailComponentImpl fills
 * them in.
 */
package news3.request;

import dagger.internal.Factory;

public final class News3DetailRequestFactory implements Factory<News3DetailRequest> {
  @Override
  public News3DetailRequest get() {
    return create();
  }

  public static News3DetailRequest create() {
    return new News3DetailRequest();
  }
}
