/*
 * Supplies the trade model definition collection for the last selected trader. It does this by
 * passing the session to ViopOrdersModule.getTraderDefinitions, and rejects a null collection with
 * a NullPointerException.
 */
package stockorder.presenter;

import app.trade.config.TradeSession;

import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTradeModelsFactory implements Factory<SelsaNoCollection> {
    private final ViopOrdersModule module;

    private final Provider<TradeSession> traderSessionProvider;

    public ProvideTradeModelsFactory(
            ViopOrdersModule module,
            Provider<TradeSession> traderSessionProvider) {
        this.module = module;
        this.traderSessionProvider = traderSessionProvider;
    }

    /**
     * The session is read from its provider at call time, so the collection reflects whichever
     * trader is selected when get() runs.
     */
    @Override
    public SelsaNoCollection get() {
        return provideTradeModels(module, traderSessionProvider.get());
    }

    public static SelsaNoCollection provideTradeModels(ViopOrdersModule viopOrdersModule, TradeSession traderSession) {
        SelsaNoCollection traderDefinitions = viopOrdersModule.getTraderDefinitions(traderSession);
        Preconditions.checkNotNull(traderDefinitions, "Cannot return null from a non-@Nullable @Provides method");
        return traderDefinitions;
    }
}
