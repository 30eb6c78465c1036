/*
 * Per-presenter module that keeps the symbol and listener supplied by the caller and builds the
 * requests the presenter needs from the app-wide core module and session manager. Each method that
 * builds a request sets up its own component and returns that component's get() result.
 */
package e.a.a.a.settlement.multi;

import app.mirovel.core.MirovelCore;
import app.settings.request.CloudSelsaNoComponent;
import app.settings.request.CloudSelsaNoRequest;
import trade.settlement.SettlementRequest;
import trade.settlement.SettlementRequestComponent;
import com.mirovel.android.core.configuration.model.Symbol;

public class SettlementModule {
    private SettlementListener listener;
    private Symbol symbol;

    public SettlementModule(Symbol symbol, SettlementListener listener) {
        this.symbol = symbol;
        this.listener = listener;
    }

    public SettlementRequest provideSettlementSession() {
        SettlementRequestComponent.Builder builder = SettlementRequestComponent.builder();
        builder.setApp(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    public CloudSelsaNoRequest provideSettlementData() {
        CloudSelsaNoComponent.Builder builder = CloudSelsaNoComponent.builder();
        builder.setAppModule(MirovelCore.getModule());
        builder.setNetworkModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    /**
     * Uses the symbol argument, not the symbol field, and wraps it in a new SettlementSourceModule
     * that supplies the helper's from and to requests.
     */
    public SettlementMultiHelper provideMultiHelperData(Symbol symbol) {
        MultiHelperComponent.Builder builder = MultiHelperComponent.builder();
        builder.setApp(MirovelCore.getModule());
        builder.setSource(new SettlementSourceModule(symbol));
        return builder.build().get();
    }

    /**
     * Returned as stored; ListenerProvider and SymbolProvider reject a null listener or symbol.
     */
    public SettlementListener provideListener() {
        return this.listener;
    }

    public Symbol provideSymbol() {
        return this.symbol;
    }
}
