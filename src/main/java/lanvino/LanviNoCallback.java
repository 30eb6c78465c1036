/*
 * Receives the outcome of a LanviNo request: a transport error, an empty reply with the query
 * settings, or the parsed LanviNo.
 */
package lanvino;

import app.http.request.body.UploadSnapshot;
import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;

public interface LanviNoCallback {

    void onError(UploadSnapshot error);

    void onEmpty(ResponseInfo response, LanviNoBuilder property);

    void onSuccess(ResponseInfo response, LanviNoBuilder property, LanviNo lanviNo);
}
