package app.initialize;

import fcm.token.update.FcmUpdateTokenRequest;
import dagger.internal.Preconditions;

public final class FcmComponentProvider {
  /**
   * Throws with this message if the factory returns null.
   */
  public static FcmUpdateTokenRequest provide(FcmComponentFactory fcmComponentFactory) {
    FcmUpdateTokenRequest object = fcmComponentFactory.getService();
    return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
  }
}
