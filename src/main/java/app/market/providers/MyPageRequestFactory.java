package app.market.providers;

import license.list.RecentSymbols;
import app.trade.config.LabelData;
import app.trade.config.UserCache;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

/**
 * Creates MyPageRequest instances for the component.
 */
public final class MyPageRequestFactory implements f.a.b<MyPageRequest> {
    public static MyPageRequest create(UserCache store, LabelData config,
                                       SymbolDataCollection marketModel, RecentSymbols builder) {
        return new MyPageRequest(store, config, marketModel, builder);
    }
}
