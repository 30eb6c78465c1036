/*
 * Receives CloudSelsaNoRequest results: the parsed list on success, the response on failure, and
 * the snapshot from prepare.
 */
package app.settings.request;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import com.mirovel.android.core.configuration.model.ExchangeCodeList;

public interface CloudTraderListener {
    void onSuccess(ResponseInfo response, ExchangeCodeList traders);

    void onFailure(ResponseInfo response);

    void onError(UploadSnapshot snapshot);
}
