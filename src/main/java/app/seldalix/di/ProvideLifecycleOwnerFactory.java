/*
 * Hands out the LifecycleOwner stored in a SeldaLixModule, through get() or the static
 * provideLifecycleOwner; the module keeps whatever its constructor received, so a module built
 * with a null owner makes the non-null check throw.
 */
package app.seldalix.di;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final SeldaLixModule module;

  public ProvideLifecycleOwnerFactory(SeldaLixModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static LifecycleOwner provideLifecycleOwner(SeldaLixModule module) {
    LifecycleOwner provided = Preconditions.checkNotNull(module.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
