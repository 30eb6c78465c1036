/*
 * A PUT with a JSON body sending the user id and the current FCM token to the alert server's
 * updateFirebaseToken path. The token is read from UserCache when parameters are built and kept in
 * sentToken. On success that exact value becomes the last server-registered token, which
 * NotificationHelper compares against to skip repeat sends. Success and failure both go to the one
 * listener, if set.
 */
package fcm.token.update;

import app.mirovel.core.MirovelCore;
import e.a.a.a.alarm.AuthenticatedRequest;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;

public class FcmUpdateTokenRequest extends AuthenticatedRequest {

  private FcmUpdateTokenListener listener4;

  /**
   * volatile because it is written while building parameters and read later in deliverSuccess,
   * possibly on another thread.
   */
  private volatile String sentToken;

  protected FcmUpdateTokenRequest() {}

  /**
   * Creates a new, fully wired request through FcmUpdateTokenComponent on every call.
   */
  public static FcmUpdateTokenRequest create() {
    FcmUpdateTokenComponent.Builder component = FcmUpdateTokenComponent.builder();
    component.appComponent(MirovelCore.getModule());
    component.module(MirovelCore.getSessionManager());
    return component.build().getService();
  }

  @Override
  protected RequestUrl getCachePolicy() {
    String baseUrl = getServerUrls().getAlertUrl();
    // A blank alert URL falls back to the fixed default base.
    if (StringUtils.isBlank(baseUrl)) {
      baseUrl = "http://alert-server.example/web-alert-server";
    }
    return RequestUrl.of(baseUrl, "/updateFirebaseToken");
  }

  @Override
  public String getName() {
    return "FCMUpdateTokenRequest";
  }

  public void setListener(FcmUpdateTokenListener listener) {
    this.listener4 = listener;
  }

  @Override
  protected void deliverFailure(ResponseInfo responseInfo, String errorBody) {
    // Reads the field once so a setListener between the check and the call cannot slip in a null.
    FcmUpdateTokenListener listener = this.listener4;
    if (listener != null) {
      listener.onUpdated(responseInfo);
    }
  }

  @Override
  protected void deliverSuccess(ResponseInfo responseInfo, String responseBody) {
    // Stores the token actually sent, not the cache's current one, so a token that changed during
    // the call is not marked registered.
    getUserCache().setLastServerRegisterToken(sentToken);
    FcmUpdateTokenListener listener = this.listener4;
    if (listener != null) {
      listener.onUpdated(responseInfo);
    }
  }

  @Override
  protected RequestParameters getRequestParameters() {

    RequestParameters.JsonBuilder builder = RequestParameters.newJsonBuilder();
    builder.addParameter("userId", getUdid());
    // Captured here so deliverSuccess can record exactly this value.
    sentToken = getUserCache().getFcmToken();
    builder.addParameter("token", sentToken);
    return builder.build();
  }

  @Override
  protected RequestType getRequestType() {
    return RequestType.GENERIC_PUT_JSON;
  }

  @Override
  protected void prepare(UploadSnapshot snapshot) {}
}
