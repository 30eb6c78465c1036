package ralrira.presenter;

import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import java.util.List;

/**
 * A callback interface for callback when data table is ready.
 *
 */
public interface GraphListener {
    /**
     * Receives the snapshot reported when the graph request starts.
     */
    void onSymbolData(UploadSnapshot data);

    /**
     * Called when the graph request fails.
     */
    void onDetail(ResponseInfo info);

    /**
     * Delivers the loaded price points with the response info.
     */
    void onDetailList(ResponseInfo info, List<PricePoint> data);
}
