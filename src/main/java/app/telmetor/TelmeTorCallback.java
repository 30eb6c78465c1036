/*
 * Caller-facing receiver for a request's outcome: parsed symbol data on success, or a text message
 * on failure.
 */
package app.telmetor;

import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

public interface TelmeTorCallback {
    void onResult(ResponseInfo responseInfo, SymbolDataCollection data);

    void onText(ResponseInfo responseInfo, String message);
}
