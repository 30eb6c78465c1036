/*
 * Receives RalriRaRequest's events: onStarted from prepare, then onRalriRaLoaded or onErrorMessage
 * for each parsed reply, or onFailed.
 */
package app.ralrira.request;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;

public interface RalriRaView {

    void onRalriRaLoaded(ResponseInfo responseInfo, RalriRa ralriRa, boolean isSingle);

    void onFailed(ResponseInfo responseInfo);

    void onStarted(UploadSnapshot uploadSnapshot);

    void onErrorMessage(ResponseInfo responseInfo, String message);
}
