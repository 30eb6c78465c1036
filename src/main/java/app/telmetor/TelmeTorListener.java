/*
 * Internal receiver that TelmeTorRequest notifies on success and failure. TelmeTorController
 * implements it to relay each call to TelmeTorCallback.
 */
package app.telmetor;

import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

public interface TelmeTorListener {
    void onResult(ResponseInfo responseInfo, SymbolDataCollection data);

    void onText(ResponseInfo responseInfo, String message);
}
