/*
 * Adapts a loader result callback by keeping the model id given at construction and handing it,
 * together with the loaded columns, to onModelLoaded.
 */
package stockorder.presenter;

import com.mirovel.android.core.configuration.model.ColumnSelection;

import app.settings.request.WatchlistLoader;

public abstract class ModelLoadCallback implements WatchlistLoader.ResultCallback {
    private String model;

    public ModelLoadCallback(String modelId) {
        this.model = modelId;
    }

    @Override
    public void onResult(ColumnSelection columns) {
        onModelLoaded(columns, model);
    }

    public abstract void onModelLoaded(ColumnSelection columns, String modelId);

}
