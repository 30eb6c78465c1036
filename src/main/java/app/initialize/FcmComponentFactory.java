package app.initialize;

import fcm.token.update.FcmUpdateTokenRequest;

/**
 * Yields a new, fully injected token request per call.
 */
public class FcmComponentFactory {

  public FcmUpdateTokenRequest getService() {
    return FcmUpdateTokenRequest.create();
  }
}
