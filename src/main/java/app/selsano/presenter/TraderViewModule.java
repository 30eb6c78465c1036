/*
 * Dagger-style factory that turns a TraderViewWrapper into its SelsaNoView and throws on a null
 * view. get takes the wrapper from the injected provider, while provideView is the static path
 * that TraderPresenterFactory calls directly.
 */
package app.selsano.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TraderViewModule implements Factory<SelsaNoView> {
  private final Provider<TraderViewWrapper> wrapperProvider;

  public TraderViewModule(Provider<TraderViewWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public SelsaNoView get() {
    return provideView(wrapperProvider.get());
  }

  public static SelsaNoView provideView(TraderViewWrapper wrapper) {
    SelsaNoView view = wrapper.getView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
