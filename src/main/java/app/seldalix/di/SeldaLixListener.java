/*
 * Receives what SeldaLixController forwards: data with an error code, or a clear signal.
 */
package app.seldalix.di;

import app.http.request.ErrorCode;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;

public interface SeldaLixListener {
    void onData(ErrorCode errorCode, SeldaLixSnapshot seldaLixSnapshot);

    void onClear();
}
