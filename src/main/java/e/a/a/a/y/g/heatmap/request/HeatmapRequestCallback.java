/*
 * Receives a request's outcomes: clear before sending, the parsed node on success, error details
 * on failure.
 */
package e.a.a.a.y.g.heatmap.request;

import app.http.request.ErrorCode;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;

public interface HeatmapRequestCallback {
    void onError(ErrorCode errorType, int statusCode, String headerMessage, String errorMessage);

    void onSuccess(HeatmapNode heatmapNode);

    void onClear();
}
