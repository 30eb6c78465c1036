/*
 * Receives the presenter's results: subclasses must implement onDataLoaded, onResponse and
 * onSymbolsLoaded, while the status and delta callbacks are no-ops by default. The presenter posts
 * most calls through runAsync, but empty-market loads call onSymbolsLoaded directly.
 */
package app.market.detail.di;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import java.util.List;

public abstract class MarketDetailView {
    public abstract void onDataLoaded(ColumnSelection config);

    public void onStatusChanged(UploadSnapshot errorInfo) {
        // Do nothing
    }

    public abstract void onResponse(ResponseInfo response);

    public abstract void onSymbolsLoaded(ResponseInfo responseInfo, List<SymbolDataItem> value);

    /**
     * Called right after onSymbolsLoaded with the same list, and the presenter's isDelta flag
     * arrives here as isOpened.
     */
    public void onSymbolsDelta(ResponseInfo responseInfo, List<SymbolDataItem> value, boolean isOpened) {
    }
}
