package app.seldalix.di;

import androidx.lifecycle.LifecycleOwner;
import f.a.Factory;
import f.a.Preconditions;

/**
 * Rejects a null owner, so a module built without a LifecycleOwner fails here.
 */
public final class ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  public static LifecycleOwner provideLifecycleOwner(SeldaLixModule module) {
    LifecycleOwner provided = Preconditions.checkNotNull(module.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
