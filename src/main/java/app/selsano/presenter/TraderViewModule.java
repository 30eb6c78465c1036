package app.selsano.presenter;

import f.a.b;
import f.a.d_2;

/**
 * Unwraps the view, failing when the wrapper holds null.
 */
public final class TraderViewModule implements b<SelsaNoView> {
  public static SelsaNoView provideView(TraderViewWrapper wrapper) {
    SelsaNoView view = wrapper.getView();
    d_2.a(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
