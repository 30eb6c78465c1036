package lanvino;

import app.core.sdk.base.network.request.body.RequestError;
import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoRequestProperty;

/**
 * Receives the outcome of a request; for each delivery, exactly one method is called on the
 * callback.
 */
public interface LanviNoCallback {

    void onError(RequestError error);

    /**
     * Called when the server answered without usable data, instead of onSuccess.
     */
    void onEmpty(ResponseInfo response, LanviNoRequestProperty property);

    void onSuccess(ResponseInfo response, LanviNoRequestProperty property, LanviNo lanviNo);
}
