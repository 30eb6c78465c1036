/*
 * Stores a new FCM token in UserCache and sends it to the alert server through one reused
 * FirebaseTokenRefreshRequest. Unlike NotificationHelper, it sends every token, blank or unchanged
 * ones included. createUpdater wires it through FirebaseTokenComponent.
 */
package firebase.token.refresh;

import app.mirovel.core.MirovelCore;
import app.trade.config.UserCache;
import app.http.request.RequestScheduler;

public class FirebaseTokenUpdater {

  private UserCache tokenService;
  private RequestScheduler scheduler;
  private FirebaseTokenRefreshRequest request;

  public FirebaseTokenUpdater(
      UserCache tokenService,
      RequestScheduler scheduler,
      FirebaseTokenRefreshRequest request) {
    this.tokenService = tokenService;
    this.scheduler = scheduler;
    this.request = request;
  }

  public static FirebaseTokenUpdater createUpdater() {

    FirebaseTokenComponent.Builder component = FirebaseTokenComponent.builder();
    component.appComponent(MirovelCore.getModule());
    component.module(MirovelCore.getSessionManager());
    component.factory(new FirebaseTokenRequestFactory());

    return component.build().createUpdater();
  }

  /**
   * The token must be set on the request before scheduling; a second call overwrites it on the
   * same request object.
   */
  public void updateToken(String newToken) {
    tokenService.setFcmToken(newToken);
    request.setToken(newToken);
    scheduler.executeRequest(request);
  }
}
