/*
 * Receives the outcome of a my-page request: loaded symbols (including the immediate cached list),
 * a completion on failure, or an error.
 */
package app.market.providers;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import java.util.List;

public interface MyPageCallback {

    void onError(UploadSnapshot error);

    void onComplete(ResponseInfo meta);

    void onSymbolsLoaded(ResponseInfo meta, List<SymbolDataItem> symbolsOfMarket);
}
