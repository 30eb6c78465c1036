/*
 * Callback contract for a trade request outcome: an error before sending, an invalid server
 * response, an upload failure snapshot, or success with the parsed trade response.
 */
package trade.callback;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;

public interface RequestCallback<T> {
    void onError();

    void onInvalidResponse(ResponseInfo info);

    void onFailure(UploadSnapshot snapshot);

    void onSuccess(ResponseInfo info, TradeResponse<T> response);
}//end of RequestCallback
