package app.ralrira.request;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.LabelData;
import license.list.RecentSymbols;

/**
 * Creates a RalriRaRequest from already resolved dependencies, and does no injection.
 */
public final class RalriRaRequestFactory implements f.a.b<RalriRaRequest> {

    public static RalriRaRequest create(Symbol symbol, LabelData labelData, RecentSymbols myPageChecker) {
        return new RalriRaRequest(symbol, labelData, myPageChecker);
    }
}
