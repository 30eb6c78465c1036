package e.a.a.a.settlement.multi;

import app.mobile.client.core.AppCore;
import app.mobile.client.core.feature.settings.request.DefinitionRequest;
import app.mobile.client.core.feature.settings.request.DefinitionRequestComponent;
import trade.settlement.SettlementRequest;
import trade.settlement.SettlementRequestComponent;
import com.mirovel.android.core.configuration.model.Symbol;

/**
 * Holds the symbol and listener for one presenter and builds its requests; each provide method
 * makes a new object on each call.
 */
public class SettlementModule {
    private SettlementListener listener;
    private Symbol symbol;

    public SettlementModule(Symbol symbol, SettlementListener listener) {
        this.symbol = symbol;
        this.listener = listener;
    }

    /**
     * The settlement request and definition request both use the app module and the session
     * manager from AppCore.
     */
    public SettlementRequest provideSettlementSession() {
        SettlementRequestComponent.Builder builder = SettlementRequestComponent.builder();
        builder.setApp(AppCore.getModule());
        builder.setModule(AppCore.getSessionManager());
        return builder.build().get();
    }

    public DefinitionRequest provideSettlementData() {
        DefinitionRequestComponent.Builder builder = DefinitionRequestComponent.builder();
        builder.setAppModule(AppCore.getModule());
        builder.setNetworkModule(AppCore.getSessionManager());
        return builder.build().get();
    }

    /**
     * The helper gets its own source module, so its requests are separate from the presenter's
     * settlement request.
     */
    public SettlementMultiHelper provideMultiHelperData(Symbol symbol) {
        MultiHelperComponent.Builder builder = MultiHelperComponent.builder();
        builder.setApp(AppCore.getModule());
        builder.setSource(new SettlementSourceModule(symbol));
        return builder.build().get();
    }

    public SettlementListener provideListener() {
        return this.listener;
    }

    public Symbol provideSymbol() {
        return this.symbol;
    }
}
