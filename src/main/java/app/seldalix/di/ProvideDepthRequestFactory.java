/*
 * Supplies DepthRequest instances by delegating to SeldaLixModule.provideDepthRequest, either
 * through get() or through the static helper that SeldaLixComponentImpl calls directly; a null
 * result fails the non-null check and throws.
 */
package app.seldalix.di;

import app.seldalix.request.DepthRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDepthRequestFactory implements Factory<DepthRequest> {
  private final SeldaLixModule module;

  public ProvideDepthRequestFactory(SeldaLixModule module) {
    this.module = module;
  }

  @Override
  public DepthRequest get() {
    return provideDepthRequest(module);
  }

  public static DepthRequest provideDepthRequest(SeldaLixModule module) {
    DepthRequest provided = Preconditions.checkNotNull(module.provideDepthRequest(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
