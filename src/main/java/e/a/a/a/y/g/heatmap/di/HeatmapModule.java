package e.a.a.a.y.g.heatmap.di;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapColorScale;

import e.a.a.a.y.g.heatmap.request.HeatmapRequest;

/*
Presenter module. Provides the view, the model and the request for the presenter.
 */
public class HeatmapModule {
    /**
     * Comes from the constructor and is given to the factory as is. A null view is rejected only
     * when the presenter is built.
     */
    private HeatmapView view;

    public HeatmapView getView() {
        return view;
    }

    public HeatmapModule(HeatmapView view) {
        this.view = view;
    }

    /**
     * Each call creates a new colour scale, so the model is not shared between presenters.
     */
    public HeatmapColorScale getModel() {
        return HeatmapColorScale.create();
    }

    public HeatmapRequest getRequest() {
        return HeatmapRequest.create();
    }
}
