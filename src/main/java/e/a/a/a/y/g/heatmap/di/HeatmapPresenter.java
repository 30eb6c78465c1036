/*
 * Connects a heatmap view to a heatmap request and a color-scale model. The constructor points the
 * request at the shared model and at a callback that posts each result, error or clear to the view
 * through runAsync. It also copies an optional delay setting into the model's threshold, which the
 * request reads when it builds its URL. stop hands the request to the dispatcher, and loadHeatmap
 * passes the model's colors to the view.
 */
package e.a.a.a.y.g.heatmap.di;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.trade.config.LabelData;
import app.logging.AsyncBase;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapColorScale;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.utilities.model.NameValue;

import e.a.a.a.a0.number.NumberUtilities;
import e.a.a.a.y.g.heatmap.request.HeatmapRequest;
import e.a.a.a.y.g.heatmap.request.HeatmapRequestCallback;

import java.util.List;
import java.util.Map;

public class HeatmapPresenter extends AsyncBase {
    private HeatmapView view;

    private HeatmapRequest request;
    private RequestScheduler dispatcher;
    private HeatmapColorScale model;

    private HeatmapRequestCallback callback;

    protected HeatmapPresenter(HeatmapView view, HeatmapRequest request, HeatmapColorScale model, RequestScheduler dispatcher, LabelData labelData) {
        // The callback reads the view field only when a result arrives, which is after the
        // constructor has assigned it below.
        this.callback = new HeatmapRequestCallback() {
            @Override
            public void onError(ErrorCode result, int statusCode, String errorMessage, String lastModified) {
                runAsync(() -> HeatmapPresenter.this.view.showError(result));
            }

            @Override
            public void onSuccess(HeatmapNode heatmapNode) {
                runAsync(() -> HeatmapPresenter.this.view.showHeatmap(heatmapNode));
            }

            @Override
            public void onClear() {
                runAsync(HeatmapPresenter.this.view::clear);
            }
        };

        this.view = view;
        this.request = request;
        this.dispatcher = dispatcher;
        this.model = model;

        // Request and presenter share this one model, so the threshold set below is the one the
        // request reads.
        request.setListener(model);
        request.setCallback(callback);

        Map<String,NameValue> panelParams = labelData.getModulePermissions().get(PanelType.HEATMAP).getParams();
        // Without a delay entry the model keeps its own threshold; if the delay value parses to
        // 30, the threshold becomes 30 and the request adds delay=30.
        if (panelParams.containsKey("delay")) {
            this.model.setThreshold(NumberUtilities.parseInt((panelParams.get("delay").getValue())));
        }
    }

    public static HeatmapPresenter create(HeatmapView view) {
        HeatmapPresenterComponent.Builder builder = HeatmapPresenterComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.module(new HeatmapModule(view));
        return builder.build().get();
    }

    public HeatmapColorScale getModel() {
        return model;
    }

    public void loadHeatmap(){
        submit(model::getColors).then(this::pushSymbols);
    }

    public void stop() {
        this.dispatcher.executeRequest(this.request);
    }

    private void pushSymbols(List<Integer> symbols) {
        runAsync(() -> view.showSymbols(symbols));
    }
}
