/*
 * Factory for the price add request. Static provide calls providePriceStore and rejects null, and
 * get() delegates to it.
 */
package e.a.a.a.alarm;

import e.a.a.a.y.a.a.alarmadd.AlarmAddRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceStoreFactory implements Factory<AlarmAddRequest> {
  private final AlarmModule module;

  public PriceStoreFactory(AlarmModule module) {
    this.module = module;
  }

  @Override
  public AlarmAddRequest get() {
    return provide(module);
  }

  public static AlarmAddRequest provide(AlarmModule instance) {
    AlarmAddRequest result = instance.providePriceStore();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
