/*
 * Receives the outcomes of a LanviNo data request: a failed upload snapshot, an error paired with
 * the model builder, or a success carrying both the builder and the resulting LanviNo.
 */
package lanvino.presenter;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;

public interface LanviNoListener {
    void onRequestError(UploadSnapshot uploadSnapshot);

    void onError(ResponseInfo responseInfo, LanviNoBuilder lanviNo);

    void onSuccess(ResponseInfo responseInfo, LanviNoBuilder lanviNoView, LanviNo lanviNo);
}
