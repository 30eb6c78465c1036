/*
 * Creates a bare FcmUpdateTokenRequest; FcmUpdateTokenComponent injects its dependencies
 * afterwards.
 */
package fcm.token.update;

public final class FcmUpdateTokenProvider {
  public static FcmUpdateTokenRequest provide() {
    return new FcmUpdateTokenRequest();
  }
}
