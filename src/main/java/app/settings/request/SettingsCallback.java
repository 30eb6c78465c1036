/*
 * Receives the outcome of a settings load: success, or failure with response details.
 */
package app.settings.request;

import app.http.request.body.ResponseInfo;

public interface SettingsCallback {

    void onSuccess();

    void onError(ResponseInfo info);
}
