/*
 * Factory for the delete request. get() and the static provide share one path, and provide throws
 * NullPointerException with the shown message if the module returns null.
 */
package e.a.a.a.alarm;

import e.a.a.a.y.a.a.alarmdelete.AlarmDeleteRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteStoreFactory implements Factory<AlarmDeleteRequest> {
  private final AlarmModule module;

  public DeleteStoreFactory(AlarmModule module) {
    this.module = module;
  }

  @Override
  public AlarmDeleteRequest get() {
    return provide(module);
  }

  public static AlarmDeleteRequest provide(AlarmModule instance) {
    AlarmDeleteRequest result = instance.provideDeleteStore();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
