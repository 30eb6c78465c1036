/*
 * Events that TradeLogger forwards to its client after a log database operation finishes.
 */
package trade.logger;

import com.mirovel.android.core.utilities.model.NetworkLogEntry;

import java.util.List;

public interface LogCallback {
    void onStart();

    void onLoaded(List<NetworkLogEntry> result);

    void onSaved();

    void onEmpty();
}
