/*
 * Receives SymbolGraphRequest's events: onStarted from prepare, then onFailed, or onGraphLoaded
 * with one PricePoint per reply element, kept in order.
 */
package app.ralrira.request;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;

import java.util.List;

public interface SymbolGraphCallback {

    void onStarted(UploadSnapshot uploadSnapshot);

    void onFailed(ResponseInfo responseInfo);

    void onGraphLoaded(ResponseInfo responseInfo, List<PricePoint> points);
}
