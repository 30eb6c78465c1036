/*
 * Supplies the request stream from a LanviNoModule, which creates a new stream on each call.
 * provideStream throws a NullPointerException with the given message if the module returns null.
 */
package lanvino.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanvino.LanviNoView;

public final class LanviNoStreamFactory implements Factory<LanviNoView> {
  private final LanviNoModule module;

  public LanviNoStreamFactory(LanviNoModule module) {
    this.module = module;
  }

  @Override
  public LanviNoView get() {
    return provideStream(module);
  }

  public static LanviNoView provideStream(LanviNoModule module) {
    return Preconditions.checkNotNull(module.getStream(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
