/*
 * Supplies LabelModule's request, failing with a NullPointerException when getRequest returns
 * null.
 */
package e.a.a.a.y.label.di;

import dagger.internal.Preconditions;

public final class LabelRequestProvidesFactory {
  public static LabelRequest provideRequest(LabelModule instance) {
    return Preconditions.checkNotNull(instance.getRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
