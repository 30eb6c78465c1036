/*
 * Creates MyPageRequest objects, either from four injected providers through get() or directly
 * through the static create. The arguments are the user cache, the label data, the symbol model
 * and the recent-symbols builder, in that order. create passes them straight to the constructor,
 * which also applies the labels to the model.
 */
package app.market.providers;

import license.list.RecentSymbols;
import app.trade.config.LabelData;
import app.trade.config.UserCache;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;
import javax.inject.Provider;

public final class MyPageRequestFactory implements dagger.internal.Factory<MyPageRequest> {
    private final Provider<UserCache> storeProvider;

    private final Provider<LabelData> configProvider;

    private final Provider<SymbolDataCollection> marketModelProvider;

    private final Provider<RecentSymbols> builderProvider;

    public MyPageRequestFactory(
            Provider<UserCache> storeProvider,
            Provider<LabelData> configProvider,
            Provider<SymbolDataCollection> marketModelProvider,
            Provider<RecentSymbols> builderProvider) {
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.marketModelProvider = marketModelProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public MyPageRequest get() {
        // Each get() asks all four providers again, so requests share nothing except what the
        // providers themselves share.
        return create(
                storeProvider.get(),
                configProvider.get(),
                marketModelProvider.get(),
                builderProvider.get());
    }

    public static MyPageRequest create(UserCache store, LabelData config,
                                       SymbolDataCollection marketModel, RecentSymbols builder) {
        return new MyPageRequest(store, config, marketModel, builder);
    }
}
