package app.seldalix.di;

import app.seldalix.request.DepthRequest;
import f.a.Factory;
import f.a.Preconditions;

/**
 * Rejects a null DepthRequest from the module.
 */
public final class ProvideDepthRequestFactory implements Factory<DepthRequest> {
  public static DepthRequest provideDepthRequest(SeldaLixModule module) {
    DepthRequest provided = Preconditions.checkNotNull(module.provideDepthRequest(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
