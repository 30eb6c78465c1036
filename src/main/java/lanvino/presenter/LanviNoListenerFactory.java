/*
 * Supplies the listener held by a LanviNoModule. LanviNoPresenterProviderImpl also calls the
 * static provideListener directly, and it throws a NullPointerException with the given message
 * when the module holds no listener.
 */
package lanvino.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanviNoListenerFactory implements Factory<LanviNoListener> {
  private final LanviNoModule module;

  public LanviNoListenerFactory(LanviNoModule module) {
    this.module = module;
  }

  @Override
  public LanviNoListener get() {
    return provideListener(module);
  }

  public static LanviNoListener provideListener(LanviNoModule module) {
    return Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
