/*
 * Receives the outcome of a market symbol list request: parsed symbols with an allowed flag, a
 * completion on failure, or an error.
 */
package app.market.providers;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import java.util.List;

public interface MarketSymbolListCallback {

    void onError(UploadSnapshot error);

    void onComplete(ResponseInfo meta);

    void onSymbolsLoaded(ResponseInfo meta, List<SymbolDataItem> symbolsOfMarket, boolean allowed);
}
