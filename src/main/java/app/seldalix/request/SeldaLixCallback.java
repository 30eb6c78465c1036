/*
 * Receives parser results from both requests: data with an error code, or the clear signal sent
 * from prepare.
 */
package app.seldalix.request;

import app.http.request.ErrorCode;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;

public interface SeldaLixCallback {
    void onData(ErrorCode errorCode, SeldaLixSnapshot symbolSnapshot);

    void onClear();

}
