/*
 * Creates a bare News3ListRequest with no services injected, and News3ListComponentImpl fills them
 * in.
 */
package news3.request;

import dagger.internal.Factory;

public final class News3ListRequestFactory implements Factory<News3ListRequest> {
  @Override
  public News3ListRequest get() {
    return create();
  }

  public static News3ListRequest create() {
    return new News3ListRequest();
  }
}
