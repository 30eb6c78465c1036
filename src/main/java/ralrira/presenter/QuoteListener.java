package ralrira.presenter;

import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

/**
 * A callback interface for callback when data table is ready.
 *
 */
public interface QuoteListener {
    /**
     * Start snapshot from the quote request.
     */
    void onSymbolData(UploadSnapshot data);

    /**
     * byRequest is the flag the presenter later uses to decide whether to open the graph.
     */
    void onDetailLoaded(ResponseInfo info, RalriRa ralriRa, boolean byRequest);

    /**
     * Carries a server-provided message alongside the response info.
     */
    void onError(ResponseInfo info, String errorMessage);

    void onDetail(ResponseInfo info);
}
