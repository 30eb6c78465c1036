/*
 * Receives an upload outcome: a snapshot on success, or response info on failure, optionally with
 * a value.
 */
package app.logging;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface Callback<T> {
  void onResult(UploadSnapshot successValue);

  void onFailure(ResponseInfo info);

  void onFailureWithValue(ResponseInfo info, T params);

}
