package fcm.token.update;

/** A Dagger component for injecting {@link FcmUpdateTokenRequest}. */
public interface FcmUpdateTokenComponentFactory {
  /**
   * Each call yields a newly injected request.
   */
  FcmUpdateTokenRequest getService();
}
