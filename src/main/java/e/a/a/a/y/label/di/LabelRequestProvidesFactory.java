package e.a.a.a.y.label.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's label request and throws at once if it is null.
 */
public final class LabelRequestProvidesFactory implements Factory<LabelRequest> {
  public static LabelRequest provideRequest(LabelModule instance) {
    return Preconditions.checkNotNull(instance.getRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
