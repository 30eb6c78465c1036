/*
 * Receives the response after a token update ends, whether it succeeded or failed.
 */
package fcm.token.update;

import app.http.request.body.ResponseInfo;

public interface FcmUpdateTokenListener {
  void onUpdated(ResponseInfo responseInfo);
}
