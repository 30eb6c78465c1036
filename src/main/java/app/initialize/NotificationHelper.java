/*
 * Stores a newly received FCM token and sends it to the server only when it is non-blank and
 * differs from the last token the server accepted. onTokenReceived always writes the token to
 * UserCache, then either schedules the shared FcmUpdateTokenRequest or logs and reports completion
 * at once. The constructor registers an internal listener on that request, so both server success
 * and failure end in TokenCallback.onComplete. setCallback must be called before a token arrives
 * for the caller to hear either outcome.
 */
package app.initialize;

import app.mirovel.core.MirovelCore;
import app.trade.config.UserCache;
import fcm.token.update.FcmUpdateTokenListener;
import fcm.token.update.FcmUpdateTokenRequest;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.logging.AsyncBase;
import app.logging.LogFacade;
import app.util.StringUtils;

public class NotificationHelper extends AsyncBase {
  protected UserCache userCache;
  protected RequestScheduler scheduler;
  protected FcmUpdateTokenRequest tokenRequest;
  protected TokenCallback callback;

  /**
   * Both success and failure arrive here alike, so the callback cannot tell them apart.
   */
  private FcmUpdateTokenListener listener =
      new FcmUpdateTokenListener() {
        @Override
        public void onUpdated(ResponseInfo responseInfo) {
          if (callback != null) {
            callback.onComplete();
          }
        }
      };

  protected NotificationHelper(
      UserCache userCache,
      RequestScheduler scheduler,
      FcmUpdateTokenRequest tokenRequest) {

    this.userCache = userCache;
    this.scheduler = scheduler;
    this.tokenRequest = tokenRequest;
    // Replaces any listener the request already had; this helper owns the request's results from
    // now on.
    tokenRequest.setListener(listener);
  }

  public static NotificationHelper create() {

    NotificationHelperFactory.Builder factory = NotificationHelperFactory.builder();
    factory.appComponent(MirovelCore.getModule());
    factory.fcmComponentFactory(new FcmComponentFactory());

    return factory.build().get();
  }

  public void setCallback(TokenCallback callback) {
    this.callback = callback;
  }

  public void onTokenReceived(String newToken) {
    userCache.setFcmToken(newToken);
    // isNotBlank runs first, so a null token never reaches equals; a token equal to the last
    // registered one, say "abc" after "abc", is not sent again.
    if (StringUtils.isNotBlank(newToken) && !newToken.equals(userCache.getLastServerRegisterToken())) {
      scheduler.executeRequest(tokenRequest);
    } else {
      LogFacade.info("NotificationHelper", "Token is not renewed or empty");
      if (callback != null) {
        callback.onComplete();
      }
    }
  }

  /**
   * Implemented by NotificationHelperFactory.
   */
  public interface NotificationHelperProvider {
    NotificationHelper get();
  }

}
