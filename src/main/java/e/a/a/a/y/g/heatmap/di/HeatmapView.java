/*
 * Receives heatmap results, errors, clear signals and color values from the presenter, always
 * through runAsync.
 */
package e.a.a.a.y.g.heatmap.di;

import app.http.request.ErrorCode;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;

import java.util.List;

public interface HeatmapView {
    void showHeatmap(HeatmapNode heatmapNode);

    void showError(ErrorCode errorCode);

    void clear();

    void showSymbols(List<Integer> symbols);
}
