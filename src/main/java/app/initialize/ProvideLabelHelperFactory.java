/*
 * Supplies AppModule.getLabelHelper()'s LabelPresenter; Preconditions.checkNotNull throws with the
 * given message if it is null.
 */
package app.initialize;

import e.a.a.a.y.label.di.LabelPresenter;

import dagger.internal.Preconditions;

public final class ProvideLabelHelperFactory {
  public static LabelPresenter provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getLabelHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
