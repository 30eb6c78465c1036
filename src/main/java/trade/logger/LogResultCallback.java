/*
 * Callback the log database calls directly for save, read and clear; unlike LogCallback, it adds
 * onError.
 */
package trade.logger;

import com.mirovel.android.core.utilities.model.NetworkLogEntry;

import java.util.List;

public interface LogResultCallback {
    void onStart();

    void onLoaded(List<NetworkLogEntry> result);

    void onError();

    void onSaved();

    void onEmpty();
}
