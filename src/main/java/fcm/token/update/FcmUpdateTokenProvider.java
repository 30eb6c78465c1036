package fcm.token.update;

/**
 * Returns an uninjected request; callers must configure it.
 */
public final class FcmUpdateTokenProvider implements f.a.b<FcmUpdateTokenRequest> {
  public static FcmUpdateTokenRequest provide() {
    return new FcmUpdateTokenRequest();
  }
}
