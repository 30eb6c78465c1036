/*
 * Supplies AppModule.getChartStore()'s CheckStatusRequest; Preconditions.checkNotNull throws with
 * the given message if it is null.
 */
package app.initialize;

import e.a.a.a.y.checkstatus.request.CheckStatusRequest;

import dagger.internal.Preconditions;

public final class ProvideChartStoreFactory {
  public static CheckStatusRequest provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.getChartStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
