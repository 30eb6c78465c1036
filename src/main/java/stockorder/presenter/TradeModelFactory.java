/*
 * Dagger factory for the trader's daily order account collection. Each get reads the current trade
 * session from its provider and returns that session's last selected trader's collection through
 * DailyOrderModule.getTradeModel. The result therefore follows whichever trader is selected at the
 * time of the call.
 */
package stockorder.presenter;

import app.trade.config.TradeSession;
import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeModelFactory implements Factory<SelsaNoCollection> {
    private final DailyOrderModule module;
    private final Provider<TradeSession> sessionProvider;

    public TradeModelFactory(DailyOrderModule dailyOrderModule, Provider<TradeSession> provider) {
        this.module = dailyOrderModule;
        this.sessionProvider = provider;
    }

    public static SelsaNoCollection provideTradeModel(DailyOrderModule dailyOrderModule,
                                                               TradeSession tradeSession) {
        SelsaNoCollection collection = dailyOrderModule.getTradeModel(tradeSession);
        // A null collection fails here with a NullPointerException instead of reaching the
        // presenter.
        Preconditions.checkNotNull(collection, "Cannot return null from a non-@Nullable @Provides method");
        return (SelsaNoCollection) collection;
    }

    @Override
    public SelsaNoCollection get() {
        return provideTradeModel(module, sessionProvider.get());
    }
}
