/*
 * Callbacks through which PagePresenter reports page results: an empty page, the loaded column
 * config, a snapshot from the data request's error path, completion, and the loaded symbol items.
 */
package app.market.symbols.page;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import java.util.List;

public interface PageDataListener {

    void onEmpty();

    void onConfigLoaded(ColumnSelection config);

    void onSignalLoaded(UploadSnapshot info);

    void onComplete(ResponseInfo info);

    /**
     * Called even when the list is empty, right after onEmpty.
     */
    void onItemsLoaded(ResponseInfo info, List<SymbolDataItem> perpetual);

}
