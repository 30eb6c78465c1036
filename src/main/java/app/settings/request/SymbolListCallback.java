/*
 * Receives the outcome of a symbol list load, success or error.
 */
package app.settings.request;

import app.http.request.body.ResponseInfo;

public interface SymbolListCallback {

    void onSuccess();

    void onError(ResponseInfo info);
}
