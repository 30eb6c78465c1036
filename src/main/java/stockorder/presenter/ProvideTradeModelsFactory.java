package stockorder.presenter;

import app.trade.config.TradeSession;

import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides trade models from the last selected trader; null is rejected.
 */
public final class ProvideTradeModelsFactory implements Factory<SelsaNoCollection> {
    public static SelsaNoCollection provideTradeModels(ViopOrdersModule viopOrdersModule, TradeSession traderSession) {
        SelsaNoCollection traderDefinitions = viopOrdersModule.getTraderDefinitions(traderSession);
        Preconditions.checkNotNull(traderDefinitions, "Cannot return null from a non-@Nullable @Provides method");
        return traderDefinitions;
    }
}
